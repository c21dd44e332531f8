/*
 * Dialog button handler in MainActivity: it opens a promoted app through openApp, then dismisses
 * the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class MainTransparentLaunchListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainTransparentLaunchListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        try {
            // promoPackage1 is used when it is longer than 6 characters, unless it equals this
            // app's own package, which opens alternatePackage instead. Short values open the fixed
            // fallback. Exceptions, including a null promoPackage1, are caught so the dialog still
            // closes.
            if (this.activity.promoPackage1.length() > 6) {
                if (this.activity.promoPackage1.equals(this.activity.getPackageName())) {
                    this.activity.openApp(this.activity.alternatePackage);
                } else {
                    this.activity.openApp(this.activity.promoPackage1);
                }
            } else {
                this.activity.openApp("naveen.Transparent");
            }
        } catch (Exception ignored) {
        }

        this.dialog.dismiss();
    }
}
