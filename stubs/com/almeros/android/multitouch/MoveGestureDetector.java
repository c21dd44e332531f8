// Stand-in for an outside gesture library's move detector: on each move it reports, through the
// listener's onMove(this), the step getFocusDelta() of the focus point (the mean of the pointers)
// since the last event. A pointer going down or up restarts the step so the focus does not jump.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {

    /** The listener base: onMove(detector) gets each focus step. */
    public static class SimpleOnMoveGestureListener {

        public boolean onMove(MoveGestureDetector detector) {
            return true;
        }
    }

    private final SimpleOnMoveGestureListener listener;
    private final PointF step = new PointF();
    private float lastX;
    private float lastY;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    public PointF getFocusDelta() {
        return step;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        if (count == 0) {
            return true;
        }
        float x = sumX / count;
        float y = sumY / count;
        if (action == MotionEvent.ACTION_MOVE) {
            step.set(x - lastX, y - lastY);
            listener.onMove(this);
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
