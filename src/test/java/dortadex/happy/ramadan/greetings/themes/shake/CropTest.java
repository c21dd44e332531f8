/*
 * Exercises the crop screen end to end: a two-coloured PNG comes in as a gallery pick, synthetic
 * touches drag and pinch it, and the save runs off the main thread behind a progress dialog until
 * a result dialog is accepted. Checks then read the PNG written at a fixed path, the cpath handed
 * back and stored in the Score preferences, and the editor's new layer; two further cases cover
 * the crop helper at the bitmap's edges and the scale limit.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /** Picks a 100x100 photo, red on its left half and blue on its right, through the gallery. */
    private static CropActivity withPhoto(Intent start) {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, start).setup().get();
        crop.findViewById(R.id.crop_gallery).performClick();
        // The gallery request is caught rather than run; its answer is faked below.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 50; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the PNG for this Uri, and receiveResult replays the pick as
        // a successful gallery answer.
        shadowOf(crop.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return crop;
    }

    /**
     * Builds one MotionEvent from x, y pairs, one pointer per pair with ids 0, 1 and so on; four
     * floats give two pointers.
     */
    private static void touch(CropActivity crop, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        crop.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, n, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers at y 150 spreading from 200 px apart to each given span. */
    private static void spread(CropActivity crop, float... spans) {
        touch(crop, MotionEvent.ACTION_DOWN, 100, 150);
        // The shifted 1 marks pointer index 1 as the finger going down, and the same bits mark it
        // going up.
        touch(crop, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 300, 150);
        // Each move stays centred on x 200: span 600 puts the fingers at -100 and 500.
        for (float span : spans) touch(crop, MotionEvent.ACTION_MOVE, 200 - span / 2, 150, 200 + span / 2, 150);
        touch(crop, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - spans[spans.length - 1] / 2, 150, 200 + spans[spans.length - 1] / 2, 150);
        touch(crop, MotionEvent.ACTION_UP, 200 - spans[spans.length - 1] / 2, 150);
    }

    /** Crops, waits for SaveCropRunnable's result dialog and accepts it. */
    private static void cropAndAccept(CropActivity crop) throws Exception {
        crop.findViewById(R.id.crop_save).performClick();
        assertTrue(CropActivity.progressDialog.isShowing());
        // The crop finishes on another thread, so the main looper is idled every 20 ms, for at
        // most 500 rounds or about 10 seconds, until the progress dialog is gone.
        for (int i = 0; i < 500 && CropActivity.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The newest alert dialog is taken as the result dialog; its positive button ends the crop
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Crops, accepts the result dialog and returns the saved picture. */
    private static Bitmap cropAndAdd(CropActivity crop) throws Exception {
        cropAndAccept(crop);
        File saved = new File(CropActivity.croppedImagePath);
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(),
                crop.getString(R.string.app_name) + "/transaparentcrop.png"), saved);
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void movedAndScaledPhotoIsCroppedToTheFrameAndAddedToTheEditor() throws Exception {
        // On a current target, private preferences are the only ones the platform allows.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 35;
        AppFrbgSimpleActivity editor = Robolectric.buildActivity(AppFrbgSimpleActivity.class,
                new Intent().putExtra("banner", 1)).setup().get();
        ArrayList<View> found = new ArrayList<View>();
        editor.getWindow().getDecorView().findViewsWithText(found, "Photo", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The editor's request is kept so the crop's result can be returned against it at the end.
        Intent start = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivity crop = withPhoto(start);
        // Move 30 px right, then spread 300 -> 600 -> 1200 px: the photo is 400 px wide.
        touch(crop, MotionEvent.ACTION_DOWN, 150, 150);
        touch(crop, MotionEvent.ACTION_MOVE, 180, 150);
        touch(crop, MotionEvent.ACTION_UP, 180, 150);
        spread(crop, 300, 600, 1200);
        // Each move scales by its span over the previous move's span, with the first move's 300 as
        // the base rather than the 200 at pointer-down: 600 / 300 times 1200 / 600 gives 4.
        assertEquals(4f, crop.scaleFactor, 0.001);

        Bitmap result = cropAndAdd(crop);
        // 200x200 around the frame's centre (150, 150): its marker ring and all beyond it are
        // cleared, the photo's halves now meet at x 180, which is 130 in the result.
        assertEquals(200, result.getWidth());
        assertEquals(Color.RED, result.getPixel(120, 100));
        assertEquals(Color.BLUE, result.getPixel(140, 100));
        assertEquals(Color.TRANSPARENT, result.getPixel(2, 100));
        assertEquals(Color.TRANSPARENT, result.getPixel(100, 198));
        // Accepting the dialog sets RESULT_OK and finishes the crop screen, and the path is also
        // stored in the Score preferences under cpath.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        assertEquals(CropActivity.croppedImagePath, editor.getSharedPreferences("Score", 0).getString("cpath", ""));

        // The crop's own result intent is fed back, and the editor turns the 200-wide file into
        // its selected layer.
        shadowOf(editor).receiveResult(start, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertNotNull(editor.imageEditor.selectedLayer);
        assertEquals(200, editor.imageEditor.selectedLayer.bitmap.getWidth());
    }

    @Test
    public void maskModeKeepsThePhotoInsideTheMaskUnderTheFrame() throws Exception {
        CropActivity crop = withPhoto(new Intent());
        crop.findViewById(R.id.crop_shape).performClick();
        assertEquals(View.VISIBLE, crop.maskView.getVisibility());
        spread(crop, 300, 600, 1200);
        Bitmap result = cropAndAdd(crop);
        // In mask mode the result is 300 wide; (140, 150) must show the red photo, (60, 60) must
        // be cleared, and (51, 150) must be exactly rgb(234, 157, 33), a colour not in the photo.
        assertEquals(300, result.getWidth());
        assertEquals(Color.RED, result.getPixel(140, 150));
        assertEquals(Color.TRANSPARENT, result.getPixel(60, 60));
        assertEquals(Color.rgb(234, 157, 33), result.getPixel(51, 150));
    }

    @Test
    public void failedSaveHandsOnNoEarlierCrop() throws Exception {
        CropActivity crop = withPhoto(new Intent());
        // A stale path from an earlier crop; the failed save must clear it rather than pass it on.
        CropActivity.croppedImagePath = "/earlier/transaparentcrop.png";
        // A file where the folder should be: the PNG cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), crop.getString(R.string.app_name)).createNewFile());
        cropAndAccept(crop);
        assertNull(CropActivity.croppedImagePath);
        assertNull(shadowOf(crop).getResultIntent().getStringExtra("cpath"));
        assertFalse(crop.getSharedPreferences("Score", 0).contains("cpath"));
    }

    @Test
    public void cropWithoutAMarkerStopsAtTheEdges() {
        // Both the first and the last pixel inside the crop stay red, so the crop reaches the
        // bitmap's edges; a new ARGB_8888 frame is fully transparent and holds no marker.
        for (int side : new int[] {20, 10}) {
            Bitmap subject = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            subject.eraseColor(Color.RED);
            Bitmap result = BitmapCompositor.cropToFrame(subject, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), side, side);
            assertEquals(Color.RED, result.getPixel(0, 0));
            assertEquals(Color.RED, result.getPixel(side - 1, side - 1));
        }
    }

    @Test
    public void scaleIsClampedToTen() {
        CropActivity crop = withPhoto(new Intent());
        // Spans 300, 3600, 1800: the second move would give 12 and is held at 10, then halving the
        // span gives 5; without the limit the result would be 6.
        spread(crop, 300, 3600, 1800);
        assertEquals(5f, crop.scaleFactor, 0.001);
    }
}
