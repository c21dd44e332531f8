/*
 * On click, writes is=false and cam="1" into the private "cam" preferences, then starts
 * MyCuteTeddyCamera from the SelectPhoto activity.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class SelectCameraOneListener implements View.OnClickListener {
    final SelectPhoto activity;

    SelectCameraOneListener(SelectPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences preferences = this.activity.getSharedPreferences("cam", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "1");
        // commit() writes synchronously, so both values are stored before startActivity runs; its
        // boolean result is ignored.
        editor.commit();
        Intent intent = (new Intent()).setClass(this.activity, MyCuteTeddyCamera.class);
        this.activity.startActivity(intent);
    }
}
