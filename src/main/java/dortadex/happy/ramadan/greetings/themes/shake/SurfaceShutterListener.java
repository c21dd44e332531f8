/*
 * Shutter callback holding a CameraSurface reference; its onShutter does nothing when the shutter
 * fires.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

final class SurfaceShutterListener implements Camera.ShutterCallback {
    final CameraSurface surface;
    SurfaceShutterListener(CameraSurface camerasurface) {
        this.surface = camerasurface;
    }
    @Override
            public final void onShutter() {
    }
}
