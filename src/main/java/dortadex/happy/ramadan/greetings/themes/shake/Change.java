package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

/** A picture screen: exit_btn saves the whole screen in folderName and offers it by MMS; Back closes it. */
public class Change extends Activity {
    View contentView;
    View controlsView;
    String folderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change);
        contentView = findViewById(R.id.contentView);
        controlsView = findViewById(R.id.controlsView);
        folderName = getString(R.string.app_name);
        // ExitShareListener does not create the folder it saves into: external storage, else the files dir.
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : getFilesDir();
        new File(root, folderName).mkdirs();
        ExitShareListener listener = new ExitShareListener(this);
        findViewById(R.id.exit_btn).setOnClickListener(listener);
        findViewById(R.id.Back).setOnClickListener(listener);
    }
}
