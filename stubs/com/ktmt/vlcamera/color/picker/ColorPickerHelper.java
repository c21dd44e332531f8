// Stand-in for an outside editor library's colour picker helper: the app only creates it.
package com.ktmt.vlcamera.color.picker;

import android.content.Context;

public class ColorPickerHelper {

    public ColorPickerHelper(Context context) {
    }
}
