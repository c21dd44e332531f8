/*
 * Dialog button handler for the settings screen: it opens a promoted app through openApp, then
 * dismisses the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.view.View;

final class TransparentAppLaunchListener implements View.OnClickListener {
    final LwpMainActivitySettings settings;
    final AlertDialog dialog;

    TransparentAppLaunchListener(LwpMainActivitySettings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        try {
            // A promoPackage1 longer than 6 characters is opened unless it equals this app's own
            // package, which opens alternatePackage instead. Shorter values use the fixed
            // fallback. Any exception, including one from a null promoPackage1, is swallowed so
            // the dialog still closes.
            if (this.settings.promoPackage1.length() > 6) {
                if (this.settings.promoPackage1.equals(this.settings.getPackageName())) {
                    this.settings.openApp(this.settings.alternatePackage);
                } else {
                    this.settings.openApp(this.settings.promoPackage1);
                }
            } else {
                this.settings.openApp("naveen.Transparent");
            }
        } catch (Exception ignored) {
        }

        this.dialog.dismiss();
    }
}
