// Stand-in for an outside editor library's bitmap helper: the app only creates it.
package com.ktmt.vlcamera.editor.tools;

import android.content.Context;

public class BitmapHelper {

    public BitmapHelper(Context context) {
    }
}
