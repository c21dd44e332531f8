/*
 * Multiplies CropActivity's scaleFactor by each pinch step and clamps the result to 0.1..10.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final CropActivity activity;

    ScaleGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    public final boolean onScale(ScaleGestureDetector detector) {
        CropActivity cropActivity = activity;
        cropActivity.scaleFactor = cropActivity.scaleFactor * detector.getScaleFactor();
        // For example, 8.0 times a 1.5 step is 12.0, which is clamped to 10.0; once clamped, the
        // factor stays at the limit.
        activity.scaleFactor = Math.max(0.1f, Math.min(activity.scaleFactor, 10.0f));
        return true;
    }
}
