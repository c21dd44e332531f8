/*
 * On a click it only dismisses the dialog it was built with, leaving the editor's items and the
 * dialog's preview text as they were.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the text dialog without adding anything.
 */
final class TextCancelClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;
    final Dialog dialog;

    TextCancelClickListener(TBDGestureImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
