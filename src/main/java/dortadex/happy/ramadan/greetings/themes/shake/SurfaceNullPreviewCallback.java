/*
 * Preview callback holding a CameraSurface reference; each preview frame it receives is discarded
 * without being read.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

final class SurfaceNullPreviewCallback implements Camera.PreviewCallback {
    final CameraSurface surface;
    SurfaceNullPreviewCallback(CameraSurface camerasurface) {
        this.surface = camerasurface;
    }

    @Override
    public final void onPreviewFrame(byte[] data,
                                     Camera camera) {
    }
}
