package dortadex.happy.ramadan.greetings.themes.shake;

/** The name home and settings open the saved-pictures grid under: GaleryList itself. */
public class AppsGallerySocial2 extends GaleryList {
}
