/*
 * Click handler for LwpMainActivitySettings that does nothing when clicked; it stores the activity
 * but never reads it.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class SettingsNoOpClickListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;

    SettingsNoOpClickListener(LwpMainActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
    }
}
