/*
 * Exit handler for a settings-screen dialog button: it finishes LwpMainActivitySettings, then
 * dismisses the dialog that holds the button.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class SettingsExitConfirmListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;
    final AlertDialog dialog;

    SettingsExitConfirmListener(LwpMainActivitySettings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.settings.finish();
        this.dialog.dismiss();
    }
}
