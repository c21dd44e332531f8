/*
 * Starts the Change activity with an explicit intent on every click, using the home activity as
 * the context to launch it from.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

/** Opens the Change screen. */
final class MainChangeListener implements View.OnClickListener {
    final MainActivity activity;

    MainChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, Change.class));
    }
}
