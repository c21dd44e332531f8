package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The text dialog's font colour: textMode 0 makes onColorPicked colour the glyphs.
 * The wheel starts from the last pick stored under "color".
 */
final class SimpleFontColorClickListener implements View.OnClickListener {
    final AppFrbgSimpleActivity activity;

    SimpleFontColorClickListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.textMode = 0;
        int color = PreferenceManager.getDefaultSharedPreferences(this.activity).getInt("color", Color.WHITE);
        new ColorPickerDialog(this.activity, this.activity, color).show();
    }
}
