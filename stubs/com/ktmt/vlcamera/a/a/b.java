// Stand-in for an outside editor library's callback type; the app's holder implements it and is
// used as a ColorChangeListener.
package com.ktmt.vlcamera.a.a;

import com.ktmt.vlcamera.editor.tools.ColorChangeListener;

public interface b extends ColorChangeListener {
}
