/*
 * Receives the colour ColorWheelView reports when a centre-dot touch ends inside it.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

public interface FontColorListener {
    void onColorPicked(int color);
}
