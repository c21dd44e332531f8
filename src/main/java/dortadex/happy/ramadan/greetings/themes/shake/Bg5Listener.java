/*
 * Click handler that shows the bg5 drawable as the frame view's background and loads the same
 * resource into frameDrawable, which SavePictureCallback draws over photos saved to external
 * storage.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class Bg5Listener implements View.OnClickListener {
    final CameraActivity activity;
    Bg5Listener(CameraActivity camera) {
        this.activity = camera;
    }

    @Override
    public final void onClick(View v) {
        this.activity.frameView.setBackgroundResource(R.drawable.bg5);
        this.activity.frameDrawable = this.activity.getResources().getDrawable(R.drawable.bg5);
    }
}
