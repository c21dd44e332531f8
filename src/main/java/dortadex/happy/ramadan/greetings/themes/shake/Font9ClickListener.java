/*
 * A tap loads the asset font txt9.ttf onto the activity's textView and records it in the static
 * customTypeface.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Typeface;
import android.view.View;

final class Font9ClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;

    Font9ClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt9.ttf");
        this.activity.textView.setTypeface(typeface);
        // Each tap overwrites it, so it holds the font that was tapped last.
        TBDGestureImageActivity.customTypeface = typeface;
    }
}
