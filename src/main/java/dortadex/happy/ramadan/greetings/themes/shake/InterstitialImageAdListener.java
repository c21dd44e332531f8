/*
 * Shows FrGaleryListImageshow's interstitial as soon as it loads, but only while adShownCount is
 * still 0; load failures are passed only to the base AdEventListener.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;

final class InterstitialImageAdListener extends AdEventListener {
    final FrGaleryListImageshow activity;

    InterstitialImageAdListener(FrGaleryListImageshow activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
        if (activity.interstitialAd.isLoaded() && activity.adShownCount == 0)
            activity.interstitialAd.show();
    }
}
