package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The editors' save button: draws the gesture frame (the picture with its frame and layers) into
 * a JPEG under external storage/appName/ and records its name where that editor's set() and
 * shares() read it (fileName or outputFileName).
 */
final class SaveClickListener implements View.OnClickListener {
    final AppFrbgSimpleActivity frameActivity;
    final TBDGestureImageActivity effectsActivity;

    SaveClickListener(AppFrbgSimpleActivity activity) {
        this.frameActivity = activity;
        this.effectsActivity = null;
    }

    SaveClickListener(TBDGestureImageActivity activity) {
        this.frameActivity = null;
        this.effectsActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (frameActivity != null) {
            frameActivity.fileName = save(frameActivity, frameActivity.gestureFrame, frameActivity.appName,
                    frameActivity.fileName);
        } else {
            effectsActivity.outputFileName = save(effectsActivity, effectsActivity.gestureFrame, effectsActivity.appName,
                    effectsActivity.outputFileName);
        }
    }

    /**
     * Returns the saved file's name, or lastName when the frame could not be drawn or written.
     */
    private static String save(Activity activity, View frame, String appName, String lastName) {
        try {
            Bitmap b = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            frame.draw(new Canvas(b));
            File rootDirectory = new File(Environment.getExternalStorageDirectory() + "/" + appName + "/");
            rootDirectory.mkdirs();
            // A millisecond timestamp gives each save a new file; the latest save is the one set
            // and shared.
            String name = Long.toString(System.currentTimeMillis()) + ".jpg";
            File file = new File(rootDirectory, name);
            FileOutputStream fOut = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Toast.makeText(activity.getApplicationContext(), "File is Saved in  " + file,
                    Toast.LENGTH_SHORT).show();
            return name;
        } catch (Exception e) {
            Log.e("save", "picture not saved", e);
            return lastName;
        }
    }
}
