package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Base of the app's ad listeners; keeps the context it was made for.
 */
class AdEventListener extends AdListener {
    final Context context;

    AdEventListener(Context context) {
        this.context = context;
    }
}
