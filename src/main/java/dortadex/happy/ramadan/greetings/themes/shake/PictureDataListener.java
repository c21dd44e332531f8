package dortadex.happy.ramadan.greetings.themes.shake;

/**
 * Interface that provides the listener class with the byte[] for the picture
 * that the user has just taken with the camera
 */
public interface PictureDataListener {
    /**
     * SurfacePictureForwarder calls this with the callback's bytes unchanged.
     */
    void onPictureData(byte[] data);
}
