package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.ktmt.vlcamera.items.DraggableItem;

/**
 * Renders the text dialog's preview, in its colour, shadow and typeface, into a 300 by 300 bitmap and
 * adds it to the editor as a new item, then closes the dialog. The edit field, seeded with the text
 * returned by the text screen, replaces the preview first.
 */
final class TextOkClickListener implements View.OnClickListener {
    final TBDGestureImageActivity activity;
    final EditText editText;
    final Dialog dialog;

    TextOkClickListener(TBDGestureImageActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.textView.setText(this.editText.getText().toString());
        String text = this.activity.textView.getText().toString();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(this.activity.textView.getTextColors().getDefaultColor());
        textPaint.setTextSize(60);
        textPaint.setTypeface(this.activity.textView.getTypeface());
        textPaint.setShadowLayer(this.activity.textView.getShadowRadius(), this.activity.textView.getShadowDx(),
                this.activity.textView.getShadowDy(), this.activity.textView.getShadowColor());

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // drawText takes the baseline, so this roughly centres the glyphs vertically.
        int y = (bitmap.getHeight() + bounds.height()) / 2;
        new Canvas(bitmap).drawText(text, 0, y, textPaint);

        this.activity.editImageView.addItem(new DraggableItem(bitmap));
        this.activity.editImageView.invalidate();
        this.dialog.dismiss();
    }
}
