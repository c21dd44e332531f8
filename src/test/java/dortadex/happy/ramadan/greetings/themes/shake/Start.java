package dortadex.happy.ramadan.greetings.themes.shake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import com.android.internal.view.BaseSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The app's two starts with Robolectric as the host: {@code mvn -B test -Dtest=Start#app} and
 * {@code mvn -B test -Dtest=Start#wallpaper}. Each saves what it shows as a PNG under target/start/
 * and prints its path. The name keeps it out of the plain {@code mvn -B test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Launches the package's launcher activity, as a launcher does, on a phone-sized screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void app() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View window = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        save(shot, "app.png");
    }

    /** Runs the wallpaper engine's lifecycle as the system does and lets it draw for three seconds. */
    @Test
    public void wallpaper() throws Exception {
        HuntFallWallpaper service = Robolectric.buildService(HuntFallWallpaper.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        FrameHolder holder = FrameHolder.putIn(engine, 360, 640);
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        save(holder.last, "wallpaper.png");
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        File file = new File("target/start", name).getAbsoluteFile();
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println(file);
    }

    /**
     * Stands in for the system's wallpaper surface, whose canvas Robolectric does not give: each
     * frame is drawn on a new bitmap, and the first and last are kept.
     */
    static final class FrameHolder extends BaseSurfaceHolder {
        final int width;
        final int height;
        Bitmap first;
        Bitmap last;

        private FrameHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** Puts a new holder in the engine's place for its surface holder. */
        static FrameHolder putIn(WallpaperService.Engine engine, int width, int height) throws Exception {
            FrameHolder holder = new FrameHolder(width, height);
            Field field = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
            field.setAccessible(true);
            field.set(engine, holder);
            return holder;
        }

        @Override
        public Canvas lockCanvas() {
            last = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (first == null) {
                first = last;
            }
            return new Canvas(last);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            return true;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }
    }
}
