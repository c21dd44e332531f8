/*
 * Fills the frames layout with one tappable image for each frame drawable sb1 to sb35 and tags
 * each image with its number. onClick reads that tag back and starts AppFrbgSimpleActivity with it
 * as the extra "banner".
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Frame chooser: lists the frames sb1..sb35; a tap opens the frame editor with that frame's
 * number as the extra "banner".
 */
public class AppsGallerySocial extends Activity implements View.OnClickListener {

    static final int FRAME_COUNT = 35;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appsgallerysocial);
        LinearLayout frames = (LinearLayout) findViewById(R.id.frames);
        for (int n = 1; n <= FRAME_COUNT; n++) {
            ImageView frame = new ImageView(this);
            // Drawables are looked up by name at run time, so a frame number with no matching sbN
            // drawable gets resource id 0 rather than a build error.
            frame.setImageResource(getResources().getIdentifier("sb" + n, "drawable", getPackageName()));
            frame.setContentDescription("Frame " + n);
            frame.setTag(n);
            frame.setOnClickListener(this);
            frames.addView(frame);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, AppFrbgSimpleActivity.class);
        // The tag is the number set in onCreate, so tapping the image for sb7 sends 7.
        intent.putExtra("banner", (Integer) view.getTag());
        startActivity(intent);
    }
}
