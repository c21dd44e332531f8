/*
 * On click, loads the txt5.ttf font from the app assets, applies it to the activity's textView and
 * stores it in the static customTypeface field, which all instances share.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Typeface;
import android.view.View;

final class Font5ClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;

    Font5ClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt5.ttf");
        this.activity.textView.setTypeface(typeface);
        TBDGestureImageActivity.customTypeface = typeface;
    }
}
