/*
 * Shows MainActivityT's interstitial as soon as it finishes loading, not on a click. A failed load
 * only runs the base handler and makes no new request.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;

final class AdLoadShowListener extends AdEventListener {
    final MainActivityT activity;

    AdLoadShowListener(MainActivityT activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();

        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }
}
