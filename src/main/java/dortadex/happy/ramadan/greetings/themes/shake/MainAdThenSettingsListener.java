/*
 * Puts the interstitial in front of the move from MainActivity to the settings screen. A loaded ad
 * with suppressAd at 0 is shown, and the move is left to AdCallbackListener.onAdClosed.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

final class MainAdThenSettingsListener implements View.OnClickListener {
    final MainActivity activity;

    MainAdThenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {
            // Any nonzero suppressAd skips the ad; MainResetListener sets it back to 0.
            if (this.activity.suppressAd == 0) {
                this.activity.interstitialAd.show();

                // pendingAction 1 makes onAdClosed open LwpMainActivitySettings. Without a shown
                // ad, the settings screen opens right away.
                this.activity.pendingAction = 1;
                return;
            }
        }

        this.activity.startActivity(new Intent(this.activity, LwpMainActivitySettings.class));
    }
}
