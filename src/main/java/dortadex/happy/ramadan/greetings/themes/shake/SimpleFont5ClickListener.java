/*
 * On click, loads txt5.ttf from the app assets, applies it to the activity's textPreview and keeps
 * it in the static defaultTypeface field, which all instances share.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Typeface;
import android.view.View;

final class SimpleFont5ClickListener implements View.OnClickListener {
    final AppFrbgSimpleActivity activity;

    SimpleFont5ClickListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "txt5.ttf");
        this.activity.textPreview.setTypeface(typeface);
        AppFrbgSimpleActivity.defaultTypeface = typeface;
    }
}
