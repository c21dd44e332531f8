/*
 * Click handler for MainActivity that does nothing when clicked; it stores the activity but never
 * reads it.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class MainNoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
    }
}
