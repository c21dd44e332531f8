/*
 * On click, loads txt6.ttf from the app assets, sets it on the activity's textView and records it
 * in the static customTypeface field, which all instances share.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Typeface;
import android.view.View;

final class Font6ClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;

    Font6ClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt6.ttf");
        this.activity.textView.setTypeface(typeface);
        TBDGestureImageActivity.customTypeface = typeface;
    }
}
