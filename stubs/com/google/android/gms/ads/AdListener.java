// Stand-in for the ad service's listener: the callbacks the app overrides, all empty by default.
// With this stand-in no ad ever loads, so none of them is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
