package dortadex.happy.ramadan.greetings.themes.shake;

/**
 * Receives the dot colour confirmed in ColorWheelView as a packed ARGB int.
 */
public interface ColorPickListener {
    void onColorPicked(int c);
}
