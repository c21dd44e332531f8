/*
 * Displays the picture at "pos" in the "patharr" paths and wires the next and previous buttons to
 * listeners that receive this activity. imagePaths and position are kept on the activity for those
 * listeners.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows one saved picture ("patharr" at "pos"); next and previous step through the others. */
public class GaleryListImageshow extends Activity {
    String[] imagePaths;
    int position;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galery_imageshow);
        imageView = (ImageView) findViewById(R.id.imageView);
        imagePaths = getIntent().getStringArrayExtra("patharr");
        position = getIntent().getIntExtra("pos", 0);
        // Both extras are needed: pos defaults to 0 and must index into patharr.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths[position]));
        findViewById(R.id.next).setOnClickListener(new NextImageClickListener(this));
        findViewById(R.id.previous).setOnClickListener(new PrevImageClickListener(this));
    }
}
