package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Composites the crop from the views' drawing caches, writes the bitmap to a PNG and records that
 * file's path. It then posts the bitmap to the handler.
 */
final class SaveCropRunnable implements Runnable {
    final CropActivity activity;

    SaveCropRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap finalBitmap = null;
        if (activity.displayWidth == 320&&activity.displayHeight==480) {
            // cropMode 1 combines photo, mask and frame. Any other value crops the photo to the
            // frame at the stored frame size.
            if (activity.cropMode == 1) {
                finalBitmap = BitmapCompositor.applyMask(
                        activity.photoView.getDrawingCache(true),
                        activity.maskView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true)
                );
            } else {
                finalBitmap = BitmapCompositor.cropToFrame(
                        activity.photoView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true),
                        activity.cropWidth,
                        activity.cropHeight
                );
            }
        }
        else
        {
            if (activity.cropMode == 1) {
                finalBitmap = BitmapCompositor.applyMask(
                        activity.photoView.getDrawingCache(true),
                        activity.maskView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true)
                );
            } else {
                finalBitmap = BitmapCompositor.cropToFrame(
                        activity.photoView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true),
                        activity.cropWidth,
                        activity.cropHeight
                );
            }

        }
        // The caches are switched off only after compositing has read them.
        activity.photoView.setDrawingCacheEnabled(false);
        activity.frameView.setDrawingCacheEnabled(false);
        activity.maskView.setDrawingCacheEnabled(false);

        File file;
        FileOutputStream fOut = null;
        try {
            File rootDirectory = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + "/");
            rootDirectory.mkdirs();
            // The file name is fixed, so each crop overwrites the previous one.
            String fileName = "transaparentcrop.png";
            file = new File(rootDirectory, fileName);

            fOut = new FileOutputStream(file);

            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Also adds a copy of the file to the device's media store.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), file.getName());

            // AddPhotoClickListener reads this path. A failed save leaves none, so no earlier
            // crop is handed on.
            CropActivity.croppedImagePath = file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            CropActivity.croppedImagePath = null;
            if (fOut != null) {
                try { fOut.close(); } catch (java.io.IOException closeError) { }
            }
        }
        // CropHandler handles what 3 by dismissing the progress dialog and showing the result
        // dialog, once the path above is recorded.
        Message message = activity.handler.obtainMessage(3, -1, -1, finalBitmap);
        message.sendToTarget();

    }
}
