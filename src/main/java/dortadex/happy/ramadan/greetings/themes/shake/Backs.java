package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen whose imageview1 stores camera 1 in the "cam" preferences (CamPrefListener).
 */
public class Backs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backs);
        findViewById(R.id.imageview1).setOnClickListener(new CamPrefListener(this));
    }
}
