// Stand-in for an outside editor library's sticker item: the same thing as an ImageLayer under the
// name the photo effects editor uses.
package com.ktmt.vlcamera.items;

import android.graphics.Bitmap;

import com.ktmt.vlcamera.model.ImageLayer;

public class DraggableItem extends ImageLayer {

    public DraggableItem(Bitmap bitmap) {
        super(bitmap);
    }
}
