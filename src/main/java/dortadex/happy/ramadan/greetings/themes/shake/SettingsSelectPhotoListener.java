/*
 * Opens the SelectPhoto screen from LwpMainActivitySettings at once, with no ad gate and no extras
 * in the intent.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

final class SettingsSelectPhotoListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;

    SettingsSelectPhotoListener(LwpMainActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, SelectPhoto.class));
    }
}
