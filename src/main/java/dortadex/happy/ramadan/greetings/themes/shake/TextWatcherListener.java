/*
 * Keeps the activity's preview text view equal to the dialog's edit field; of the three watcher
 * callbacks only onTextChanged acts.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Mirrors every edit of the text dialog's field into its preview.
 */
final class TextWatcherListener implements TextWatcher {
    final TBDGestureImageActivity activity;
    final EditText editText;

    TextWatcherListener(TBDGestureImageActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies the field's whole text rather than the changed range s, so typing, deleting and
        // setText calls all leave the preview matching the field.
        this.activity.textView.setText(this.editText.getText().toString());
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
