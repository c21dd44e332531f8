/*
 * Checks the wallpaper engine and its falling stars under Robolectric with native drawing.
 * shownEngine puts a Start.FrameHolder in place of the system surface so frames land in bitmaps,
 * then calls onCreate, onSurfaceChanged and onVisibilityChanged(true) in that order. Settings go
 * into the "cube2settings" preferences before the engine is made or shown again, and the tests
 * rely on a show to read them. Accelerometer readings are pushed through the shadow sensor
 * manager, stamped with SystemClock time that SystemClock.sleep moves forward.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    /**
     * This accelerometer reaches the sensor manager only in tests that call addSensor; elsewhere
     * the engine finds none and registers no listener.
     */
    private final Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    private void prefs(String key, String value) {
        // commit() writes synchronously, so the next engine show already sees the value.
        app.getSharedPreferences("cube2settings", 0).edit().putString(key, value).commit();
    }

    private Start.FrameHolder holder;

    private HuntFallWallpaper.FallEngine shownEngine() throws Exception {
        HuntFallWallpaper service = Robolectric.buildService(HuntFallWallpaper.class).create().get();
        HuntFallWallpaper.FallEngine engine = (HuntFallWallpaper.FallEngine) service.onCreateEngine();
        holder = Start.FrameHolder.putIn(engine, 200, 300);
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, 0, 200, 300);
        engine.onVisibilityChanged(true);
        return engine;
    }

    private static Bitmap frame(HuntFallWallpaper.FallEngine engine) {
        Bitmap frame = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        // Draws straight onto a fresh bitmap, bypassing the holder; each call advances the stars
        // by one step.
        engine.draw(new Canvas(frame));
        return frame;
    }

    private void accelerate(float x, float y, float z) {
        // Timestamps come from the uptime clock, so a sleep between two readings sets how long a
        // shake lasted.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                .setValues(new float[] {x, y, z}).setTimestamp(SystemClock.uptimeMillis()).build());
    }

    @Test
    public void drawsPictureAndStarsThatFallRiseDodgeAndHide() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "made.png");
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The 20 by 20 red PNG becomes the picture background; the bottom-centre pixel (100, 299)
        // must then be red in the first holder frame and in a later frame.
        red.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        prefs("set_background", "paths");
        prefs("pathsownkiss", picture.getPath());
        prefs("ownkiss", "bg31");
        HuntFallWallpaper.FallEngine engine = shownEngine();
        assertEquals(Color.RED, holder.first.getPixel(100, 299));
        assertTrue(sensors.getListeners().isEmpty());
        float[] y0 = new float[20];
        for (int i = 0; i < 20; i++) y0[i] = engine.stars.get(i).getY();
        assertEquals(Color.RED, frame(engine).getPixel(100, 299));
        // One frame later every star's y has grown, so by default the stars fall down.
        for (int i = 0; i < 20; i++) assertTrue(engine.stars.get(i).getY() > y0[i]);

        prefs("falldown", "top");
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        for (int i = 0; i < 20; i++) y0[i] = engine.stars.get(i).getY();
        frame(engine);
        for (int i = 0; i < 20; i++) {
            float y = engine.stars.get(i).getY();
            // With "falldown" set to "top" and the engine shown again, each star must rise, unless
            // it wrapped below the 300-pixel frame.
            assertTrue(y < y0[i] || y > 300);
        }

        FallingBitmap star = engine.stars.get(0);
        float x = star.getX();
        float y = star.getY();
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x + star.getBitmap().getWidth() / 2f, y + star.getBitmap().getHeight() / 2f, 0));
        assertTrue(star.isDodging());
        frame(engine);
        assertEquals(x - 8, star.getX(), 0.01);
        assertEquals(y - 8, star.getY(), 0.01);

        prefs("falls", "disable");
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        frame(engine);
        // With "falls" disabled the star stays put, keeping the x it had after the dodge.
        assertEquals(x - 8, star.getX(), 0.01);

        prefs("set_background", "own");
        engine.onVisibilityChanged(true);
        assertEquals(Color.rgb(20, 30, 90), frame(engine).getPixel(100, 299));
    }

    @Test
    public void shakeReportedAfterCalmMakesEveryStarDodge() throws Exception {
        sensors.addSensor(accel);
        HuntFallWallpaper.FallEngine engine = shownEngine();
        assertEquals(1, sensors.getListeners().size());
        accelerate(9, 9, 0);
        // A shake held for 300 ms is too short and makes no star dodge; the second, held for 501
        // ms, is reported on the next calm reading.
        SystemClock.sleep(300);
        accelerate(0, 0, 9.8f);
        assertFalse(engine.stars.get(0).isDodging());
        accelerate(9, 9, 0);
        SystemClock.sleep(501);
        accelerate(0, 0, 9.8f);
        for (FallingBitmap star : engine.stars) assertTrue(star.isDodging());
        engine.onVisibilityChanged(false);
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void shakeIsReportedOncePerCalm() {
        sensors.addSensor(accel);
        int[] shakes = new int[1];
        new ShakeDetector(app, () -> shakes[0]++);
        accelerate(0, 0, 9.8f);
        accelerate(9, 9, 0);
        SystemClock.sleep(501);
        // Only the first calm reading after the long shake reports it; the second adds nothing.
        accelerate(0, 0, 9.8f);
        accelerate(0, 0, 9.8f);
        assertEquals(1, shakes[0]);
    }

    @Test
    public void starsFadeNearTheEdgeAndWrapAround() {
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        FallingBitmap star = new FallingBitmap(source, 1000, 300);
        int h = star.getBitmap().getHeight();
        float x0 = star.getX();
        int bottom = 1000 + h;
        while (star.getY() <= bottom * 5 / 6) star.move(true);
        assertEquals(120, FallingBitmap.paint.getAlpha());
        while (star.getY() <= bottom * 8 / 9) star.move(true);
        assertEquals(0, FallingBitmap.paint.getAlpha());
        while (star.getY() > -h) star.move(true);
        assertEquals(-h, star.getY(), 0);
        assertEquals(x0, star.getX(), 0);
        // Moving up from -h wraps the star to the bottom edge. The next step brings alpha back to
        // 255, and it fades to 0 again near the top.
        star.move(false);
        assertEquals(bottom, star.getY(), 0);
        star.move(false);
        assertEquals(255, FallingBitmap.paint.getAlpha());
        while (star.getY() >= bottom / 10) star.move(false);
        assertEquals(0, FallingBitmap.paint.getAlpha());
    }
}
