/*
 * Opens FrGaleryListImageshow for a tapped item. It passes the position as "pos" and FrLoadTree's
 * own imagePaths array as "patharr", so the viewer starts at that image and can page through the
 * rest.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TreeItemClickListener implements AdapterView.OnItemClickListener {
    final FrLoadTree activity;

    TreeItemClickListener(FrLoadTree activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent myIntent = new Intent(activity, FrGaleryListImageshow.class);
        myIntent.putExtra("pos", position);
        myIntent.putExtra("patharr", activity.imagePaths);
        activity.startActivity(myIntent);
    }
}
