/*
 * Handler for CropActivity that holds the activity only through a weak reference. Message what 3,
 * which SaveCropRunnable sends after saving, dismisses the shared progress dialog. It then shows a
 * dialog whose single button runs AddPhotoClickListener, which reads activityRef from this
 * handler; other codes do nothing.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CropHandler extends Handler {
    WeakReference activityRef;

    CropHandler(CropActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message inputMessage) {
        super.handleMessage(inputMessage);
        CropActivity activity = (CropActivity) activityRef.get();
        switch (inputMessage.what)
        {
            case 3:
            {
                CropActivity.progressDialog.dismiss();
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle(("Final Cropped Image"));
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.setPositiveButton("Add Photo for Photo College", new AddPhotoClickListener(this));
                AlertDialog dialog = alertDialog.create();
                dialog.show();
            }
        }
    }
}
