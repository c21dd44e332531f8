package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/**
 * A loaded ad that is not suppressed shows and keeps the action for AdCallbackListener; else the
 * screen opens now.
 */
final class MainAdGateListener implements View.OnClickListener {
    final MainActivity activity;
    final int action;
    final Class<?> screen;

    MainAdGateListener(MainActivity activity, int action, Class<?> screen) {
        this.activity = activity;
        this.action = action;
        this.screen = screen;
    }

    public final void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {
            if (this.activity.suppressAd == 0) {
                this.activity.interstitialAd.show();
                this.activity.pendingAction = this.action;
                return;
            }
        }
        this.activity.startActivity(new Intent(this.activity, this.screen));
    }
}
