// Stand-in for an outside gesture library's rotate detector: while two pointers are down, each
// move reports, through the listener's onRotate(this), the step getRotationDegreesDelta() in
// degrees by which the line between them turned since the last event, positive when it turns
// counter-clockwise on screen.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {

    /** The listener base: onRotate(detector) gets each rotation step. */
    public static class SimpleOnRotateGestureListener {

        public boolean onRotate(RotateGestureDetector detector) {
            return true;
        }
    }

    private final SimpleOnRotateGestureListener listener;
    private float step;
    private float lastAngle;
    private boolean tracking;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public float getRotationDegreesDelta() {
        return step;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || event.getPointerCount() - (skip < 0 ? 0 : 1) < 2) {
            tracking = false;
            return true;
        }
        int first = skip == 0 ? 1 : 0;
        int second = skip == 0 || skip == 1 ? 2 : 1;
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first),
                event.getX(second) - event.getX(first)));
        if (action == MotionEvent.ACTION_MOVE && tracking) {
            step = lastAngle - angle;
            if (step > 180f) {
                step -= 360f;
            } else if (step <= -180f) {
                step += 360f;
            }
            listener.onRotate(this);
        }
        lastAngle = angle;
        tracking = true;
        return true;
    }
}
