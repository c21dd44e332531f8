/*
 * Exit handler for a MainActivity dialog button: it finishes the activity, then dismisses the
 * dialog that holds the button.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class MainExitConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainExitConfirmListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // Ends MainActivity and then dismisses the dialog that holds this button.
        this.activity.finish();
        this.dialog.dismiss();
    }
}
