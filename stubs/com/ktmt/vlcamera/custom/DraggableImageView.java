// Stand-in for an outside editor library's editing view: an ImageView showing a base image with
// bitmap layers on it. A new layer is centred (kept inside the top-left edge) and selected; a touch selects the
// topmost layer under the finger (or none) and dragging moves it; touches are ignored while the
// view is disabled. The layer and item names are the same operations under the two editors' names.
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ktmt.vlcamera.items.DraggableItem;
import com.ktmt.vlcamera.model.ImageLayer;

import java.util.ArrayList;
import java.util.List;

public class DraggableImageView extends ImageView {

    private final List<ImageLayer> layers = new ArrayList<ImageLayer>();
    public ImageLayer selectedLayer;
    public ImageLayer selectedItem;
    private float lastX;
    private float lastY;

    public DraggableImageView(Context context) {
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLayer(ImageLayer layer) {
        layer.x = Math.max(0f, (getWidth() - layer.bitmap.getWidth()) / 2f);
        layer.y = Math.max(0f, (getHeight() - layer.bitmap.getHeight()) / 2f);
        layers.add(layer);
        select(layer);
    }

    public void removeSelectedLayer() {
        if (selectedLayer != null) {
            layers.remove(selectedLayer);
            select(null);
        }
    }

    public void addItem(DraggableItem item) {
        addLayer(item);
    }

    public void deleteItem() {
        removeSelectedLayer();
    }

    private void select(ImageLayer layer) {
        selectedLayer = layer;
        selectedItem = layer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageLayer layer : layers) {
            canvas.drawBitmap(layer.bitmap, layer.x, layer.y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ImageLayer hit = null;
                for (int i = layers.size() - 1; i >= 0 && hit == null; i--) {
                    ImageLayer layer = layers.get(i);
                    if (x >= layer.x && y >= layer.y && x < layer.x + layer.bitmap.getWidth()
                            && y < layer.y + layer.bitmap.getHeight()) {
                        hit = layer;
                    }
                }
                select(hit);
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedLayer != null) {
                    selectedLayer.x += x - lastX;
                    selectedLayer.y += y - lastY;
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
