// Stand-in for an outside editor library's gesture callback type; the app's listener implements it
// and is used as a ColorListener.
package com.ktmt.vlcamera.gesture.view;

import com.ktmt.vlcamera.color.picker.ColorListener;

public interface GestureImageCallback extends ColorListener {
}
