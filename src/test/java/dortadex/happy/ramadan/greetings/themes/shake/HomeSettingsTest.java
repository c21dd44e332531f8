/*
 * Robolectric tests for the launcher screen MainActivity and the settings screen
 * LwpMainActivitySettings. They check which activity each button starts and which screen the ad
 * listeners open on close for each pending code. They also cover the toggles that write to the
 * "cube2settings" preferences, the dialog a back press shows and its promo buttons, and the camera
 * choice on Backs. Started intents are read one at a time from the shadow's queue with
 * getNextStartedActivity, so each check sees only the intent of the click just made.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    /**
     * If the click starts nothing, next is null and the test fails at getComponent.
     */
    private static void assertOpens(Activity activity, int viewId, Class<?> screen) {
        activity.findViewById(viewId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherButtonsOpenTheirScreens() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent proves that MainActivity is the launcher entry
        // point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertOpens(main, R.id.home_settings, LwpMainActivitySettings.class);
        assertOpens(main, R.id.home_frames, GestureImageActivity.class);
        assertOpens(main, R.id.home_select_photo, SelectPhoto.class);
        assertOpens(main, R.id.home_frame_editor, AppsGallerySocial.class);
        assertOpens(main, R.id.home_effects, TBDGestureImageActivity.class);
        assertOpens(main, R.id.home_greetings, SMSAndroidListViewActivity.class);
        assertOpens(main, R.id.home_saved, AppsGallerySocial2.class);
        assertOpens(main, R.id.home_saved_frames, FrLoadTree.class);
        assertOpens(main, R.id.home_change, Change.class);
        // The title is also clickable, but it must start no activity.
        main.findViewById(R.id.home_title).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsButtonsOpenTheirScreens() {
        LwpMainActivitySettings settings = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        assertOpens(settings, R.id.settings_backs, Backs.class);
        assertOpens(settings, R.id.settings_frames, GestureImageActivity.class);
        assertOpens(settings, R.id.settings_select_photo, SelectPhoto.class);
        assertOpens(settings, R.id.settings_frame_editor, AppsGallerySocial.class);
        assertOpens(settings, R.id.settings_effects, TBDGestureImageActivity.class);
        assertOpens(settings, R.id.settings_greetings, SMSAndroidListViewActivity.class);
        assertOpens(settings, R.id.settings_saved, AppsGallerySocial2.class);
        assertOpens(settings, R.id.settings_saved_frames, FrLoadTree.class);
    }

    @Test
    public void closedAdOpensThePendingScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LwpMainActivitySettings settings = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        // The listeners are driven by calling onAdClosed directly; no ad is loaded.
        AdListener mainAd = new AdCallbackListener(main, main);
        AdListener settingsAd = new InterstitialAdListener(settings, settings);
        // The list is indexed by pending code. Entry 0 is never read, because the loop starts at
        // 1, and entry 1 is replaced in the loop: code 1 opens the settings screen from main but
        // Backs from settings. Example: code 5 opens AppsGallerySocial2 from both screens, and
        // code 7 opens FrLoadTree from both.
        Class<?>[] screens = {null, null, AppsGallerySocial.class, TBDGestureImageActivity.class,
                SMSAndroidListViewActivity.class, AppsGallerySocial2.class, GestureImageActivity.class, FrLoadTree.class};
        for (int n = 1; n < screens.length; n++) {
            // The two screens use differently named fields for the same code: pendingAction on
            // main, pendingScreen on settings.
            main.pendingAction = n;
            mainAd.onAdClosed();
            assertScreen(n == 1 ? LwpMainActivitySettings.class : screens[n], shadowOf(main).getNextStartedActivity());
            settings.pendingScreen = n;
            settingsAd.onAdClosed();
            assertScreen(n == 1 ? Backs.class : screens[n], shadowOf(settings).getNextStartedActivity());
        }
    }

    private static void assertScreen(Class<?> screen, Intent started) {
        // A null expected screen means the close must start nothing.
        if (screen == null) {
            assertNull(started);
        } else {
            assertEquals(screen.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Clicks three times from a cleared key. Click 0 stores values[0] with texts[0], click 1
     * stores values[1] with texts[1], and click 2 goes back to values[0], so the toggle ends in
     * its first state. Example for shake: "bg31" with "Enable Shake: On", then "shake" with
     * "Disable Shake: Off", then "bg31" again.
     */
    private static void assertToggle(Activity activity, int viewId, String key, String[] values, String[] texts) {
        TextView toggle = (TextView) activity.findViewById(viewId);
        SharedPreferences prefs = activity.getSharedPreferences("cube2settings", 0);
        // commit() writes synchronously, so the key is gone before the first click reads it.
        prefs.edit().remove(key).commit();
        for (int click = 0; click < 3; click++) {
            toggle.performClick();
            assertEquals(values[click % 2], prefs.getString(key, null));
            assertEquals(texts[click % 2], toggle.getText().toString());
        }
    }

    @Test
    public void togglesFlipStoredValueAndTextOnEveryClick() {
        // On a current target, private preferences are the only ones the platform allows.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 35;
        String[] shakeValues = {"bg31", "shake"};
        String[] shakeTexts = {"Enable Shake: On", "Disable Shake: Off"};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fresh preferences (Robolectric starts each test clean) make main show the "Disable
        // Shake: Off" text before any click.
        assertEquals(shakeTexts[1], ((TextView) main.findViewById(R.id.home_shake_toggle)).getText().toString());
        assertToggle(main, R.id.home_shake_toggle, "ownkiss", shakeValues, shakeTexts);

        LwpMainActivitySettings settings = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        assertToggle(settings, R.id.settings_shake_toggle, "ownkiss", shakeValues, shakeTexts);
        assertToggle(settings, R.id.settings_stars_fall_toggle, "falls",
                new String[] {"disable", "enable"}, new String[] {"Enable Stars Fall", "Disable Stars Fall"});
        assertToggle(settings, R.id.settings_fall_direction_toggle, "falldown",
                new String[] {"top", "down"}, new String[] {"Falls Bottom to top", "Falls Top to  Bottom"});

        // A reopened screen shows the stored state (all three were left off / rising).
        LwpMainActivitySettings again = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        // Each toggle was left in values[0], so a newly built screen must read the stored values
        // and show texts[0].
        assertEquals("Enable Shake: On", again.shakeToggleText.getText().toString());
        assertEquals("Enable Stars Fall", again.starsFallToggleText.getText().toString());
        assertEquals("Falls Bottom to top", again.fallDirectionText.getText().toString());
    }

    private static AlertDialog backDialog(Activity activity) {
        // A back press must show an AlertDialog, not finish the activity straight away.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertExitButtons(Activity activity) {
        AlertDialog dialog = backDialog(activity);
        // exit_reset closes the dialog and keeps the activity open, so the same activity can take
        // a second back press; exit_dismiss then closes it and finishes the activity.
        dialog.findViewById(R.id.exit_reset).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog = backDialog(activity);
        dialog.findViewById(R.id.exit_dismiss).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogButtonsFinishDismissAndReset() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // suppressAd starts at 3 and must be 0 after the two dialog rounds.
        main.suppressAd = 3;
        assertExitButtons(main);
        assertEquals(0, main.suppressAd);
        LwpMainActivitySettings settings = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        settings.suppressAd = 3;
        assertExitButtons(settings);
        assertEquals(0, settings.suppressAd);

        // A fresh activity is needed because the first one is already finishing.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        backDialog(other).findViewById(R.id.exit_confirm).performClick();
        assertTrue(other.isFinishing());
    }

    private static void install(String packageName) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A made-up "<package>.Start" activity with a MAIN/LAUNCHER filter lets the package
        // manager build a launch intent for that package.
        ComponentName component = new ComponentName(packageName, packageName + ".Start");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static Intent clickPromo(Activity activity, int viewId) {
        AlertDialog dialog = backDialog(activity);
        dialog.findViewById(viewId).performClick();
        assertFalse(dialog.isShowing());
        // Returns null when the button started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void promoButtonsOpenTheAppOrItsStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The transparent app is not installed, so the button falls back to its market details
        // page.
        Intent store = clickPromo(main, R.id.promo_transparent);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=naveen.Transparent", store.getDataString());

        install("naveen.mypdfscanner");
        // Once the package is installed, the button launches its Start activity instead of the
        // store.
        Intent launch = clickPromo(main, R.id.promo_pdf_scanner);
        assertEquals("naveen.mypdfscanner.Start", launch.getComponent().getClassName());

        // A configured name is used; the app's own name gives way to alternatePackage.
        main.promoPackage2 = "org.example.files";
        assertEquals("market://details?id=org.example.files",
                clickPromo(main, R.id.promo_file_manager).getDataString());
        // Pointing promoPackage4 at this app's own package makes the aquarium button use
        // alternatePackage, which is installed, so it launches.
        main.promoPackage4 = main.getPackageName();
        main.alternatePackage = "naveen.mypdfscanner";
        assertEquals("naveen.mypdfscanner.Start", clickPromo(main, R.id.promo_aquarium).getComponent().getClassName());

        LwpMainActivitySettings settings = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
        // The settings screen's aquarium button uses its default package, which is not installed,
        // so it opens the store page.
        assertEquals("market://details?id=dortadex.my.aquarium.photo.frames",
                clickPromo(settings, R.id.promo_aquarium).getDataString());
        // With promoPackage3 null, the pdf scanner button starts nothing, even though that package
        // is installed.
        settings.promoPackage3 = null;
        assertNull(clickPromo(settings, R.id.promo_pdf_scanner));
    }

    @Test
    public void backsImageStoresCameraOne() {
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 35;
        Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
        // Choosing imageview1 stores "1" under "cam" and false under "is"; reading "is" with a
        // default of true proves it was written.
        backs.findViewById(R.id.imageview1).performClick();
        SharedPreferences cam = backs.getSharedPreferences("cam", 0);
        assertEquals("1", cam.getString("cam", null));
        assertFalse(cam.getBoolean("is", true));
    }
}
