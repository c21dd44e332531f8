/*
 * Reads the tapped row's adapter item as text via toString, stores it in the activity's
 * selectedItem field, then hands it to the activity's shareText method.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;
import android.widget.AdapterView;

/// Shares the text of the list row the user taps.
final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final SMSAndroidListViewActivity activity;

    ShareItemClickListener(SMSAndroidListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the adapter directly; a null item would throw on toString.
        String text = this.activity.listView.getAdapter().getItem(position).toString();
        this.activity.selectedItem = text;
        this.activity.shareText(text);
    }
}
