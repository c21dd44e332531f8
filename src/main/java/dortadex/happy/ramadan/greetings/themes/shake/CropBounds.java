package dortadex.happy.ramadan.greetings.themes.shake;

/**
 * Holder for crop position and frame dimensions, written only through set.
 */
public final class CropBounds {
    int posX;
    int posY;
    int frameSize;
    int frameWidth;
    int frameHeight;

    // the requested size is ignored; the frame size is always 200
    final void set(int x, int y, int w, int fW, int fH) {
        posX = x;
        posY = y;
        frameSize = 200;
        frameWidth = fW;
        frameHeight = fH;
    }
}
