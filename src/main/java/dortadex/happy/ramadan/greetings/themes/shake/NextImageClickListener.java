/*
 * Advances GaleryListImageshow by one path and decodes that file into its image view, wrapping to
 * the first image past the end.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

final class NextImageClickListener implements View.OnClickListener {
    final GaleryListImageshow activity;

    NextImageClickListener(GaleryListImageshow activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.position < activity.imagePaths.length) {
            try {
                activity.position++;
                Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePaths[activity.position]);
                activity.imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                // Stepping from the last index makes position equal the array length, so indexing
                // throws and lands here, restarting at index 0.
                activity.position = 0;
                Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePaths[activity.position]);
                activity.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
