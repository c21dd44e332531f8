/*
 * Steps FrGaleryListImageshow back one image and decodes that path into its image view; at index 0
 * a click does nothing.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

final class FrPrevImageClickListener implements View.OnClickListener {
    final FrGaleryListImageshow activity;

    FrPrevImageClickListener(FrGaleryListImageshow activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.position > 0) {
            try {
                // Decrementing first means position already names the image being shown.
                activity.position--;
                Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePaths[activity.position]);
                activity.imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                // On any exception the position falls back to index 0 and that image is decoded
                // instead.
                activity.position = 0;
                Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePaths[activity.position]);
                activity.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
