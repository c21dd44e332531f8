/*
 * Listener handed to the color wheel. It passes each picked color on to the dialog's own listener
 * and then dismisses the dialog.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

final class ColorDialogRelay implements FontColorListener {
    final ColorPickerDialog dialog;
    ColorDialogRelay(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onColorPicked(int color) {
        this.dialog.listener.onColorPicked(color);
        this.dialog.dismiss();
    }
}
