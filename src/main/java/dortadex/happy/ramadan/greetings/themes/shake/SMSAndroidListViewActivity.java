/*
 * Builds a plain ListView in code, fills it from the ramadan_greetings string array, and hands
 * taps to ShareItemClickListener, which receives this activity; shareText sends one string through
 * the system share chooser.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The list of greeting texts; a tap shares the text. */
public class SMSAndroidListViewActivity extends Activity {
    ListView listView;
    /**
     * selectedItem is never assigned in this class.
     */
    String selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.ramadan_greetings)));
        listView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker on every share, even if the user has set a default
        // app for sending text.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
