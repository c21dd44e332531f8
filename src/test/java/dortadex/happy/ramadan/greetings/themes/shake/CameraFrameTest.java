/*
 * Drives the camera and frame screens under Robolectric and checks the JPEG files they leave in
 * external storage. Before each test a solid PHOTO-coloured JPEG is made for PictureCamera to hand
 * out, and capture tasks run inline, so one main-looper idle finishes a capture, its framing and
 * its save. Each test reads back the saved file, compares a corner pixel with the frame's colour
 * and the centre with PHOTO within a tolerance, and checks the share chooser names that file.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Native graphics give real pixels for compress, decode and getPixel; the config puts
 * PictureCamera in place of the stock camera shadow for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraFrameTest.PictureCamera.class)
public class CameraFrameTest {
    static final int PHOTO = Color.rgb(30, 60, 200);

    /** Robolectric's camera, whose pictures are the JPEG the test made (its own gives no bytes). */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        static byte[] jpeg;
        @RealObject Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpegCallback) {
            // Passing null for the JPEG callback keeps the base shadow from answering it, so
            // jpegCallback runs exactly once, with the test's bytes, before takePicture returns.
            super.takePicture(shutter, raw, null);
            jpegCallback.onPictureTaken(jpeg, real);
        }
    }

    @Before
    public void photo() {
        Bitmap photo = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 95 is lossy, which is why pixels are compared with assertNear rather
        // than equality.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        PictureCamera.jpeg = out.toByteArray();
        // The capture task's background step runs at once, on the test's thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void selectPhotoStoresCamAndOpensThatCamera() {
        // On a current target, private preferences are the only ones the platform allows.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 35;
        // Each camera button stores its choice and starts the camera screen; that screen is then
        // built from the started intent to see which camera it opens.
        SelectPhoto select = Robolectric.buildActivity(SelectPhoto.class).setup().get();
        select.findViewById(R.id.camera_two).performClick();
        SharedPreferences prefs = select.getSharedPreferences("cam", 0);
        assertEquals("2", prefs.getString("cam", null));
        assertFalse(prefs.getBoolean("is", true));
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MyCuteTeddyCamera.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MyCuteTeddyCamera.class, next).setup();
        // Stored "2" opens camera id 1, and stored "1" opens id 0 below.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        select.findViewById(R.id.camera_one).performClick();
        assertEquals("1", prefs.getString("cam", null));
        // The first started intent was already taken, so this returns the one from the second
        // click.
        Robolectric.buildActivity(MyCuteTeddyCamera.class, shadowOf(select).getNextStartedActivity()).setup();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void shutterSavesPhotoUnderChosenFrameAndOffersIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyCuteTeddyCamera activity = Robolectric.buildActivity(MyCuteTeddyCamera.class).setup().get();
        ShadowSurfaceView surface = Shadow.extract(activity.findViewById(R.id.camera_surface));
        // A surface change to 320 by 240 is what starts the preview, as the next assertion shows.
        surface.getFakeSurfaceHolder().emitSurfaceChanged(0, 320, 240);
        assertTrue(shadowOf(activity.camera).isPreviewing());

        // bg2 picks the second frame before the shutter; with the background step run inline,
        // idling the main looper completes the save, the share and the dialog dismissal.
        activity.findViewById(R.id.bg2).performClick();
        activity.findViewById(R.id.camera_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = onlyFile("foruframes");
        Bitmap photo = decode(saved);
        // A point 4 px from the corner must carry the frame; (180, 240), the centre of the 360 by
        // 480 source, must still be the photo.
        assertNear(frameColour(R.drawable.bg2), photo.getPixel(4, 4));
        assertNear(PHOTO, photo.getPixel(180, 240));
        assertSharesFile(shadowOf(activity).getNextStartedActivity(), saved);
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }

    @Test
    public void tapOnPreviewFocusesThenSavesWithFirstFrame() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyCuteTeddyCamera activity = Robolectric.buildActivity(MyCuteTeddyCamera.class).setup().get();
        // A tap on the preview asks for autofocus, and the callback, reporting failure here, still
        // leads to a framed save.
        activity.findViewById(R.id.camera_surface).performClick();
        ShadowCamera camera = shadowOf(activity.camera);
        assertTrue(camera.hasRequestedAutoFocus());
        camera.invokeAutoFocusCallback(false, activity.camera);
        shadowOf(Looper.getMainLooper()).idle();

        File saved = onlyFile("foruframes");
        Bitmap photo = decode(saved);
        // No frame button was pressed, so bg1 is the one drawn.
        assertNear(frameColour(R.drawable.bg1), photo.getPixel(4, 4));
        assertSharesFile(shadowOf(activity).getNextStartedActivity(), saved);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void withoutMountedStorageThePhotoIsKeptUnframedAndNotOffered() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MyCuteTeddyCamera activity = Robolectric.buildActivity(MyCuteTeddyCamera.class).setup().get();
        activity.findViewById(R.id.bg3).performClick();
        activity.findViewById(R.id.camera_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(Environment.getExternalStorageDirectory(), "foruframes").exists());
        // Kept in the app's own files, since the unmounted storage takes no writes.
        Bitmap photo = decode(new File(activity.getFilesDir(), "folder/subfolder/image.jpg"));
        assertNear(PHOTO, photo.getPixel(4, 4));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void frameScreenSavesChosenFrameAsJpegThenSharesIt() {
        GestureImageActivity activity = Robolectric.buildActivity(GestureImageActivity.class).setup().get();
        activity.findViewById(R.id.bg3).performClick();
        // gesture_save writes a JPEG into a folder named after the app, not into foruframes.
        activity.findViewById(R.id.gesture_save).performClick();

        File saved = onlyFile(activity.getString(R.string.app_name));
        assertTrue(saved.getName().endsWith(".jpg"));
        View framed = activity.findViewById(R.id.iv_gesture1);
        Bitmap picture = decode(saved);
        // The saved width matches the framed view's laid-out width, so the picture is taken at the
        // view's size.
        assertEquals(framed.getWidth(), picture.getWidth());
        assertNear(frameColour(R.drawable.bg3), picture.getPixel(4, 4));

        activity.findViewById(R.id.gesture_share).performClick();
        assertSharesFile(shadowOf(activity).getNextStartedActivity(), saved);
        // Once the chooser is taken nothing else was started, by the save or by the share.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Lists the folder under external storage, asserts it holds exactly one file and returns that
     * file.
     */
    private static File onlyFile(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private static Bitmap decode(File file) {
        // Read as bytes: BitmapFactory.decodeFile needs java.io opened to Robolectric.
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reference colour for a frame: pixel (1, 1) of its drawable, decoded from the app's
     * resources.
     */
    private static int frameColour(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
                .getPixel(1, 1);
    }

    /**
     * Passes when each of red, green and blue differs by less than 24; alpha is not compared. For
     * PHOTO (30, 60, 200), (45, 50, 220) passes with gaps 15, 10 and 20, while (30, 60, 230) fails
     * on blue's gap of 30.
     */
    private static void assertNear(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    /**
     * The chooser must wrap an ACTION_SEND whose EXTRA_STREAM is the file Uri of exactly this
     * file.
     */
    private static void assertSharesFile(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
