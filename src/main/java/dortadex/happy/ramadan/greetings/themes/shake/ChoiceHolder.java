package dortadex.happy.ramadan.greetings.themes.shake;

import android.widget.CheckBox;
import android.widget.ImageView;

/** The views of one grid cell, and the adapter whose checkedItems its check box toggles. */
final class ChoiceHolder {
    final GalleryAdapter parent;
    ImageView imageView;
    CheckBox checkBox;

    ChoiceHolder(GalleryAdapter parent) {
        this.parent = parent;
    }
}
