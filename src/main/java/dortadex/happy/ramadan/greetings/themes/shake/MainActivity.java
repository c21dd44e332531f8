/*
 * Sets up the home screen in the same way as the settings screen: the same ad unit, and the same
 * screen numbers for the same ad-gated classes. It uses its own Main listeners, AdCallbackListener
 * for the ad, and an extra Change button, and only the shake label is read from "cube2settings".
 * Back presses build an exit dialog with the same layout and buttons.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: opens the app's screens, each ad-gated one through the interstitial, toggles
 * the wallpaper's shake, and asks before leaving.
 */
public class MainActivity extends Activity {
    InterstitialAd interstitialAd;
    /** Screen AdCallbackListener opens once the interstitial closes. */
    int pendingAction;
    /**
     * Any nonzero value makes MainAdGateListener open the screen without showing the ad.
     */
    int suppressAd;
    int adLoaded;
    int toggleState;
    TextView shakeToggleText;
    /** Promoted apps of the exit dialog; empty names make the launchers use their defaults. */
    String promoPackage1 = "";
    String promoPackage2 = "";
    String promoPackage3 = "";
    String promoPackage4 = "";
    String alternatePackage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_home);

        // The ad is requested at creation; until it has loaded, every gated button opens its
        // screen immediately.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_idb));
        interstitialAd.setAdListener(new AdCallbackListener(this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.home_title).setOnClickListener(new MainNoOpClickListener(this));
        findViewById(R.id.home_settings).setOnClickListener(new MainAdThenSettingsListener(this));
        findViewById(R.id.home_frames).setOnClickListener(new MainAdGateGalleryListener(this));
        findViewById(R.id.home_select_photo).setOnClickListener(new MainSelectPhotoListener(this));
        // The number given to each listener becomes pendingAction when the ad is shown; it matches
        // the number LwpMainActivitySettings uses for the same class.
        findViewById(R.id.home_frame_editor).setOnClickListener(new MainAdGateListener(this, 2, AppsGallerySocial.class));
        findViewById(R.id.home_effects).setOnClickListener(new MainAdGateListener(this, 3, TBDGestureImageActivity.class));
        findViewById(R.id.home_greetings).setOnClickListener(new MainAdGateListener(this, 4, SMSAndroidListViewActivity.class));
        findViewById(R.id.home_saved).setOnClickListener(new MainAdGateListener(this, 5, AppsGallerySocial2.class));
        findViewById(R.id.home_saved_frames).setOnClickListener(new MainAdGateListener(this, 7, FrLoadTree.class));
        findViewById(R.id.home_change).setOnClickListener(new MainChangeListener(this));

        shakeToggleText = (TextView) findViewById(R.id.home_shake_toggle);
        // Only "ownkiss" is read here; a missing key defaults to "shake" and leaves the layout's
        // label unchanged.
        if (!getSharedPreferences("cube2settings", MODE_PRIVATE).getString("ownkiss", "shake").equals("shake")) {
            shakeToggleText.setText("Enable Shake: On");
        }
        shakeToggleText.setOnClickListener(new MainShakeToggleListener(this));
    }

    @Override
    public void onBackPressed() {
        View view = getLayoutInflater().inflate(R.layout.home_exit_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setOnShowListener(new MainDividerRemoverListener(this, dialog));
        view.findViewById(R.id.exit_confirm).setOnClickListener(new MainExitConfirmListener(this, dialog));
        view.findViewById(R.id.exit_dismiss).setOnClickListener(new MainExitDismissListener(this, dialog));
        view.findViewById(R.id.exit_reset).setOnClickListener(new MainResetListener(this, dialog));
        view.findViewById(R.id.promo_transparent).setOnClickListener(new MainTransparentLaunchListener(this, dialog));
        view.findViewById(R.id.promo_file_manager).setOnClickListener(new MainFileManagerLaunchListener(this, dialog));
        view.findViewById(R.id.promo_pdf_scanner).setOnClickListener(new MainPdfScannerLaunchListener(this, dialog));
        view.findViewById(R.id.promo_aquarium).setOnClickListener(new MainAquariumLaunchListener(this, dialog));
        // Because super is not called, the back key only opens this dialog and never finishes the
        // activity by itself.
        dialog.show();
    }

    /** Opens the installed app, or its store page when it is not installed. */
    void openApp(String packageName) {
        // A null result means the app is missing or has no launchable activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Without a store app to handle the market link, startActivity throws
            // ActivityNotFoundException.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        startActivity(intent);
    }
}
