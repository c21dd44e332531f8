/*
 * Toggles the shake setting under key ownkiss in cube2settings between "shake" and "bg31". It also
 * updates the settings screen's label and shows a short toast. The branch depends only on the
 * value read at click time, and toggleState is reset from it before it is changed.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class ShakeToggleListener implements View.OnClickListener {
    final LwpMainActivitySettings activity;

    ShakeToggleListener(LwpMainActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        SharedPreferences prefs = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // A missing key reads as "shake". Any value other than "shake", not only "bg31", takes the
        // second branch, which stores "shake".
        String state = prefs.getString("ownkiss", "shake");
        if (state.equals("shake")) {
            this.activity.toggleState = 0;
        } else {
            this.activity.toggleState = 1;
        }

        if (this.activity.toggleState == 0) {
            // Example: with "shake" stored, this branch runs, stores "bg31" and leaves toggleState
            // at 1.
            this.activity.shakeToggleText.setText("Enable Shake: On");
            this.activity.toggleState = 1;
            Toast.makeText(this.activity.getApplicationContext(), "Enable Shake:  Stops", Toast.LENGTH_SHORT).show();


            SharedPreferences prefs2 = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsedit = prefs2.edit();
            prefsedit.putString("ownkiss", "bg31");
            // commit writes synchronously, so the next click reads the value just stored.
            prefsedit.commit();
        } else {
            this.activity.shakeToggleText.setText("Disable Shake: Off");

            SharedPreferences prefs2 = this.activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsedit = prefs2.edit();
            prefsedit.putString("ownkiss", "shake");
            prefsedit.commit();
            this.activity.toggleState = 0;
            Toast.makeText(this.activity.getApplicationContext(), "Enable Shake:  Activate", Toast.LENGTH_SHORT).show();
        }
    }
}
