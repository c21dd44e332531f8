/*
 * Handles interstitial ad events through fields shared with the settings activity. When the ad
 * closes, the activity's pendingScreen selects which screen to launch, and a new ad request is
 * issued. A failed load also triggers a new request at once. adReady is set to 1 once the
 * activity's interstitial reports it is loaded.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

/**
 * AdEventListener for the current interstitial ad, handles closes.
 */
final class InterstitialAdListener extends AdEventListener {
    final LwpMainActivitySettings activity;

    /**
     * Creates the listener for the activity's interstitial ad.
     *
     * @param lwpActivitySettings
     *            activity that owns the interstitial ad
     */
    InterstitialAdListener(LwpMainActivitySettings lwpActivitySettings, Context context) {
        // The context goes to AdEventListener; the activity is kept for launching screens and
        // reaching its interstitialAd and flags.
        super(context);
        this.activity = lwpActivitySettings;
    }

    @Override
    public final void onAdClosed() {
        // pendingScreen picks the screen opened after the ad closes. Values 1 to 7 each open
        // one activity, and any other value opens nothing.
        if (activity.pendingScreen == 1) {
            Intent i = new Intent().setClass(activity, Backs.class);
            activity.startActivity(i);
        }
        if (activity.pendingScreen == 2) {
            Intent i = new Intent().setClass(activity, AppsGallerySocial.class);
            activity.startActivity(i);
        }
        if (activity.pendingScreen == 3) {
            Intent i = new Intent().setClass(activity, TBDGestureImageActivity.class);
            activity.startActivity(i);
        }
        if (activity.pendingScreen == 4) {
            Intent i = new Intent().setClass(activity, SMSAndroidListViewActivity.class);
            activity.startActivity(i);
        }
        if (activity.pendingScreen == 5) {
            Intent i = new Intent().setClass(activity, AppsGallerySocial2.class);
            activity.startActivity(i);
        }
        if (activity.pendingScreen == 6) {
            Intent i = new Intent().setClass(activity, GestureImageActivity.class);
            activity.startActivity(i);
        }
        if (activity.pendingScreen == 7) {
            Intent i = new Intent().setClass(activity, FrLoadTree.class);
            activity.startActivity(i);
        }


        // An interstitial can be shown only once, so a fresh request follows every close.
        // pendingScreen is left unchanged here and keeps its value for the next close unless the
        // activity changes it.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A failed load is followed at once by a new request on the same interstitial.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();

        // The flag is set only when the interstitial itself reports loaded; adReady is never set
        // back from 1 here.
        if (activity.interstitialAd.isLoaded()) {
            activity.adReady = 1;
        }
    }
}
