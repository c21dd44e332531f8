package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Text screen: Latin letters typed in "texts" are shown transliterated in the preview, and the
 * finish button hands the script text back under "hindi".
 */
public class MainActivityT extends Activity {
    // Spinner items double as key prefixes: keyMaps holds prefix + "c" (consonants, each with its
    // halant), prefix + "v" (vowels) and prefix + "d" (vowel signs), read from assets/keymaps.json.
    String[] spinnerItems = {"Hindi", "Marathi"};
    String selectedItem = spinnerItems[0];
    String keyPrefix = spinnerItems[0];
    HashMap<String, HashMap<String, String>> keyMaps = new HashMap<String, HashMap<String, String>>();
    ArrayList<String> consonantKeys = new ArrayList<String>();
    ArrayList<String> vowelKeyList = new ArrayList<String>();
    ArrayList<String> vowelKeys = new ArrayList<String>();
    // One committed+pending snapshot per typed character.
    ArrayList<String> history = new ArrayList<String>();
    String committed = "";
    String pending = "";
    int isSymbol = 0;
    int toggleFlag = 0;
    int removeFlag = 0;
    int resetFlag = 0;
    int changedFlag = 0;
    int currentLength = 0;
    int previousLength = 0;
    String currentText = "";
    String savedText = "";
    String fullText = "";
    String lastChar = "";
    String lastTwo = "";
    String charBeforeKey = "";
    String pairBeforeKey = "";
    String shortKey = "";
    String baseKey = "";
    String baseVowelKey = "";
    TextView previewView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivityt);
        loadKeyMaps();

        previewView = (TextView) findViewById(R.id.textpreview);
        final EditText texts = (EditText) findViewById(R.id.texts);
        texts.addTextChangedListener(new TextChangeWatcher(this));

        Spinner spinner = (Spinner) findViewById(R.id.textspinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new TextSpinnerSelectedListener(this));

        Button done = (Button) findViewById(R.id.textdone);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is replayed from a reseeded history, so the result does not
                // depend on how it was edited.
                savedText = texts.getText().toString();
                resetFlag = 1;
                new TextComposer(MainActivityT.this, savedText);
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        interstitialAd.setAdListener(new AdLoadShowListener(this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Reads the key maps: a JSON object of map names, each an object from Latin keys to script.
    private void loadKeyMaps() {
        try {
            InputStream in = getAssets().open("keymaps.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            JSONObject maps = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> names = maps.keys(); names.hasNext();) {
                String name = names.next();
                JSONObject letters = maps.getJSONObject(name);
                HashMap<String, String> map = new HashMap<String, String>();
                for (Iterator<String> keys = letters.keys(); keys.hasNext();) {
                    String key = keys.next();
                    map.put(key, letters.getString(key));
                }
                keyMaps.put(name, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Called by TextComposer once the whole text has been replayed.
    void finishText() {
        Intent intent = new Intent();
        intent.putExtra("hindi", (committed + pending).trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
