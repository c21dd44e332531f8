/*
 * On click, loads txt7.ttf from the app assets, sets it on the activity's textView and records it
 * in the static customTypeface field, which every instance shares.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Typeface;
import android.view.View;

final class Font7ClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;

    Font7ClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt7.ttf");
        this.activity.textView.setTypeface(typeface);
        TBDGestureImageActivity.customTypeface = typeface;
    }
}
