/*
 * Builds the wallpaper's settings screen. It starts loading one interstitial at creation and
 * attaches a listener holding this activity to each button. Gated buttons either open their screen
 * at once or record its number in pendingScreen and show the ad, so that InterstitialAdListener
 * can open the screen afterwards. The three toggle labels reflect "cube2settings" when the screen
 * starts, and the back key builds a fresh exit dialog each time.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The live wallpaper's settings: the app's screens behind the interstitial, the shake, stars-fall
 * and fall-direction toggles, and the exit dialog.
 */
public class LwpMainActivitySettings extends Activity {
    InterstitialAd interstitialAd;
    /** Screen InterstitialAdListener opens once the interstitial closes. */
    int pendingScreen;
    /**
     * Any nonzero value makes SettingsAdGateListener skip the ad and open the screen at once.
     */
    int suppressAd;
    int adReady;
    int toggleState;
    TextView shakeToggleText;
    TextView starsFallToggleText;
    TextView fallDirectionText;
    /** Promoted apps of the exit dialog; empty names make the launchers use their defaults. */
    String promoPackage1 = "";
    String promoPackage2 = "";
    String promoPackage3 = "";
    String promoPackage4 = "";
    String alternatePackage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lwp_settings);

        // Loading starts here so an ad may be ready by the first tap; until isLoaded() is true,
        // the gated buttons open their screens directly.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_idb));
        interstitialAd.setAdListener(new InterstitialAdListener(this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.settings_title).setOnClickListener(new SettingsNoOpClickListener(this));
        findViewById(R.id.settings_backs).setOnClickListener(new SettingsAdThenBacksListener(this));
        findViewById(R.id.settings_frames).setOnClickListener(new SettingsAdGateGalleryListener(this));
        findViewById(R.id.settings_select_photo).setOnClickListener(new SettingsSelectPhotoListener(this));
        // The numbers 2, 3, 4, 5 and 7 are what pendingScreen receives when the ad is shown in
        // place of the screen. MainActivity uses the same number for each of these classes.
        findViewById(R.id.settings_frame_editor).setOnClickListener(new SettingsAdGateListener(this, 2, AppsGallerySocial.class));
        findViewById(R.id.settings_effects).setOnClickListener(new SettingsAdGateListener(this, 3, TBDGestureImageActivity.class));
        findViewById(R.id.settings_greetings).setOnClickListener(new SettingsAdGateListener(this, 4, SMSAndroidListViewActivity.class));
        findViewById(R.id.settings_saved).setOnClickListener(new SettingsAdGateListener(this, 5, AppsGallerySocial2.class));
        findViewById(R.id.settings_saved_frames).setOnClickListener(new SettingsAdGateListener(this, 7, FrLoadTree.class));

        // This is the same preferences file that the wallpaper engine reads its shake, fall and
        // background settings from.
        SharedPreferences prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
        shakeToggleText = (TextView) findViewById(R.id.settings_shake_toggle);
        // A label is changed only when the stored value differs from its default; a missing key
        // reads as the default, so the layout's own text stays.
        if (!prefs.getString("ownkiss", "shake").equals("shake")) {
            shakeToggleText.setText("Enable Shake: On");
        }
        shakeToggleText.setOnClickListener(new ShakeToggleListener(this));
        starsFallToggleText = (TextView) findViewById(R.id.settings_stars_fall_toggle);
        if (!prefs.getString("falls", "enable").equals("enable")) {
            starsFallToggleText.setText("Enable Stars Fall");
        }
        starsFallToggleText.setOnClickListener(new StarsFallToggleListener(this));
        fallDirectionText = (TextView) findViewById(R.id.settings_fall_direction_toggle);
        // Any stored value other than "down", including "top", shows the bottom-to-top label.
        if (!prefs.getString("falldown", "down").equals("down")) {
            fallDirectionText.setText("Falls Bottom to top");
        }
        fallDirectionText.setOnClickListener(new FallDirectionToggleListener(this));
    }

    @Override
    public void onBackPressed() {
        // The dialog view is inflated anew on every back press, so the listeners below are also
        // created fresh each time.
        View view = getLayoutInflater().inflate(R.layout.home_exit_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setOnShowListener(new SettingsDividerRemoverListener(this, dialog));
        view.findViewById(R.id.exit_confirm).setOnClickListener(new SettingsExitConfirmListener(this, dialog));
        view.findViewById(R.id.exit_dismiss).setOnClickListener(new FinishOnClickListener(this, dialog));
        view.findViewById(R.id.exit_reset).setOnClickListener(new SettingsResetListener(this, dialog));
        view.findViewById(R.id.promo_transparent).setOnClickListener(new TransparentAppLaunchListener(this, dialog));
        view.findViewById(R.id.promo_file_manager).setOnClickListener(new FileManagerLaunchListener(this, dialog));
        view.findViewById(R.id.promo_pdf_scanner).setOnClickListener(new PdfScannerLaunchListener(this, dialog));
        view.findViewById(R.id.promo_aquarium).setOnClickListener(new AquariumLaunchListener(this, dialog));
        // super.onBackPressed() is not called, so the back key never closes the screen by itself
        // and leaving goes through the dialog's buttons.
        dialog.show();
    }

    /** Opens the installed app, or its store page when it is not installed. */
    void openApp(String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // The market scheme needs an installed store app; if none handles it, startActivity
            // throws ActivityNotFoundException.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        startActivity(intent);
    }
}
