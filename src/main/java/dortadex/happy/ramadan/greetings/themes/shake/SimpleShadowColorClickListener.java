package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The text dialog's shadow colour: textMode 1 makes onColorPicked colour the text's shadow.
 * The wheel starts from the last pick stored under "color".
 */
final class SimpleShadowColorClickListener implements View.OnClickListener {
    final AppFrbgSimpleActivity activity;

    SimpleShadowColorClickListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.textMode = 1;
        int color = PreferenceManager.getDefaultSharedPreferences(this.activity).getInt("color", Color.WHITE);
        new ColorPickerDialog(this.activity, this.activity, color).show();
    }
}
