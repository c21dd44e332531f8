/*
 * Opens a chooser to send the image last saved by SaveImageClickListener. It rebuilds the path
 * from the external storage root, activity.folderName and activity.fileName, and attaches it as a
 * file URI stream with subject and text extras. Any exception while building or launching the
 * intent is caught and shown as a "Share failed" toast.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ShareImageClickListener implements View.OnClickListener {
    final GestureImageActivity activity;

    ShareImageClickListener(GestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpg");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + activity.getPackageName() + "");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Example Studio");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Thanks");
            // This must match the directory and name SaveImageClickListener wrote, so both use the
            // same activity fields.
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + activity.folderName + "/", activity.fileName));
            Log.d("imageopen", "" + activity.fileName);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(sendIntent, "Send Email"));
        } catch (Exception e) {
            Toast.makeText(activity, "Share failed", Toast.LENGTH_SHORT).show();
        }
    }
}
