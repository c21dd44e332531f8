/*
 * Saves the composed view as a JPEG and registers it with the media store. It captures the frame
 * layout's drawing cache and writes it under the external storage folder named by
 * activity.folderName, with a millisecond-timestamp name. That name is stored in
 * activity.fileName, which ShareImageClickListener uses to locate the file. A toast reports
 * success or failure.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveImageClickListener implements View.OnClickListener {
    final GestureImageActivity activity;

    SaveImageClickListener(GestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The views are looked up again on each click, so activity.imageView is refreshed too
        // before capture.
        activity.frameLayout = (FrameLayout) activity.findViewById(R.id.iv_gesture1);
        activity.imageView = (ImageView) activity.findViewById(R.id.imageView1);
        activity.frameLayout.setDrawingCacheEnabled(true);
        Bitmap b = activity.frameLayout.getDrawingCache();
        new BitmapDrawable(b);

        File rootDirectory;
        File file;
        FileOutputStream fOut = null;
        try {
            rootDirectory = new File(Environment.getExternalStorageDirectory() + "/" + activity.folderName + "/");
            rootDirectory.mkdirs();
            activity.fileName = "no";
            // The name is set before writing, so after a failed save it still names the attempted
            // file.
            activity.fileName = Long.toString(System.currentTimeMillis()) + ".jpg";
            Log.d("image", "" + activity.fileName);
            file = new File(rootDirectory, activity.fileName);

            fOut = new FileOutputStream(file);

            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
            Toast.makeText(activity.getApplicationContext(), "File is Saved in  " + file, 1000).show();
            Log.d("post wall", String.valueOf(b));
            // Disabling the cache discards the captured bitmap so the next click captures a fresh
            // drawing; the catch block does the same.
            activity.frameLayout.setDrawingCacheEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
            if (fOut != null) {
                try { fOut.close(); } catch (IOException closeError) { }
            }
            activity.frameLayout.setDrawingCacheEnabled(false);
            Toast.makeText(activity.getApplicationContext(), "File is not Saved", 1000).show();
        }
    }
}
