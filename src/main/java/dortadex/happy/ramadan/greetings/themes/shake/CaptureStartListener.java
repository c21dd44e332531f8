/*
 * Click handler that creates and starts a new CapturePictureTask on every click, because an
 * AsyncTask instance can be executed only once.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;

final class CaptureStartListener implements View.OnClickListener {
    final CameraActivity activity;
    CaptureStartListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CapturePictureTask task = new CapturePictureTask(this.activity, this.activity.getApplicationContext());
        task.execute();
    }
}
