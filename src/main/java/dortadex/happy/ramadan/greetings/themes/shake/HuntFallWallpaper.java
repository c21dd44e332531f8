/*
 * A live wallpaper whose engine repaints roughly every 40 ms while visible. Each frame stretches
 * the background over the surface, then moves the 20 stars (or lets them dodge) and draws them.
 * Visibility drives the lifecycle: becoming visible rereads the preferences and starts the loop.
 * Going hidden, losing the surface or being destroyed cancels the queued frame and drops the shake
 * detector. The surface size sets up the stars and the starting dodge point, and touches and
 * shakes only flag stars, because all movement happens in draw.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

/**
 * Live wallpaper: the picture saved by an editor (or a bundled one) with FallingBitmap stars over
 * it, set up from "cube2settings".
 */
public class HuntFallWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each call returns a new engine, so a preview and the home screen each keep their own
        // stars, settings and detector.
        return new FallEngine();
    }

    final class FallEngine extends Engine implements ShakeListener {
        /**
         * The Handler binds to the thread that builds the engine, so every posted drawRunner frame
         * runs on that same thread.
         */
        final Handler handler = new Handler();
        final Runnable drawRunner = new Runnable() {
            public void run() {
                drawFrame();
            }
        };
        final ArrayList<FallingBitmap> stars = new ArrayList<FallingBitmap>();
        Bitmap background;
        /**
         * drawFrame reposts itself only while this is true, so clearing it ends the loop after the
         * current frame.
         */
        boolean visible;
        /**
         * When false, draw paints only the background and leaves the stars frozen.
         */
        boolean falls = true;
        /**
         * Passed to each star's move; it becomes false only when "falldown" is "top".
         */
        boolean down = true;
        ShakeDetector shakeDetector;
        /**
         * The point that dodging stars move away from: the last touch, or the surface centre until
         * the first touch arrives.
         */
        float touchX;
        float touchY;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this call the system does not deliver touches to onTouchEvent.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Settings are read before the first frame so the background and flags are
                // current; this also recreates the shake detector that stop() cleared on hiding.
                readSettings();
                drawFrame();
            } else {
                stop();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Every size change resets the dodge point to the centre, for example 540,960 on a
            // 1080x1920 surface.
            touchX = width / 2f;
            touchY = height / 2f;
            // Clearing first means a size change replaces the 20 stars instead of adding 20 more
            // each time.
            stars.clear();
            // One decoded bitmap is shared by all 20 stars.
            Bitmap star = BitmapFactory.decodeResource(getResources(), R.drawable.wall_star);
            for (int i = 0; i < 20; i++) {
                stars.add(new FallingBitmap(star, height, width));
            }
            // Frames wait for readSettings(), which loads the background.
            if (background != null) {
                drawFrame();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // visible is cleared before stop() so any frame that still runs will not post another
            // one.
            visible = false;
            stop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            visible = false;
            stop();
        }

        /**
         * Stars whose centre lies within 100 px of the touch start dodging away from it.
         */
        @Override
        public void onTouchEvent(MotionEvent event) {
            touchX = event.getX();
            touchY = event.getY();
            for (FallingBitmap star : stars) {
                // A star's x and y give its top-left corner, so adding half the bitmap width and
                // height measures from its centre.
                float dx = star.getX() + star.getBitmap().getWidth() / 2f - touchX;
                float dy = star.getY() + star.getBitmap().getHeight() / 2f - touchY;
                // Squared distances avoid a square root. With dx 60 and dy 80 the sum is 3600 +
                // 6400 = 10000, which is not below 10000, so a star exactly 100 px away does not
                // dodge.
                if (dx * dx + dy * dy < 100 * 100) {
                    star.startDodge();
                }
            }
            super.onTouchEvent(event);
        }

        /**
         * A shake sets every star dodging away from the last touch point (at first the centre).
         */
        public void onShake() {
            for (FallingBitmap star : stars) {
                star.startDodge();
            }
        }

        void readSettings() {
            // This is the same preferences file that the settings and home screens read their
            // toggle labels from.
            SharedPreferences prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
            // Only "enable" shows the falling stars; a missing key defaults to "enable", and any
            // other value turns the stars off.
            falls = prefs.getString("falls", "enable").equals("enable");
            // Only "top" reverses the fall; a missing key or any other value keeps the stars
            // falling down.
            down = !prefs.getString("falldown", "down").equals("top");
            // Resetting first stops an old picture from surviving when the path option is off or
            // its file cannot be decoded.
            background = null;
            if (prefs.getString("set_background", "").equals("paths")) {
                // decodeFile returns null for a path it cannot read or decode, which lets the
                // bundled wall_bg take over below.
                background = BitmapFactory.decodeFile(prefs.getString("pathsownkiss", ""));
            }
            if (background == null) {
                background = BitmapFactory.decodeResource(getResources(), R.drawable.wall_bg);
            }
            // The null check keeps a single detector. Switching "ownkiss" away from "shake" while
            // the wallpaper is visible leaves the existing detector running until stop().
            if (prefs.getString("ownkiss", "shake").equals("shake") && shakeDetector == null) {
                shakeDetector = new ShakeDetector(HuntFallWallpaper.this, this);
            }
        }

        void stop() {
            handler.removeCallbacks(drawRunner);
            if (shakeDetector != null) {
                shakeDetector.stop();
                shakeDetector = null;
            }
        }

        void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null when the surface is not ready; that frame is then
                // skipped, but the next one is still scheduled below.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    // Unlocking in finally keeps the surface from staying locked if draw throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Removing before posting keeps at most one frame queued, even when drawFrame is
            // called directly from onVisibilityChanged or onSurfaceChanged while a run is already
            // pending.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // A 40 ms delay caps drawing at about 25 frames per second.
                handler.postDelayed(drawRunner, 40);
            }
        }

        void draw(Canvas canvas) {
            if (background != null) {
                // A null source rectangle and a full-canvas destination stretch the whole picture
                // to the surface without keeping its aspect ratio.
                canvas.drawBitmap(background, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            }
            if (!falls) {
                return;
            }
            for (FallingBitmap star : stars) {
                // A dodging star moves away from the touch point instead of falling until it stops
                // dodging.
                if (star.isDodging()) {
                    star.avoid(touchX, touchY);
                } else {
                    star.move(down);
                }
                star.draw(canvas);
            }
        }
    }
}
