package dortadex.happy.ramadan.greetings.themes.shake;

final class RotateGestureListener extends android.a.g {
    final CropActivity activity;

    private RotateGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    RotateGestureListener(CropActivity activity, byte marker) {
        this(activity);
    }

    public final boolean a(android.a.e detector) {
        // Each update subtracts the detector's b() value from rotationDegrees.
        activity.rotationDegrees -= detector.b();
        return true;
    }
}
