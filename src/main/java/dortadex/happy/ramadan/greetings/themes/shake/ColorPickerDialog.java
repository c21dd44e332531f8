/*
 * Builds the dialog's content in onCreate: a color wheel that starts at the preselected color,
 * centered in a vertical layout with 10-pixel padding on every side. A ColorDialogRelay sits
 * between the wheel and the caller's listener, so a pick is first reported to the listener and
 * then closes the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Dialog that lets the user pick a color and reports it to the given listener.
 */
public final class ColorPickerDialog extends Dialog {
    final FontColorListener listener;
    public ColorPickerDialog(Context context, FontColorListener listener, int preselection) {
        super(context);
        this.listener = listener;
        this.color = preselection;
    }
    /**
     * Initial color handed to the wheel; it is read only in onCreate.
     */
    private final int color;

    @Override
    protected final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        FontColorListener fontColorListener = new ColorDialogRelay(this);
        ColorWheelView colorwheelView = new ColorWheelView(getContext(), fontColorListener, color);
        LinearLayout linearlayout = new LinearLayout(getContext());
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        linearlayout.setGravity(Gravity.CENTER);
        linearlayout.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams linearlayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearlayout.addView(colorwheelView, linearlayout_params);
        setContentView(linearlayout);
        setTitle("Pick a Color");
    }
}
