package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/**
 * The editor's text button: opens the text screen, whose "hindi" result comes back to
 * onActivityResult under request code 12 and opens the text dialog.
 */
final class SimpleTextClickListener implements View.OnClickListener {
    final AppFrbgSimpleActivity activity;

    SimpleTextClickListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, MainActivityT.class), 12);
    }
}
