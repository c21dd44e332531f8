/*
 * Builds one square thumbnail per path when constructed, decoding each file at a reduced sample
 * size and centre-cropping it with ThumbnailUtils. getView only recycles cells, binds the stored
 * thumbnail and restores each box from checkedItems, indexed by the box's view id. ChoiceHolder
 * ties a recycled cell to its views and to this adapter.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Square thumbnails of thumbSize for the given pictures, each with a check box whose state is kept
 * in checkedItems. The thumbnails are made in the constructor, so it may run off the UI thread.
 */
final class GalleryAdapter extends BaseAdapter {
    final Context context;
    final String[] imagePaths;
    final int thumbSize;
    final Bitmap[] thumbnails;
    final boolean[] checkedItems;

    GalleryAdapter(Context context, String[] imagePaths, int thumbSize) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.thumbSize = thumbSize;
        this.thumbnails = new Bitmap[imagePaths.length];
        this.checkedItems = new boolean[imagePaths.length];
        for (int i = 0; i < imagePaths.length; i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image bounds, so no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePaths[i], options);
            // The sample size is the shorter side divided by thumbSize, at least 1. A 3000x4000
            // photo with 360-pixel cells gives 3000/360 = 8 and decodes at about 375x500. An
            // unreadable file reports -1 bounds, and a zero thumbSize is treated as 1; both lead
            // to a sample size of 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, thumbSize));
            options.inJustDecodeBounds = false;
            thumbnails[i] = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(imagePaths[i], options), thumbSize, thumbSize);
        }
    }

    @Override
    public int getCount() {
        return imagePaths.length;
    }

    @Override
    public Object getItem(int position) {
        return imagePaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceHolder holder;
        // New cells are inflated at thumbSize square and get one toggle listener bound to their
        // holder; recycled cells reuse both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galerylist_item, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(thumbSize, thumbSize));
            holder = new ChoiceHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.thumbImage);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
            holder.checkBox.setOnClickListener(new CheckBoxToggleListener(holder));
            convertView.setTag(holder);
        } else {
            holder = (ChoiceHolder) convertView.getTag();
        }
        // CheckBoxToggleListener reads the box id as the index into checkedItems.
        holder.checkBox.setId(position);
        // The box state is set on every bind because a recycled box still shows the state of the
        // cell it last held.
        holder.checkBox.setChecked(checkedItems[position]);
        holder.imageView.setImageBitmap(thumbnails[position]);
        return convertView;
    }
}
