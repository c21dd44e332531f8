/*
 * Dialog button handler in MainActivity: it launches a promoted app through openApp, then
 * dismisses the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class MainPdfScannerLaunchListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainPdfScannerLaunchListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        try {
            // promoPackage3 is opened when it is longer than 6 characters and is not this app's
            // own package; the self case opens alternatePackage. Short values open the fixed
            // fallback. Any exception is swallowed so the dialog still closes.
            if (this.activity.promoPackage3.length() > 6) {
                if (this.activity.promoPackage3.equals(this.activity.getPackageName())) {
                    this.activity.openApp(this.activity.alternatePackage);
                } else {
                    this.activity.openApp(this.activity.promoPackage3);
                }
            } else {
                this.activity.openApp("naveen.mypdfscanner");
            }
        } catch (Exception ignored) {
        }

        this.dialog.dismiss();
    }
}
