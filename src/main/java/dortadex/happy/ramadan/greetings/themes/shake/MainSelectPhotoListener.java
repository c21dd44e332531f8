/*
 * Opens the SelectPhoto screen from MainActivity at once, with no ad gate and no extras in the
 * intent.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;

final class MainSelectPhotoListener implements View.OnClickListener {
    final MainActivity activity;

    MainSelectPhotoListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, SelectPhoto.class));
    }
}
