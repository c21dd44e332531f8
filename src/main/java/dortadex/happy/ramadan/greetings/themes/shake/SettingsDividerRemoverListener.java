/*
 * Makes the platform title divider of a settings-screen dialog transparent once the dialog is
 * shown.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

final class SettingsDividerRemoverListener implements DialogInterface.OnShowListener {
    final LwpMainActivitySettings settings;
    final AlertDialog dialog;

    SettingsDividerRemoverListener(LwpMainActivitySettings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public final void onShow(DialogInterface dialog) {

        // The divider id is found by name in the android package. If the dialog has no view with
        // that id, findViewById gives null, and the check below then leaves the dialog unchanged.
        int dividerId = this.settings.getResources().getIdentifier("titleDivider", "id", "android");

        View divider = this.dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
