/*
 * Picture callback that hands the captured bytes to the surface's pictureListener when one is set.
 * With no listener, the picture is dropped.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

final class SurfacePictureForwarder implements Camera.PictureCallback {
    final CameraSurface surface;
    SurfacePictureForwarder(CameraSurface cameraSurface) {
        this.surface = cameraSurface;
    }
    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        if (this.surface.pictureListener != null) {
            this.surface.pictureListener.onPictureData(data);
        }
    }
}
