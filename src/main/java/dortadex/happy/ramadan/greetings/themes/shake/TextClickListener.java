package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/**
 * The editor's text button (button1): opens the text screen, whose "hindi" result comes back to
 * onActivityResult under request code 12 and opens the text dialog.
 */
final class TextClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;

    TextClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, MainActivityT.class), 12);
    }
}
