// Stand-in for an outside editor library's base activity: a plain Activity for the editors.
package com.ktmt.vlcamera.custom;

import android.app.Activity;

public class BaseActivity extends Activity {
}
