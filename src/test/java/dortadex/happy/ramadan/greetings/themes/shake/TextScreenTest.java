/*
 * Drives MainActivityT's text screen under Robolectric: Latin keys go into the texts field one
 * character at a time, and the transliterated preview is checked after each step. finish() presses
 * the done button and returns the "hindi" extra of the OK result, so each test ends by checking
 * that what was shown is what comes back.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
    private MainActivityT activity;
    private EditText texts;
    private TextView preview;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivityT.class).setup().get();
        // Runs whatever setup posted to the main looper before the views are looked up and typed
        // into.
        shadowOf(Looper.getMainLooper()).idle();
        texts = (EditText) activity.findViewById(R.id.texts);
        preview = (TextView) activity.findViewById(R.id.textpreview);
    }

    private void type(String keys) {
        // Appends one character per call so each key is its own text change, as with a keyboard;
        // the expected strings depend on that step-by-step input.
        for (char key : keys.toCharArray()) {
            texts.append(String.valueOf(key));
        }
    }

    private void delete() {
        // Removes only the last character; the field must not be empty, since a length of zero
        // gives a start of -1.
        int length = texts.getText().length();
        texts.getText().delete(length - 1, length);
    }

    private String shown() {
        return preview.getText().toString().trim();
    }

    private String finish() {
        activity.findViewById(R.id.textdone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("hindi");
    }

    @Test
    public void typingNamasteShowsDevanagariAndFinishingReturnsIt() {
        // expected[i] is the preview after i + 1 keys: "n" shows न्, and the "a" after it turns
        // that into न.
        String[] expected = {"न्", "न", "नम्", "नम", "नमस्", "नमस्त्", "नमस्ते"};
        String keys = "namaste";
        for (int i = 0; i < keys.length(); i++) {
            type(keys.substring(i, i + 1));
            assertEquals(expected[i], shown());
        }
        assertEquals("नमस्ते", finish());
    }

    @Test
    public void deletionStepsBackThroughTheHistory() {
        type("namaste");
        delete();
        assertEquals("नमस्त्", shown());
        delete();
        assertEquals("नमस्", shown());
        type("te");
        assertEquals("नमस्ते", shown());
        // A consonant pair undone and typed again replaces the single consonant.
        type(" kh");
        assertEquals("नमस्ते ख्", shown());
        delete();
        assertEquals("नमस्ते क्", shown());
        type("h");
        assertEquals("नमस्ते ख्", shown());
        assertEquals("नमस्ते ख्", finish());
    }

    @Test
    public void digitsAndSpacesPassThroughUnmapped() {
        type("n1 ma");
        // The n before the digit keeps its halant, so a non-letter ends the syllable without a
        // vowel.
        assertEquals("न्1 म", shown());
        assertEquals("न्1 म", finish());
    }

    @Test
    public void vowelSignsAndTwoLetterKeys() {
        type("kaa");
        // A doubled a after a consonant gives the sign ा; at the start of a word, as in "aap", it
        // gives the full letter आ.
        assertEquals("का", shown());
        type(" shukriyaa");
        assertEquals("का शुक्रिया", shown());
        type(" aap khee");
        assertEquals("का शुक्रिया आप् खी", shown());
        assertEquals("का शुक्रिया आप् खी", finish());
    }

    @Test
    public void spinnerChangeClearsTheTextAndSwitchesTheMaps() {
        type("namaste");
        Spinner spinner = (Spinner) activity.findViewById(R.id.textspinner);
        spinner.setSelection(1);
        // The selection listener runs from the looper, so the looper must be idled before the
        // cleared text and the new map are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Marathi", activity.selectedItem);
        assertEquals("", texts.getText().toString());
        assertEquals("", shown());
        type("baaL");
        assertEquals("बाळ्", shown());
        assertEquals("बाळ्", finish());
    }
}
