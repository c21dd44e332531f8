/*
 * Accumulates two-finger pan movement into CropActivity's focusX and focusY by adding the
 * detector's focus delta on each move update; returning true marks the event handled.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.PointF;

import com.almeros.android.multitouch.MoveGestureDetector;

final class PanGestureListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
    final CropActivity activity;

    PanGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMove(MoveGestureDetector detector) {
        PointF d = detector.getFocusDelta();
        activity.focusX += d.x;
        activity.focusY += d.y;
        return true;
    }
}
