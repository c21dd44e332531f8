/*
 * Flips the stored fall direction between "down" and "top" under key falldown in the cube2settings
 * preferences, and updates the settings screen's label to match. The current value is read from
 * storage on each click, so toggleState is rebuilt from it rather than carried over from the last
 * click.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class FallDirectionToggleListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;

    FallDirectionToggleListener(LwpMainActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        SharedPreferences prefs = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // A missing key counts as "down", so the first click stores "top" and shows "Falls Bottom
        // to top".
        String state = prefs.getString("falldown", "down");
        if (state.equals("down")) {
            this.activity.toggleState = 0;
        } else {
            this.activity.toggleState = 1;
        }

        if (this.activity.toggleState == 0) {
            this.activity.fallDirectionText.setText("Falls Bottom to top");
            this.activity.toggleState = 1;
            SharedPreferences prefs2 = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsedit = prefs2.edit();
            prefsedit.putString("falldown", "top");
            // commit writes synchronously, so the next click reads the value just stored.
            prefsedit.commit();
        } else {
            this.activity.fallDirectionText.setText("Falls Top to  Bottom");
            SharedPreferences prefs2 = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsedit = prefs2.edit();
            prefsedit.putString("falldown", "down");
            prefsedit.commit();
            this.activity.toggleState = 0;
        }
    }
}
