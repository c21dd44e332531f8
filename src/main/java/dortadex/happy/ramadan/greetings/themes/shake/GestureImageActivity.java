/*
 * Inflates the frame screen and gives each of its fourteen buttons (bg1 to bg12, save and share)
 * its own listener object built with this activity. Applying a background, saving and sharing
 * happen inside those listeners rather than here, so this activity only supplies the views and
 * names they work with.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The frame screen: frames bg1..bg12 behind imageView1; save writes iv_gesture1 as a JPEG in
 * folderName, share offers the last save.
 */
public class GestureImageActivity extends Activity {
    FrameLayout frameLayout;
    ImageView imageView;
    String folderName;
    /**
     * fileName is not assigned anywhere in this class, so it stays null until code outside it sets
     * a value.
     */
    String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_frame);
        // The cast has to match the view type that gesture_frame declares for iv_gesture1; if the
        // layout changed that view to another type, this line would throw ClassCastException.
        frameLayout = (FrameLayout) findViewById(R.id.iv_gesture1);
        imageView = (ImageView) findViewById(R.id.imageView1);
        // The folder name comes from the app_name resource, so the directory follows whatever app
        // name the device's locale resolves.
        folderName = getString(R.string.app_name);
        // The views are looked up only after setContentView, so each listener is built once the
        // layout exists and receives this activity.
        findViewById(R.id.bg1).setOnClickListener(new Background1ClickListener(this));
        findViewById(R.id.bg2).setOnClickListener(new Background2ClickListener(this));
        findViewById(R.id.bg3).setOnClickListener(new Background3ClickListener(this));
        findViewById(R.id.bg4).setOnClickListener(new Background4ClickListener(this));
        findViewById(R.id.bg5).setOnClickListener(new Background5ClickListener(this));
        findViewById(R.id.bg6).setOnClickListener(new Background6ClickListener(this));
        findViewById(R.id.bg7).setOnClickListener(new Background7ClickListener(this));
        findViewById(R.id.bg8).setOnClickListener(new Background8ClickListener(this));
        findViewById(R.id.bg9).setOnClickListener(new Background9ClickListener(this));
        findViewById(R.id.bg10).setOnClickListener(new Background10ClickListener(this));
        findViewById(R.id.bg11).setOnClickListener(new Background11ClickListener(this));
        findViewById(R.id.bg12).setOnClickListener(new Background12ClickListener(this));
        findViewById(R.id.gesture_save).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.gesture_share).setOnClickListener(new ShareImageClickListener(this));
    }
}
