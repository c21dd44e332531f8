/*
 * Click handler that acts only for the imageview1 view: it writes is=false and cam="1" into the
 * private "cam" preferences file. Clicks from any other view are ignored.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class CamPrefListener implements View.OnClickListener {
    final Backs backs;
    CamPrefListener(Backs backs) {
        this.backs = backs;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview1:
                // commit writes synchronously and returns only after the values are stored, so a
                // later read sees them.
                SharedPreferences.Editor editor = backs.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "1");
                editor.commit();
                break;
            default:
        }
    }
}
