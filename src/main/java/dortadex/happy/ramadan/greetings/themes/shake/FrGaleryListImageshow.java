/*
 * Opens the picture at index "pos" of the "patharr" path array and attaches next and previous
 * listeners that receive this activity. It also starts loading an interstitial ad whose listener
 * gets this activity as both of its arguments.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Shows one saved camera frame ("patharr" at "pos"); next and previous step through the others. */
public class FrGaleryListImageshow extends Activity {
    String[] imagePaths;
    int position;
    ImageView imageView;
    InterstitialAd interstitialAd;
    int adShownCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galery_imageshow);
        imageView = (ImageView) findViewById(R.id.imageView);
        imagePaths = getIntent().getStringArrayExtra("patharr");
        position = getIntent().getIntExtra("pos", 0);
        // Callers must pass "patharr" and a pos inside it; pos defaults to 0, the first picture.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths[position]));
        findViewById(R.id.next).setOnClickListener(new FrNextImageClickListener(this));
        findViewById(R.id.previous).setOnClickListener(new FrPrevImageClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_idb));
        interstitialAd.setAdListener(new InterstitialImageAdListener(this, this));
        // Loading starts as soon as the screen opens; this class itself never calls show.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
