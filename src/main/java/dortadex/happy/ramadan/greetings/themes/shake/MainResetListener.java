/*
 * Sets MainActivity's suppressAd back to 0, which lets the ad-gated click listeners show the
 * interstitial again, then dismisses the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class MainResetListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainResetListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.activity.suppressAd = 0;
        this.dialog.dismiss();
    }
}
