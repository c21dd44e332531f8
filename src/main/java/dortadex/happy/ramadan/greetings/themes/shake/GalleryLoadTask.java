/*
 * Builds GaleryList's GalleryAdapter off the main thread while a progress dialog is shown.
 * onPreExecute creates the dialog and doInBackground stores the adapter in the activity.
 * onPostExecute then attaches it to the grid and dismisses the dialog, so the dialog field must be
 * set before onPostExecute runs.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class GalleryLoadTask extends AsyncTask {
    final GaleryList activity;
    private ProgressDialog progressDialog = null;

    GalleryLoadTask(GaleryList activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] params) {
        activity.adapter = new GalleryAdapter(activity, GaleryList.imagePaths, activity.thumbSize);
        return null;
    }

    protected final void onCancelled() {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj) {
        activity.gridView.setAdapter(activity.adapter);
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, null, "Loading ....");
        super.onPreExecute();
    }
}
