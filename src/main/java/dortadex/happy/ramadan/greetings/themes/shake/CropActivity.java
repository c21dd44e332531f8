/*
 * Lets the user pick a gallery photo, then move, pinch-scale and rotate it under the frame image.
 * Each touch event goes to three gesture detectors, whose listeners receive this activity.
 * applyTransform then rebuilds the photo view's matrix from focusX, focusY, scaleFactor and
 * rotationDegrees. shape toggles cropMode and the mask's visibility. crop enables the views'
 * drawing caches, shows the static progressDialog and runs SaveCropRunnable on a new thread. The
 * frame drawable's intrinsic size sets cropWidth and cropHeight.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;

import java.io.InputStream;

/**
 * Places a gallery photo under the frame (and, in cropMode 1, the mask), lets it be moved, scaled
 * and rotated, and crops it through SaveCropRunnable.
 */
public class CropActivity extends Activity {
    /**
     * Static, and assigned by crop just before SaveCropRunnable starts on its own thread.
     */
    static ProgressDialog progressDialog;
    static String croppedImagePath;
    /**
     * onActivityResult matches this code to accept only the gallery pick started by gallery.
     */
    private static int galleryRequestCode = 1;
    int displayWidth;
    int displayHeight;
    int cropMode;
    int cropWidth;
    int cropHeight;
    CropHandler handler;
    ImageView photoView;
    ImageView frameView;
    ImageView maskView;
    Bitmap photo;
    float focusX;
    float focusY;
    float rotationDegrees;
    float scaleFactor = 1.0f;
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;
    private MoveGestureDetector moveDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropactivity);
        Display display = getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();
        photoView = (ImageView) findViewById(R.id.crop_photo);
        maskView = (ImageView) findViewById(R.id.crop_mask);
        frameView = (ImageView) findViewById(R.id.crop_frame);
        // cropToFrame keeps a frame-sized area around the centre.
        cropWidth = frameView.getDrawable().getIntrinsicWidth();
        cropHeight = frameView.getDrawable().getIntrinsicHeight();
        handler = new CropHandler(this);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureListener(this));
        rotateDetector = new RotateGestureDetector(this, new RotateGestureListener(this));
        moveDetector = new MoveGestureDetector(this, new PanGestureListener(this));
    }

    public void gallery(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, galleryRequestCode);
    }

    /**
     * Switches between cropping to the frame (0) and masking with the mask shape (1).
     */
    public void shape(View v) {
        // Any value other than 1 becomes 1, so starting from 0 the mode only alternates between 0
        // and 1.
        cropMode = cropMode == 1 ? 0 : 1;
        maskView.setVisibility(cropMode == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public void crop(View v) {
        photoView.setDrawingCacheEnabled(true);
        frameView.setDrawingCacheEnabled(true);
        maskView.setDrawingCacheEnabled(true);
        progressDialog = ProgressDialog.show(this, "", "Cropping...");
        new Thread(new SaveCropRunnable(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent leaves the current photo and
        // transform as they were.
        if (requestCode == galleryRequestCode && resultCode == RESULT_OK && data != null) {
            try {
                // If opening or closing the stream fails, the method returns before the view
                // changes. If the data cannot be decoded, photo becomes null and applyTransform
                // does nothing.
                InputStream in = getContentResolver().openInputStream(data.getData());
                photo = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                return;
            }
            photoView.setImageBitmap(photo);
            // A new photo starts centred in the view at scale 1 with no rotation; a 1080x1200 view
            // gives a focus of 540,600.
            focusX = photoView.getWidth() / 2f;
            focusY = photoView.getHeight() / 2f;
            scaleFactor = 1.0f;
            rotationDegrees = 0;
            applyTransform();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to all three detectors, so one two-finger gesture can scale, rotate and
        // pan at once. Returning true keeps the rest of the gesture's events coming.
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        applyTransform();
        return true;
    }

    /**
     * Draws the photo centred on focusX/focusY, scaled by scaleFactor and turned by
     * rotationDegrees.
     */
    void applyTransform() {
        // Nothing is placed before a photo is picked, or after a decode failure.
        if (photo == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // The order matters. The photo's centre is moved to the origin first, so scaling and
        // rotation pivot on it, and only then is it moved to the focus. Example: a 400x300 photo
        // at scale 2 with focus 540,600 has its centre (200,150) moved to (0,0), kept there
        // through scaling and rotation, and placed at (540,600), where it spans 800x600 when
        // unrotated.
        matrix.postTranslate(-photo.getWidth() / 2f, -photo.getHeight() / 2f);
        matrix.postScale(scaleFactor, scaleFactor);
        matrix.postRotate(rotationDegrees);
        matrix.postTranslate(focusX, focusY);
        // The view must use the MATRIX scale type for this matrix to take effect.
        photoView.setImageMatrix(matrix);
    }
}
