/*
 * Picture callback holding a CameraActivity reference; its onPictureTaken ignores both the image
 * bytes and the camera, so it has no effect.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

final class ActivityNullPictureCallback implements Camera.PictureCallback {
    final CameraActivity activity;
    ActivityNullPictureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
    }
}
