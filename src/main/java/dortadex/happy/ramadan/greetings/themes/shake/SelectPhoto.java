package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.os.Bundle;

/**
 * Chooser of the frame camera: each choice stores its camera in the "cam" preferences and opens
 * MyCuteTeddyCamera.
 */
public class SelectPhoto extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_photo);
        findViewById(R.id.camera_one).setOnClickListener(new SelectCameraOneListener(this));
        findViewById(R.id.camera_two).setOnClickListener(new SelectCameraTwoListener(this));
    }
}
