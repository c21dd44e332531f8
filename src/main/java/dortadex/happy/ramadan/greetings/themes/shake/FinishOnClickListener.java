/*
 * A click listener that finishes the given settings activity and then dismisses the given dialog;
 * both are fixed at construction, so one instance serves one dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

/**
 * Simple OnClickListener to end the activity.
 */
final class FinishOnClickListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;
    final AlertDialog dialog;

    FinishOnClickListener(LwpMainActivitySettings activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
