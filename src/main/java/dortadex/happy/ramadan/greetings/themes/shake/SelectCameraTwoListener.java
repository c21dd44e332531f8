package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

final class SelectCameraTwoListener implements View.OnClickListener {
    final SelectPhoto activity;

    SelectCameraTwoListener(SelectPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // commit finishes before the camera screen starts, so that screen reads cam = "2" and is =
        // false.
        SharedPreferences preferences = this.activity.getSharedPreferences("cam", 0);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "2");
        editor.commit();
        Intent intent = (new Intent()).setClass(this.activity, MyCuteTeddyCamera.class);
        new Bundle();
        this.activity.startActivity(intent);
    }
}
