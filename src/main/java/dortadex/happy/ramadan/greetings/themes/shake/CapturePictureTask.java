/*
 * Runs one camera capture through an AsyncTask. onPreExecute shows a spinner dialog and stores it
 * in the activity's progressDialog field. doInBackground asks the activity's camera to take a
 * picture using the activity's three callbacks, and onPostExecute dismisses the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public final class CapturePictureTask extends AsyncTask<Void, Void, Void> {
    final CameraActivity activity;
    Context context;

    public CapturePictureTask(CameraActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // takePicture returns without waiting for the image. The shutter, raw and JPEG callbacks
        // are delivered later by the camera.
        this.activity.camera.takePicture(this.activity.shutterCallback, this.activity.rawCallback, this.activity.jpegCallback);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage(" Loading Image.....");
        this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activity.progressDialog.show();
        super.onPreExecute();
    }
}
