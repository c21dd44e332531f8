/*
 * Sets the settings screen's suppressAd back to 0, so its ad-gated click listeners can show the
 * interstitial again, then dismisses the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class SettingsResetListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;
    final AlertDialog dialog;

    SettingsResetListener(LwpMainActivitySettings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.settings.suppressAd = 0;
        this.dialog.dismiss();
    }
}
