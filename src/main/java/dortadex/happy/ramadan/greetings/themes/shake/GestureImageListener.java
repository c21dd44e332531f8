/*
 * GestureImageCallback tied to a TBDGestureImageActivity; it stores the activity reference and
 * declares no methods of its own.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import com.ktmt.vlcamera.gesture.view.GestureImageCallback;

final class GestureImageListener implements GestureImageCallback {
    final TBDGestureImageActivity activity;

    GestureImageListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
}
