/*
 * Keeps CropActivity's running rotation angle updated during a rotate gesture; the total lives in
 * the activity, and this listener stores nothing.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import com.almeros.android.multitouch.RotateGestureDetector;

final class RotateGestureListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
    final CropActivity activity;

    RotateGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onRotate(RotateGestureDetector detector) {
        // Each update subtracts the detector's step from rotationDegrees.
        activity.rotationDegrees -= detector.getRotationDegreesDelta();
        // Returning true tells the detector the update was consumed.
        return true;
    }
}
