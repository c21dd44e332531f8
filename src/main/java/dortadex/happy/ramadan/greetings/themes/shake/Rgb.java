package dortadex.happy.ramadan.greetings.themes.shake;

/**
 * Helper class holding RGB values
 */
final class Rgb {

    /**
     * Channels are stored as floats, and nothing here limits their range.
     */
    float Red;
    float Green;
    float Blue;

}
