/*
 * Clicking sets the activity's imageView background to drawable bg12, replacing any earlier
 * background; the image content itself is untouched.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class Background12ClickListener implements View.OnClickListener {
    final GestureImageActivity activity;

    Background12ClickListener(GestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.imageView.setBackgroundResource(R.drawable.bg12);
    }
}
