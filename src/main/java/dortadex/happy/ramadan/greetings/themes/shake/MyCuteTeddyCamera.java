package dortadex.happy.ramadan.greetings.themes.shake;

import android.os.Bundle;

/**
 * The camera screen that SelectPhoto opens. CameraPollThread waits while running, up to timeout.
 */
public class MyCuteTeddyCamera extends CameraActivity {
    boolean running;
    int timeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = true;
        timeout = 1000;
        new CameraPollThread(this).start();
        findViewById(R.id.camera_root).setOnClickListener(new CameraClickListener(this));
    }
}
