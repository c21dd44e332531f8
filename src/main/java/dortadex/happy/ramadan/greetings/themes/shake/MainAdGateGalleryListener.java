package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/**
 * Shows the interstitial if it is loaded, otherwise opens GestureImageActivity.
 */
final class MainAdGateGalleryListener implements View.OnClickListener {
    final MainActivity activity;

    MainAdGateGalleryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // While an ad is loaded, this click never opens the gallery, even when suppressAd is
        // nonzero and nothing shows.
        if (activity.interstitialAd.isLoaded()) {
            if (activity.suppressAd == 0) {
                activity.interstitialAd.show();
            }
            return;
        }
        activity.startActivity(new Intent(activity, GestureImageActivity.class));
    }
}
