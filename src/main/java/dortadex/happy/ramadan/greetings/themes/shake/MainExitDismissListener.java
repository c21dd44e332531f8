/*
 * Runs the same two steps as MainExitConfirmListener: it finishes MainActivity, then dismisses the
 * dialog, so this button also leaves the activity.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class MainExitDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainExitDismissListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
