/*
 * When a spinner item is picked in MainActivityT, it makes that item the selection and key prefix,
 * and sets resetFlag to 1. It also clears the text view and both stored text strings.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class TextSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final MainActivityT activity;

    TextSpinnerSelectedListener(MainActivityT activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // position indexes spinnerItems directly, so the spinner's adapter has to list the same
        // items in the same order.
        this.activity.selectedItem = this.activity.spinnerItems[position];
        // The maps are looked up under keyPrefix, and clearing the field reseeds the history.
        this.activity.keyPrefix = this.activity.selectedItem;
        this.activity.resetFlag = 1;
        ((TextView) this.activity.findViewById(R.id.texts)).setText("");
        this.activity.currentText = "";
        this.activity.savedText = "";
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}
