/*
 * When the result dialog's button is pressed, stores the crop path and a marker in the "Score"
 * preferences. It then closes the dialog and finishes CropActivity with RESULT_OK, carrying the
 * same path under "cpath".
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class AddPhotoClickListener implements DialogInterface.OnClickListener {
    final CropHandler handler;

    AddPhotoClickListener(CropHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity comes from CropHandler's weak reference, so it must still be alive when the
        // dialog is clicked.
        CropActivity activity = (CropActivity) handler.activityRef.get();
        SharedPreferences prefs = activity.getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("new", 11);
        editor.putString("cpath", CropActivity.croppedImagePath);
        // commit writes synchronously, so the stored path is on disk before the activity finishes.
        editor.commit();
        dialog.cancel();
        try {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("cpath", CropActivity.croppedImagePath);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        } catch (ActivityNotFoundException anfe) {

        }
    }
}
