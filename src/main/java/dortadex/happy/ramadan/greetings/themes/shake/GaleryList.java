package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the pictures the editors saved under external storage/<app_name>/, with a check box on
 * each thumbnail. A tap opens GaleryListImageshow at that picture.
 */
public class GaleryList extends Activity {
    static String[] imagePaths = new String[0];
    GalleryAdapter adapter;
    GridView gridView;
    int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galerylist);
        gridView = (GridView) findViewById(R.id.gridView);
        thumbSize = getResources().getDisplayMetrics().widthPixels / 3;
        imagePaths = listImages(new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/"));
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        new GalleryLoadTask(this).execute();
    }

    /** The files in dir, sorted by name; none when it does not exist yet. */
    static String[] listImages(File dir) {
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) paths.add(file.getAbsolutePath());
            }
        }
        String[] result = paths.toArray(new String[0]);
        Arrays.sort(result);
        return result;
    }
}
