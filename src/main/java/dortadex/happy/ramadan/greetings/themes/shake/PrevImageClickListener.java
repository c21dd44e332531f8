/*
 * Steps GaleryListImageshow back one image and decodes that path into its image view; at index 0 a
 * click does nothing.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

final class PrevImageClickListener implements View.OnClickListener {
    final GaleryListImageshow activity;

    PrevImageClickListener(GaleryListImageshow activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.position > 0) {
            // The position changes before the decode, so it always names the requested image.
            activity.position--;
            Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePaths[activity.position]);
            activity.imageView.setImageBitmap(bitmap);
        }
    }
}
