package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.PointF;

/**
 * Adds each drag step's x and y offset to the activity's focus point.
 */
final class PanGestureListener extends android.a.d {
    final CropActivity activity;

    private PanGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; it only selects this constructor.
     */
    PanGestureListener(CropActivity activity, byte marker) {
        this(activity);
    }

    public final boolean a(android.a.b detector) {
        PointF d = detector.b();
        activity.focusX += d.x;
        activity.focusY += d.y;
        return true;
    }
}
