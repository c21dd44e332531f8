/*
 * Makes the platform title divider of a MainActivity dialog transparent once the dialog is shown.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

final class MainDividerRemoverListener implements DialogInterface.OnShowListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainDividerRemoverListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onShow(DialogInterface dialog) {

        // The id is looked up by name in the android package, and the null check covers a dialog
        // in which no view with that id is found.
        int dividerId = this.activity.getResources().getIdentifier("titleDivider", "id", "android");

        View divider = this.dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
