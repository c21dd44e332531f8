/*
 * Handles the JPEG data of a capture. It closes the progress dialog, decodes the image, copies it
 * into a mutable bitmap and records its size in CameraActivity's static photoWidth and
 * photoHeight. With external storage mounted, it draws the chosen frame over the photo, saves it
 * as a timestamped JPEG in the foruframes folder and opens an email share chooser. Otherwise it
 * saves the unframed photo as a PNG in the app's files directory. Finally it restarts the preview
 * and frees both bitmaps.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SavePictureCallback implements Camera.PictureCallback {
    final CameraActivity activity;
    SavePictureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        this.activity.progressDialog.dismiss();
        Bitmap savePhoto = BitmapFactory.decodeByteArray(data,
                0,  data.length);
        CameraActivity.photoWidth = savePhoto.getWidth();
        CameraActivity.photoHeight = savePhoto.getHeight();
        // decodeByteArray returns an immutable bitmap, so the photo is copied onto a new ARGB_8888
        // bitmap that a Canvas can draw the frame onto.
        Bitmap mutablePhoto = Bitmap.createBitmap(CameraActivity.photoWidth, CameraActivity.photoHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutablePhoto);
        canvas.drawBitmap(savePhoto, 0, 0, null);
        // Bounds equal to the photo size stretch the frame over the whole image, whatever the
        // frame's own proportions.
        this.activity.frameDrawable.setBounds(0, 0, CameraActivity.photoWidth, CameraActivity.photoHeight);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            this.activity.frameDrawable.draw(canvas);
            File folder = new File(Environment.getExternalStorageDirectory()
                    + "/foruframes/");
            folder.mkdirs();
            // File names are the current time in milliseconds, so a capture within the same
            // millisecond as the previous one overwrites it.
            String SaveImageName = Long.toString(System
                    .currentTimeMillis())
                    + ".jpg";
            Log.d("image", SaveImageName);
            File imageFile = new File(folder, SaveImageName);

            try {
                FileOutputStream oStream = new FileOutputStream(imageFile);
                mutablePhoto.compress(Bitmap.CompressFormat.JPEG, 80, oStream);
                Log.d("nrrrrrrrrrrrrrrrrrrrrrrrrrrro", "nnnnnnnnnnnnno");
                // Share failures are caught and logged here, so the stream below is still flushed
                // and closed.
                try {
                    Intent email = new Intent(
                            Intent.ACTION_SEND);
                    email.setType("image/jpg");
                    email.putExtra(
                            Intent.EXTRA_EMAIL,
                            "https://play.google.com/store/search?q=examplestudio.diwaliphotoframe");
                    email.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Valentains Day Camera & More apps by Sample Studio");
                    email.putExtra(Intent.EXTRA_TEXT,
                            "Happy Valentains Day");

                    // Points to the same file as imageFile, rebuilt from the same parts.
                    File sharedFile = new File(
                            Environment.getExternalStorageDirectory()
                                    + "/foruframes/", SaveImageName);
                    Uri uri = Uri.fromFile(sharedFile);
                    Log.d("imageopen", SaveImageName);
                    email.putExtra(Intent.EXTRA_STREAM, uri);
                    this.activity.startActivity(Intent.createChooser(email,
                            "Send Email"));

                }
                catch (Exception exi) {
                    Log.d("In Saving File", exi + "");
                }
                oStream.flush();
                oStream.close();
            }
            catch (FileNotFoundException e) {
                Log.d("In Saving File", e + "");
            }
            catch (IOException e) {
                Log.d("In Saving File", e + "");
            }
        }
        else {
            Log.d("no", "nnnnnnnnnnnnno");


            // Uses a fixed name in the app's files directory, so each capture in this branch
            // replaces the last one.
            File fPath = new File(this.activity
                    .getFilesDir().toString()
                    + "/folder/subfolder");
            fPath.mkdirs();
            File f = new File(fPath, "image.jpg");

            FileOutputStream fOut;

            try {

                fOut = new FileOutputStream(f);
                // PNG is lossless, so the quality value 80 is ignored for this format.
                mutablePhoto.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                fOut.flush();
                fOut.close();
            }
            catch (FileNotFoundException e) {
                Log.d("In Saving File", e + "");
            }
            catch (IOException e) {
                Log.d("In Saving File", e + "");
            }

        }
        // takePicture stops the preview, so it is restarted here for the next shot. Both bitmaps
        // are recycled after all writes finish and must not be used afterwards.
        camera.startPreview();
        mutablePhoto.recycle();
        savePhoto.recycle();
    }
}
