/*
 * Handles two buttons of the Change screen. Back finishes the activity. exit_btn renders the whole
 * window into a bitmap, writes it as a JPEG and opens a share chooser for it. The capture uses the
 * owner's folderName, contentView and controlsView fields, and it restores the hidden controls
 * after both the success path and the caught-failure paths.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ExitShareListener implements View.OnClickListener {
    final Change owner;
    ExitShareListener(Change change) {
        this.owner = change;
    }
    @Override
    public final void onClick(View v) {
        switch(v.getId()) {
            case R.id.exit_btn:
                // The buttons and controls are set invisible before the root view is captured,
                // so they stay out of the image, and are made visible again afterwards.
                Button back_btn = (Button)this.owner.findViewById(R.id.Back);
                back_btn.setVisibility(View.INVISIBLE);
                Button exit_btn = (Button)this.owner.findViewById(R.id.exit_btn);
                exit_btn.setVisibility(View.INVISIBLE);
                Button exitWallButton = (Button)this.owner.findViewById(R.id.exit_wall);
                exitWallButton.setVisibility(View.INVISIBLE);
                this.owner.controlsView.setVisibility(View.INVISIBLE);
                // The root view covers the whole window, not just contentView, so everything on
                // screen that is still visible ends up in the bitmap.
                View rootView = this.owner.contentView.getRootView();
            rootView.setDrawingCacheEnabled(true);
            rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rootView.buildDrawingCache(true);
            Bitmap b = rootView.getDrawingCache();
            BitmapDrawable mainBackground = new BitmapDrawable(b);
            String state = Environment.getExternalStorageState();
            String filePath;
            // When external storage is not mounted, the image goes under the app's private files
            // directory instead.
            if (Environment.MEDIA_MOUNTED.equals(state))
            {
                filePath = Environment.getExternalStorageDirectory().toString();

            }
            else
            {
                filePath = this.owner.getFilesDir().getAbsolutePath();
            }
            // nanoTime only gives a file name that is unlikely to repeat; it is not a clock time.
            long nanos = System.nanoTime();

            // For example, with external storage at /storage/emulated/0 and folderName "cards",
            // the path is /storage/emulated/0/cards/123456789.jpg. The folder is not created here,
            // so if it is missing FileOutputStream throws FileNotFoundException and the "not
            // found" toast appears.
            String SaveImageName = filePath  + "/" + this.owner.folderName  + "/" +  nanos+ ".jpg" ;
            boolean saved = false;
            try {
                Environment.getExternalStorageDirectory();
                FileOutputStream oStream = new FileOutputStream(SaveImageName);
                // Quality is 90 on the 0 to 100 scale. saved is set only once the stream has been
                // flushed and closed without an exception.
                b.compress(Bitmap.CompressFormat.JPEG, 90, oStream);
                oStream.flush();
                oStream.close();
                saved = true;
            }

            catch (FileNotFoundException e) {
                Toast.makeText(this.owner, "not found", Toast.LENGTH_SHORT)
                        .show();
                e.printStackTrace();
            }
            catch (IOException e) {
                Toast.makeText(this.owner, "io exception", Toast.LENGTH_SHORT)
                        .show();
            }
            // The path toast and the share below run only when the image was saved.
            if (saved) {
                Toast.makeText(this.owner, SaveImageName, Toast.LENGTH_SHORT)
                        .show();
                Intent shareIntent = new Intent(Intent.ACTION_SEND, Uri
                        .parse("mms://"));
                shareIntent.setType("image/jpeg");

                Uri uri = Uri.parse("file://" + SaveImageName);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                this.owner.startActivity(Intent.createChooser(shareIntent,
                        "MMS:"));
            }

            // Runs after the success path and after either caught failure, putting back every view
            // that was hidden before the capture.
            back_btn.setVisibility(View.VISIBLE);
            exit_btn.setVisibility(View.VISIBLE);
            exitWallButton.setVisibility(View.VISIBLE);
            this.owner.controlsView.setVisibility(View.VISIBLE);
            break;
            case R.id.Back:
                this.owner.finish();
                break;
            default:
        }
    }
}
