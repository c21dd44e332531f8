/*
 * Lists the files in external storage/foruframes/ in name order through GaleryList.listImages. It
 * builds a GalleryAdapter of thumbnails a third of the screen width wide and hands item taps to
 * TreeItemClickListener.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;

/** Grid of the frame camera's pictures in external storage/foruframes/. */
public class FrLoadTree extends Activity {
    String[] imagePaths;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galerylist);
        gridView = (GridView) findViewById(R.id.gridView);
        imagePaths = GaleryList.listImages(new File(Environment.getExternalStorageDirectory() + "/foruframes/"));
        // The adapter decodes every thumbnail in its constructor, here on the UI thread; a missing
        // folder gives an empty grid.
        gridView.setAdapter(new GalleryAdapter(this, imagePaths, getResources().getDisplayMetrics().widthPixels / 3));
        gridView.setOnItemClickListener(new TreeItemClickListener(this));
    }
}
