/*
 * Handles interstitial ad events for MainActivity. When the ad closes, it opens the screen whose
 * code is in the activity's pendingAction and then requests a fresh ad. When loading fails, it
 * requests again. Click listeners such as MainAdThenSettingsListener set pendingAction right after
 * showing the ad, so the code is read only later, on close. A successful load sets the activity's
 * adLoaded flag to 1.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

final class AdCallbackListener extends AdEventListener {
    final MainActivity activity;

    AdCallbackListener(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Intent intent;
        // Each code from 1 to 7 selects one screen, for example 1 opens LwpMainActivitySettings
        // and 6 opens GestureImageActivity. Any other value opens nothing.
        if (this.activity.pendingAction == 1) {
            intent = (new Intent()).setClass(this.activity, LwpMainActivitySettings.class);
            this.activity.startActivity(intent);
        }

        if (this.activity.pendingAction == 2) {
            intent = (new Intent()).setClass(this.activity, AppsGallerySocial.class);
            this.activity.startActivity(intent);
        }

        if (this.activity.pendingAction == 3) {
            intent = (new Intent()).setClass(this.activity, TBDGestureImageActivity.class);
            this.activity.startActivity(intent);
        }
        if (this.activity.pendingAction == 4) {
            intent = (new Intent()).setClass(this.activity, SMSAndroidListViewActivity.class);
            this.activity.startActivity(intent);
        }
        if (this.activity.pendingAction == 5) {
            intent = (new Intent()).setClass(this.activity, AppsGallerySocial2.class);
            this.activity.startActivity(intent);
        }
        if (this.activity.pendingAction == 6) {
            intent = (new Intent()).setClass(this.activity, GestureImageActivity.class);
            this.activity.startActivity(intent);
        }
        if (this.activity.pendingAction == 7) {
            intent = (new Intent()).setClass(this.activity, FrLoadTree.class);
            this.activity.startActivity(intent);
        }
        // A new request follows every close, so an ad can be ready for the next gated click,
        // because each loaded interstitial is shown once.
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A failed load starts another request straight away, with no delay or retry count in this
        // method.
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // adLoaded is set only when the ad reports it is loaded; this class never sets it back to
        // 0.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.adLoaded = 1;
        }
    }
}
