package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

final class SettingsAdThenBacksListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;

    SettingsAdThenBacksListener(LwpMainActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {
            if (this.activity.suppressAd == 0) {
                this.activity.interstitialAd.show();
                // pendingScreen 1 records the destination for the ad-close handler. Backs opens
                // directly when no ad is shown.
                this.activity.pendingScreen = 1;
                return;
            }
        }
        this.activity.startActivity(new Intent(this.activity, Backs.class));
    }
}
