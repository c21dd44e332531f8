/*
 * Click handler that shows the bg6 drawable as the frame view's background and loads the same
 * resource into frameDrawable, which SavePictureCallback draws over photos saved to external
 * storage.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class Bg6Listener implements View.OnClickListener {
    final CameraActivity activity;
    Bg6Listener(CameraActivity camera) {
        this.activity = camera;
    }

    @Override
    public final void onClick(View v) {
        this.activity.frameView.setBackgroundResource(R.drawable.bg6);
        this.activity.frameDrawable = this.activity.getResources().getDrawable(R.drawable.bg6);
    }
}
