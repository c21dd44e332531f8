/*
 * Flips the falls key in cube2settings between "enable" and "disable". It then sets the settings
 * screen's label to offer the opposite action. The branch depends on the stored value read at
 * click time, not on toggleState.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class StarsFallToggleListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;

    StarsFallToggleListener(LwpMainActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        SharedPreferences prefs = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // A missing key reads as "enable", so the first click stores "disable" and the label
        // becomes "Enable Stars Fall".
        String state = prefs.getString("falls", "enable");
        if (state.equals("enable")) {
            this.activity.toggleState = 0;
        } else {
            this.activity.toggleState = 1;
        }

        if (this.activity.toggleState == 0) {
            this.activity.starsFallToggleText.setText("Enable Stars Fall");
            this.activity.toggleState = 1;
            SharedPreferences prefs2 = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsedit = prefs2.edit();
            prefsedit.putString("falls", "disable");
            // commit writes synchronously before the method returns.
            prefsedit.commit();
        } else {
            this.activity.starsFallToggleText.setText("Disable Stars Fall");
            SharedPreferences prefs2 = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsedit = prefs2.edit();
            prefsedit.putString("falls", "enable");
            prefsedit.commit();
            this.activity.toggleState = 0;
        }
    }
}
