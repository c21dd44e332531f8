/*
 * Click listener bound to the MyCuteTeddyCamera passed to its constructor; onClick queries the
 * clicked view's id.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class CameraClickListener implements View.OnClickListener {
    final MyCuteTeddyCamera camera;

    CameraClickListener(MyCuteTeddyCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }
}
