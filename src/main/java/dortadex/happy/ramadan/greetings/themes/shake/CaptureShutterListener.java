/*
 * Shutter callback holding a CameraActivity reference; its onShutter does nothing when the shutter
 * fires.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

final class CaptureShutterListener implements Camera.ShutterCallback {
    final CameraActivity activity;
    CaptureShutterListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShutter() {
    }
}
