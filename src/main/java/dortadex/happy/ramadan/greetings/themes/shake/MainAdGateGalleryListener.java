package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/**
 * Shows the interstitial if it is loaded and not suppressed, otherwise opens GestureImageActivity.
 */
final class MainAdGateGalleryListener implements View.OnClickListener {
    final MainActivity activity;

    MainAdGateGalleryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A shown ad keeps the screen (6) for its close handler; else the screen opens now.
        if (activity.interstitialAd.isLoaded()) {
            if (activity.suppressAd == 0) {
                activity.interstitialAd.show();
                activity.pendingAction = 6;
                return;
            }
        }
        activity.startActivity(new Intent(activity, GestureImageActivity.class));
    }
}
