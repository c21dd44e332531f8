// Stand-in for an outside editor library's colour callback type: declares nothing the app calls.
package com.ktmt.vlcamera.color.picker;

public interface ColorListener {
}
