package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the text dialog without adding anything.
 */
final class CancelClickListener2 implements View.OnClickListener {
    final TBDGestureImageActivity activity;
    final Dialog dialog;

    CancelClickListener2(TBDGestureImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
