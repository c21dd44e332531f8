/*
 * Picture callback holding a CameraSurface reference; its onPictureTaken ignores both the image
 * bytes and the camera.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

final class SurfaceNullPictureCallback implements Camera.PictureCallback {
    final CameraSurface surface;
    SurfaceNullPictureCallback(CameraSurface camerasurface) {
        this.surface = camerasurface;
    }

    @Override
            public final void onPictureTaken(byte[] data,
                                             Camera camera) {
    }
}
