package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the screen's camera preview. A tap focuses, then takes a picture whose JPEG bytes go to
 * pictureListener.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
    Camera camera;
    PictureDataListener pictureListener;

    public CameraSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setClickable(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview moves to the current surface. The activity releases the camera when it ends.
        camera.stopPreview();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.d("CameraSurface", e + "");
        }
        camera.setPreviewCallback(new SurfaceNullPreviewCallback(this));
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public boolean performClick() {
        camera.autoFocus(new AutoFocusListener(this));
        return super.performClick();
    }

    final void onAutoFocusFinished() {
        camera.takePicture(new SurfaceShutterListener(this), new SurfaceNullPictureCallback(this),
                new SurfacePictureForwarder(this));
    }
}
