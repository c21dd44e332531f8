/*
 * A tap loads the asset font txt11.ttf onto the activity's textView and records it in the static
 * customTypeface.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Typeface;
import android.view.View;

final class Font11ClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;

    Font11ClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt11.ttf");
        this.activity.textView.setTypeface(typeface);
        // Each tap overwrites it, so it holds the font that was tapped last.
        TBDGestureImageActivity.customTypeface = typeface;
    }
}
