package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/**
 * A loaded ad that is not suppressed shows and keeps the screen for InterstitialAdListener; else
 * the screen opens now.
 */
final class SettingsAdGateListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;
    final int screenNumber;
    final Class<?> screen;

    SettingsAdGateListener(LwpMainActivitySettings activity, int screenNumber, Class<?> screen) {
        this.activity = activity;
        this.screenNumber = screenNumber;
        this.screen = screen;
    }

    public final void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {
            if (this.activity.suppressAd == 0) {
                this.activity.interstitialAd.show();
                this.activity.pendingScreen = this.screenNumber;
                return;
            }
        }
        this.activity.startActivity(new Intent(this.activity, this.screen));
    }
}
