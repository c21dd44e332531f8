/*
 * Opens GaleryListImageshow for a tapped grid cell. It passes the cell position as "pos" and the
 * whole static GaleryList.imagePaths array as "patharr", so the viewer can page through every
 * image.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GaleryList activity;

    GalleryItemClickListener(GaleryList activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent myIntent = new Intent(activity, GaleryListImageshow.class);
        myIntent.putExtra("pos", position);
        myIntent.putExtra("patharr", GaleryList.imagePaths);
        activity.startActivity(myIntent);
    }
}
