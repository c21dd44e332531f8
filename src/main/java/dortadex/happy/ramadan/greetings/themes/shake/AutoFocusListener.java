/*
 * Autofocus callback that tells its CameraSurface the focus attempt has ended. It calls
 * onAutoFocusFinished whether focusing succeeded or failed, and ignores the success flag.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Camera;

/// AutoFocus Listener class
final class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraSurface surface;
    AutoFocusListener(CameraSurface cameraSurface) {
        this.surface = cameraSurface;
    }

    @Override
            public final void onAutoFocus(boolean success,
                                          Camera camera) {
        this.surface.onAutoFocusFinished();
    }
}
