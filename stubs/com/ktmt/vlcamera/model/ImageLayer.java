// Stand-in for an outside editor library's layer: a bitmap drawn on a DraggableImageView with its
// top-left corner at (x, y) in the view.
package com.ktmt.vlcamera.model;

import android.graphics.Bitmap;

public class ImageLayer {

    public final Bitmap bitmap;
    public float x;
    public float y;

    public ImageLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
