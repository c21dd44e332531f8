/*
 * Runs a picture editor in which a frame bitmap sits in a DraggableImageView and the user stacks
 * movable image layers on top of it: drawable stickers, a photo returned by CropActivity, or a
 * line of styled text drawn into a bitmap. onCreate inflates the layout, attaches a banner ad,
 * picks bannerImage's background from the "banner" intent extra, loads the frame and sets which
 * panels start visible. The public View handlers then act on imageEditor and switch between the
 * three panels (topScroll, stickerScroll, textPanel). Results arrive in onActivityResult: request
 * code 12 brings text under "hindi" and opens a styling dialog whose OK button renders a text
 * layer, while cropRequestCode reads a file path from the "Score" preferences. set stores a file
 * path in the "cube2settings" preferences and opens the system live wallpaper screen, and shares
 * sends the same file through a send chooser; every handler relies on the views that onCreate
 * looks up.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.BaseActivity;
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.model.ImageLayer;

import java.io.File;

/**
 * Implements FontColorListener so a color chosen for the text dialog comes back through
 * onColorPicked. That callback writes to whichever textPreview the latest dialog assigned.
 */
public class AppFrbgSimpleActivity extends BaseActivity implements View.OnClickListener,FontColorListener
{
	 
	private SparseArray stickerMap;
	com.ktmt.vlcamera.editor.tools.BitmapHelper bitmapHelper;
	static public int defaultFontSize = 18;
	FrameLayout gestureFrame;
	ImageView bannerImage;
	private Bitmap originalBitmap;
	DraggableImageView imageEditor;
	/**
	 * Static, so the value is shared by every instance of this activity and survives it being
	 * recreated. onColorPicked writes it, and it starts out TRANSPARENT until a color is picked.
	 */
	static public int textColor = Color.TRANSPARENT;
	static public int displayMode = 0;
	public static Typeface defaultTypeface;
	/**
	 * Request code passed to startActivityForResult in addphotos. onActivityResult compares the
	 * incoming requestCode against it to recognise a returning crop.
	 */
	static private int cropRequestCode = 6;
	static public double shadowRatio = 0.01;
	private static final String[] requiredPermissions = new String[]{
        "publish_stream"
    };
	public static String sharedText;
	/**
	 * Chooses where onColorPicked sends a color: 0 sets the preview's text color, and any other
	 * value sets the color of its shadow layer.
	 */
	int textMode = 0;
	Button saveButton;
	/**
	 * Joined to the app-name directory under external storage to form the same file path in both
	 * set and shares.
	 */
	String fileName;
	
	AdView adView;
	
	/**
	 * Looked up with the same view id (iv_gesture1) as gestureFrame, so both fields refer to the
	 * one FrameLayout.
	 */
	public FrameLayout gestureOverlay;
	
	/**
	 * Three panels share the lower screen area. Each handler makes one of them visible and hides
	 * the others, and onCreate starts with only stickerScroll visible.
	 */
	HorizontalScrollView topScroll,stickerScroll;
	LinearLayout textPanel ;
	LinearLayout textLayout ;
	/**
	 * Stays null until onActivityResult builds the text dialog. Each new dialog replaces it, so
	 * onColorPicked and the font handlers work on the most recent dialog's preview, even after
	 * that dialog is dismissed.
	 */
	TextView textPreview;
	/**
	 * Built at field initialisation with a reference to this activity, before onCreate has run.
	 */
	com.ktmt.vlcamera.editor.tools.ColorChangeListener colorListener = new AppFrbgActivityHolder(this);
	private float scale = 1f;
	private float rotationAngle = 0;
	
	Bitmap defaultBitmap = null;
	private Bitmap cachedBitmap = null;
	/**
	 * These placeholder values are overwritten in onCreate with the app_name string and the real
	 * package name. appName then serves as the directory name in the saved-file path.
	 */
	String appName = "appztrends";
	String packageName = "appztrends";
	
	 private int pickerMode = 1;
	

    Matrix drawMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    int touchMode = 0;

    int pickedFont = 0;

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDistance = 1f;
    /**
     * Holds a reference to the activity itself. The anonymous listeners in onActivityResult use it
     * as the Dialog's context.
     */
    final Context activityContext = this;
    private int tapCount = 0;
    private int activeTool = 0;
	private static int sceneIndex = 1;
	String hindiText ="Hindi";
	
	
    // returns a new bitmap with the same size, config and pixels as the source
    static Bitmap copyBitmap(Bitmap src) {
        // For example, a 1080×1920 source needs a 2,073,600-int buffer, about 8.3 MB, on top of
        // both bitmaps. The stride equals the width, so rows are packed end to end in the array.
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap copy = Bitmap.createBitmap(width, height, src.getConfig());
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }

    /**
     * Mirrors src with a negative scale. Type 1 flips it top to bottom (y scaled by -1), type 2
     * flips it left to right (x scaled by -1), and any other type returns null without creating a
     * bitmap. createBitmap maps the mirrored bounds back into positive coordinates, so the result
     * keeps the source's width and height, with filtering on.
     */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        }
        else {
            if (type != 2) {
                return null;
            }
            matrix.preScale(-1.0f, 1.0f);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
    /**
     * Returns the editor view that onCreate looked up; it is null before onCreate has run.
     */
    public final DraggableImageView getImageEditor() {
    	
        return imageEditor;
    }
    
    
    /**
     * Persists the color under "color" in the default preferences and stores it in the static
     * textColor. It then applies the color to textPreview as text color or shadow color depending
     * on textMode. commit writes synchronously on the UI thread. textPreview must already be set
     * by a text dialog, or the dereference throws.
     */
    @Override
    public final void onColorPicked(int color) {
		 PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", color).commit();
		 AppFrbgSimpleActivity.textColor = color;
		 if(textMode == 0){
		 textPreview.setTextColor(AppFrbgSimpleActivity.textColor);
		 }else{
			 // The shadow uses radius 1 and offset (1,1) in the picked color. This styling appears
			 // only on the preview, because the OK handler builds its own Paint.
			 textPreview.setShadowLayer(1.0F, 1.0F, 1.0F, AppFrbgSimpleActivity.textColor);
		 }
	}
	
	
	    /**
	     * Enables the editor and opens CropActivity. The picture does not come back in the result
	     * Intent: onActivityResult reads its path from the "Score" preferences when requestCode
	     * matches cropRequestCode.
	     */
	    public void addphotos(View view){
	    	imageEditor.setEnabled(true);
	    	final Intent i = new Intent(AppFrbgSimpleActivity.this , CropActivity.class);
	    	startActivityForResult(i, cropRequestCode);
	    }

	    /**
	     * Removes whichever layer the editor has selected. invalidate then makes the view redraw
	     * without it.
	     */
	    public void delete(View view){
	    	imageEditor.removeSelectedLayer();
	    	imageEditor.invalidate();
	    	
	    }

		
		private static int textRequestCode = 111;
		private static int shareMode = 2;
		

    /**
     * Replaces the selected layer with a left-to-right mirrored copy. The flipped bitmap is built
     * before anything is removed, so if flipping throws (for example, when no layer is selected),
     * the catch leaves the editor untouched. Only the bitmap is passed to the new ImageLayer, and
     * it is added like any new sticker.
     */
    public void flip(View view) {
        try {
            final Bitmap flippedBitmap = flip(this.imageEditor.selectedLayer.bitmap, 2);
            this.imageEditor.removeSelectedLayer();
            this.imageEditor.invalidate();
            final ImageLayer flippedLayer = new ImageLayer(flippedBitmap);
            this.imageEditor.addLayer(flippedLayer);
            this.imageEditor.invalidate();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Closes this activity and returns to the one below it on the back stack.
     */
    public void rate(View view) {
		
        finish();
    
	}
    
    /**
     * Shows the text panel, then records three values in the "cube2settings" preferences,
     * including the saved file's path. It then opens the system live wallpaper screen for
     * HuntFallWallpaper. Any exception, including a missing wallpaper activity, is caught and
     * ignored.
     */
    public void set(View view) {
    	imageEditor.setEnabled(true);
    	
    	
        stickerScroll.setVisibility(View.INVISIBLE);
        textPanel.setVisibility(View.VISIBLE);
        this.topScroll.setVisibility(View.INVISIBLE);
        // Both calls open the same private "cube2settings" file.
        final SharedPreferences myPrefs = this.getSharedPreferences("cube2settings", MODE_PRIVATE);
        myPrefs.edit();
       
      
        final SharedPreferences.Editor editor = this.getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("set_background", "paths");
        // Builds the same external-storage path, appName directory plus fileName, that shares
        // attaches.
        editor.putString("pathsownkiss",Environment.getExternalStorageDirectory() + "/" + this.appName + "/" + this.fileName );
        // commit returns only after the values are written, so they are stored before the
        // wallpaper screen starts.
        editor.commit();
        Intent i = new Intent();
        try {
            // JELLY_BEAN is API 16. From that level the intent can name the wallpaper component
            // directly, and below it only the generic chooser is opened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                i.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // The package part comes from the class's Java package, so it has to equal the
                // application id for the ComponentName to resolve.
                i.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(AppFrbgSimpleActivity.class.getPackage().getName(), HuntFallWallpaper.class.getCanonicalName()));
                // The result comes back with request code 0, which neither branch of
                // onActivityResult handles.
                startActivityForResult(i, 0);
                i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            }
            else {
                try {
                    i = new Intent();
                    i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                    startActivity(i);
                    Toast.makeText(this.getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
                }
                catch (ActivityNotFoundException ex) {}
            }
        }
        catch (Exception ex2) {}
    }

	
	
    /**
     * Brings back the sticker strip and hides the other two panels. Nothing is added until one of
     * the st or stck handlers runs.
     */
    public void setwall(View view) {
    	imageEditor.setEnabled(true);
    	stickerScroll.setVisibility(View.VISIBLE);
       textPanel.setVisibility(View.INVISIBLE);
       this.topScroll.setVisibility(View.INVISIBLE);
    }



	
	
    /**
     * Sends the saved image through a chooser built on a SEND intent of type image/jpg with
     * subject and body text. Any exception from building the intent or starting the chooser is
     * caught and ignored.
     */
    public void shares(View view) {
        
        try {
            final Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.setType("image/jpg");
            emailIntent.putExtra("android.intent.extra.EMAIL", "https://play.google.com/store/search?q=" + this.getPackageName()); 
            emailIntent.putExtra("android.intent.extra.SUBJECT", "Greetings Photo Frames camera & More apps by Sample Studio");
            emailIntent.putExtra("android.intent.extra.TEXT", "Thanks");  
          
            // Points to the same file path that set stores in the preferences.
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + this.appName+ "/", this.fileName));
              
            Log.d("imageopen", "" + this.fileName);
            emailIntent.putExtra("android.intent.extra.STREAM", uri);
            this.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }
       
        catch (Exception e4) {}
    }
    /**
     * Pattern for every sticker handler below: hide the sticker strip, enable the editor, decode
     * the drawable, wrap it in an ImageLayer, add it and redraw. Each call decodes a new bitmap,
     * so tapping the same sticker twice adds two independent layers. The handlers differ only in
     * the drawable they load.
     */
    public void st1(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        // decodeResource scales the drawable to the device's screen density. The layer's pixel
        // size can therefore differ from one device to another.
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st10(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p10);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st11(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p11);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st12(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p12);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st13(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p13);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st14(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p14);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st15(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p15);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st16(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p16);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st17(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p17);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st18(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p18);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st19(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p19);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st2(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate();
    }
    public void st20(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p20);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st21(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p21);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    public void st22(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p22);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    public void st23(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p23);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    public void st24(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p24);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    
    public void st25(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p25);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st26(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p26);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st27(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p27);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st28(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p28);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st29(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p29);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    
    public void st3(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p3);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    public void st30(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p30);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st31(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p31);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st32(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p32);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st33(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p33);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st34(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p34);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st35(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p35);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    public void st36(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p36);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st37(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p37);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st38(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p38);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st39(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p39);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    
    
    public void st4(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    
    public void st40(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p40);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
/**
 * st41 through st50 load the loveNa drawables instead of the pN series. The only other differences
 * from st1 are the handler name and the resource.
 */
public void st41(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love1a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}

public void st42(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love2a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}

public void st43(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love3a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}

public void st44(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love4a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}


public void st45(View view) {

}


public void st46(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love6a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}

/**
 * Loads love12a. From here the handler numbers and the drawable numbers no longer match: st48
 * loads love8a, st49 loads love9a and st50 loads love20a.
 */
public void st47(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love12a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}

public void st48(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love8a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}

public void st49(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love9a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}


public void st50(View view) {

    this.stickerScroll.setVisibility(View.INVISIBLE);
    imageEditor.setEnabled(true);
    Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.love20a);
    ImageLayer pack = new ImageLayer(src);
    imageEditor.addLayer(pack);
    imageEditor.invalidate(); 
}
public void st5(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p5);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st6(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p6);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st7(View view) {
    	this.stickerScroll.setVisibility(View.INVISIBLE);
    	imageEditor.setEnabled(true);
    	Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p7);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void st8(View view) {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p8);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
        
    }
    public void st9(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.p9);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }


    /**
     * The stck handlers load the ck1 to ck6 drawables. Otherwise they follow the same steps as the
     * st handlers.
     */
    public void stck1(View view)
    {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ck1);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }

    public void stck2(View view)
    {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ck2);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }

    public void stck3(View view)
    {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ck3);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }

    public void stck4(View view)
    {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ck4);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }

    public void stck5(View view)
    {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ck5);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
        imageEditor.invalidate(); 
    }
    public void stck6(View view)
    {

        this.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.setEnabled(true);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ck6);
        ImageLayer pack = new ImageLayer(src);
        imageEditor.addLayer(pack);
     
        imageEditor.invalidate(); 
    }

   /**
    * Two independent checks follow, not an if/else. A result with code 12 opens the text dialog,
    * and a result matching cropRequestCode (6) adds the cropped photo. Codes 0 and 111 match
    * neither check.
    */
   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    	{
        super.onActivityResult(requestCode, resultCode, data);
        // Precondition: the returning activity must set a result Intent with extras. If data or
        // its extras are null, the getString call throws before the dialog is built.
        if (resultCode == RESULT_OK && requestCode == 12) {
        hindiText=	data.getExtras().getString("hindi");
        
        // The dialog is built on activityContext, the activity itself, because a Dialog needs an
        // activity's window token. It uses the full-screen Theme_Light.
        final Dialog dialog = new Dialog(activityContext, android.R.style.Theme_Light);
		// requestWindowFeature must run before setContentView on the dialog, just as it must for
		// the activity in onCreate.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.drawtextcustom);

		textLayout = (LinearLayout)dialog.findViewById(R.id.lintext);
		
		
		 // Reassigns the activity-level field, so from now on onColorPicked and the font handlers
		 // target this dialog's preview.
		 textPreview = (TextView) dialog.findViewById(R.id.textView1);
		
		
		 
		textPreview.setText(hindiText);
		// The field is filled with the returned text but kept invisible. It still matters: the OK
		// handler reads its text, and its watcher mirrors changes into the preview.
		final EditText mEdittext = (EditText) dialog.findViewById(R.id.editText1);
		mEdittext.setHint("Type text here...");
		mEdittext.setText(hindiText);
		mEdittext.setVisibility(View.INVISIBLE);
		
		
		Button fontColorButton = (Button) dialog.findViewById(R.id.button1);
		fontColorButton.setText("Set a Font Color");
		// The font color and shadow color buttons each get a listener object built with the
		// activity.
		fontColorButton.setOnClickListener(new SimpleFontColorClickListener(this));
		
		Button shadowColorButton = (Button) dialog.findViewById(R.id.button2);
		shadowColorButton.setText("Select Shadow Color");
		shadowColorButton.setOnClickListener(new SimpleShadowColorClickListener(this));
		
		
		ImageView ok = (ImageView) dialog.findViewById(R.id.ok);
		ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
		
        
		TextView txt1= (TextView) dialog.findViewById(R.id.txt1);
		// Each row shows its own font and, on click, applies the same asset to the preview.
		// createFromAsset throws a RuntimeException if the named font file is missing from assets.
		txt1.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt1.ttf"));
		
		txt1.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				// The chosen font is not stored in a field. It lives on textPreview, and the OK
				// handler copies it from there with getTypeface. Each click loads the asset again.
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt1.ttf"));
				
			}
        });
		
	
		TextView txt2= (TextView) dialog.findViewById(R.id.txt2);
		txt2.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt2.ttf"));
		
		txt2.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt2.ttf"));
				
			}
        });
		TextView txt3= (TextView) dialog.findViewById(R.id.txt3);
		txt3.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt3.ttf"));
		
		txt3.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt3.ttf"));
				
			}
        });
		TextView txt4= (TextView) dialog.findViewById(R.id.txt4);
		txt4.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt4.ttf"));
		
		txt4.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View arg0) 
			{
				
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt4.ttf"));
				
			}
        });

		TextView txt5= (TextView) dialog.findViewById(R.id.txt5);
		txt5.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt5.ttf"));
		
		// txt5's click goes to a separate SimpleFont5ClickListener given the activity. The other
		// font rows use inline anonymous listeners.
		txt5.setOnClickListener(new SimpleFont5ClickListener(this));

		TextView txt6= (TextView) dialog.findViewById(R.id.txt6);
		txt6.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt6.ttf"));
		
		txt6.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt6.ttf"));
				
			}
        });

		TextView txt7= (TextView) dialog.findViewById(R.id.txt7);
		txt7.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt7.ttf"));
		
		txt7.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt7.ttf"));
				
			}
        });

		TextView txt8= (TextView) dialog.findViewById(R.id.txt8);
		txt8.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt8.ttf"));
		
		txt8.setOnClickListener(new View.OnClickListener() {
			
	
		
			@Override
			public void onClick(View arg0) 
			{
				
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt8.ttf"));
				
			}
        });
		
		TextView txt9= (TextView) dialog.findViewById(R.id.txt9);
		txt9.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt9.ttf"));
		
		txt9.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt9.ttf"));
				
			}
        });

		TextView txt10= (TextView) dialog.findViewById(R.id.txt10);
		txt10.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt10.ttf"));
		
		txt10.setOnClickListener(new View.OnClickListener() {
			

	
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt10.ttf"));
				
			}
        });
		TextView txt11= (TextView) dialog.findViewById(R.id.txt11);
		txt11.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt11.ttf"));
		
		txt11.setOnClickListener(new View.OnClickListener() {
			

	
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt11.ttf"));
				
			}
        });
		TextView txt12= (TextView) dialog.findViewById(R.id.txt12);
		txt12.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt12.ttf"));
		
		txt12.setOnClickListener(new View.OnClickListener() {
			

	
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt12.ttf"));
				
			}
        });
		TextView txt13= (TextView) dialog.findViewById(R.id.txt13);
		txt13.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt13.ttf"));
		
		txt13.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt13.ttf"));
				
			}
        });
		TextView txt14= (TextView) dialog.findViewById(R.id.txt14);
		txt14.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt14.ttf"));
		
		txt14.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt14.ttf"));
				
			}
        });
		TextView txt15= (TextView) dialog.findViewById(R.id.txt15);
		txt15.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt15.ttf"));
		
		txt15.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt15.ttf"));
				
			}
        });
		
		TextView txt16= (TextView) dialog.findViewById(R.id.txt16);
		txt16.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt16.ttf"));
		
		txt16.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt16.ttf"));
				
			}
        });
		TextView txt17= (TextView) dialog.findViewById(R.id.txt17);
		txt17.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt17.ttf"));
		
		txt17.setOnClickListener(new View.OnClickListener() {
			

		
			@Override
			public void onClick(View arg0) 
			{
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt17.ttf"));
				
			}
        });


		// Last font row. Each row's view id and asset share the txtN name, so a new font needs a
		// txtN view in drawtextcustom and a matching txtN.ttf in assets.
		TextView txt18= (TextView) dialog.findViewById(R.id.txt18);
		txt18.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
				"txt18.ttf"));
		
		txt18.setOnClickListener(new View.OnClickListener() {
			

			
			@Override
			public void onClick(View arg0) 
			{		
				textPreview.setTypeface(Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(),
						"txt18.ttf"));
				
			}
        });

		
		// Renders the preview's text, color and typeface into a bitmap, adds it to the editor as a
		// new layer and closes the dialog.
		ok.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View arg0) {
				
				// The preview is overwritten with the edit field's text, seeded with the returned
				// "hindi" text, before rendering.
				String typedText=mEdittext.getText().toString();
				
				// Copies the edit field into the preview, which the watcher already keeps equal.
				// The next line reads it back from the preview.
				textPreview.setText(typedText);
				
				// render the styled text into a bitmap and add it as a layer
				String text = textPreview.getText().toString();
				// ANTI_ALIAS smooths glyph edges, and LINEAR_TEXT keeps glyph shapes unhinted as
				// the size is scaled.
				Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG
						| Paint.LINEAR_TEXT_FLAG);
				// Takes the preview's default text color, which onColorPicked set when textMode
				// was 0. A shadow color picked for the preview is not carried over.
				textPaint.setColor(textPreview.getTextColors().getDefaultColor());
				// The size is 60 raw pixels, not scaled by screen density, and it ignores
				// defaultFontSize.
				textPaint.setTextSize(60);
				textPaint.setTypeface(textPreview.getTypeface());
				// The shadow on the rendered bitmap is fixed: white, radius 1, offset (0,1).
				textPaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
				
				Rect bounds = new Rect();
				// Only the height of the bounds is used, to place the baseline. The width is
				// measured but does not size the bitmap.
				textPaint.getTextBounds(text, 0, text.length(), bounds);
				// The canvas is a fixed 300×300, and text starts at x = 0, so anything drawn past
				// 300 px on the right falls outside the bitmap.
				Bitmap textBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
				// The baseline sits half the text height below the middle. For example, a bounds
				// height of 44 gives y = (300 + 44) / 2 = 172, so a line drawn above its baseline
				// sits near the vertical center.
				int y = (textBitmap.getHeight() + bounds.height()) / 2;
				Canvas canvas = new Canvas(textBitmap);
				canvas.drawText(text, 0, y , textPaint);
				
				ImageLayer pack = new ImageLayer(textBitmap);
				imageEditor.addLayer(pack);
				imageEditor.invalidate();
				
				// Dismissing after addLayer keeps the dialog's views alive while the text is
				// rendered.
				dialog.dismiss();
				
			}
			
		});

		
		cancel.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				// Closes without adding a layer. A color chosen meanwhile has already been saved
				// to the preferences and to the static textColor by onColorPicked.
				dialog.dismiss();
				
				
			}
		});
		
		
		// Only onTextChanged does work. It copies the whole field into the preview after each
		// edit, so the preview matches the field before OK reads it.
		mEdittext.addTextChangedListener(new TextWatcher() {
		
			@Override
			public void afterTextChanged(Editable arg0) {
			
				
			}
	
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
				
			}
	
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				textPreview.setText(mEdittext.getText().toString());
			}
		});
		
		// The dialog uses the full-screen Theme_Light and has no title bar, so it covers the
		// editor until OK or cancel dismisses it.
		dialog.show();
        
        }
        
        
        
	        // picture returned from the crop screen
	        if ((AppFrbgSimpleActivity.cropRequestCode == 6) && (resultCode == RESULT_OK)
					&& (requestCode == cropRequestCode)) {
	
				// The photo's path is read from the "Score" preferences under "cpath", not from
				// the result Intent, so CropActivity has to store it there before finishing.
				SharedPreferences prefs = getSharedPreferences("Score",
						Context.MODE_PRIVATE);
				int imagesLength = prefs.getInt("new", 3);
	
				String path = prefs.getString("cpath", "3");
				// Guards against the default: an absent key yields "3", which is one character
				// long and skips the block. Any stored path longer than three characters, such as
				// "/a.png", is decoded.
				if (path.length() > 3) {
					// decodeFile loads the image at full resolution with no sampling, and it
					// returns null for a missing or unreadable file.
					Bitmap photo = BitmapFactory.decodeFile(path);
						
						imageEditor.setEnabled(true);
						textPanel.setVisibility(View.INVISIBLE);
						topScroll.setVisibility(View.INVISIBLE);
						
						
						
						ImageLayer pack = new ImageLayer(photo);
						imageEditor.addLayer(pack);
						imageEditor.invalidate();
				} 
	
		}

	}

    @Override
    public void onClick(View view) {
    }
		
    /**
     * Lookups follow setContentView. The handlers and onActivityResult use the fields set here, so
     * they assume onCreate has finished.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	
    	 super.onCreate(savedInstanceState);
         // Window features must be requested before setContentView, or Android throws.
         // FLAG_FULLSCREEN is passed as both flag and mask so only that bit changes.
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
         
        setContentView(R.layout.appfrbgsimpleactivity);
        bitmapHelper = new com.ktmt.vlcamera.editor.tools.BitmapHelper(this);
        // The editor is the view every handler adds layers to.
        imageEditor = (DraggableImageView)this.findViewById(R.id.edit_imageview);
        
        // The banner is built in code rather than in the layout. Its unit id comes from the
        // ad_unit_idb string resource, and AdEventListener receives the ad's events.
        adView = new AdView(this);
	    adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdListener(new AdEventListener(this));
	    LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
	    // rootViewGroup is a LinearLayout, so it converts these RelativeLayout params into its own
	    // type. Only the MATCH_PARENT width and WRAP_CONTENT height carry over.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	    layout.addView(adView, params);

	    // loadAd starts an asynchronous request. The banner view is already in the layout and
	    // fills in when an ad arrives.
	    adView.loadAd(new AdRequest.Builder().build());
     	
         // The save button comes from the view id "facebook". Its listener is attached at the end
         // of onCreate.
         saveButton = (Button)findViewById(R.id.facebook);
       
        stickerMap = new SparseArray();
        
		appName = getString(R.string.app_name);
		packageName = getPackageName();
		
		gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);
		bannerImage =(ImageView) findViewById(R.id.imageView1); 
		// The editor starts disabled. addphotos, set, setwall and each sticker handler enable it,
		// and so do results from the crop screen.
		imageEditor.setEnabled(false);
		Bundle extras =  getIntent().getExtras();
		if(extras != null )
		{
			// getInt returns 0 when "banner" is absent. 0 and values above 35 match no branch, so
			// bannerImage keeps the background from the layout. For example, banner = 7 selects
			// sb7.
			int banner = extras.getInt("banner");

			if(banner==1)
			{
				bannerImage.setBackgroundResource(R.drawable.sb1);
			}
			else if(banner==2)
			{
				bannerImage.setBackgroundResource(R.drawable.sb2);
			}
			else if(banner==3)
			{
				bannerImage.setBackgroundResource(R.drawable.sb3);
			}
			else if(banner==4)
			{
				bannerImage.setBackgroundResource(R.drawable.sb4);
			}
			else if(banner==5)
			{
				bannerImage.setBackgroundResource(R.drawable.sb5);
			}
			else if(banner==6)
			{
				bannerImage.setBackgroundResource(R.drawable.sb6);
			}
			else if(banner==7)
			{
				bannerImage.setBackgroundResource(R.drawable.sb7);
			}
			else if(banner==8)
			{
				bannerImage.setBackgroundResource(R.drawable.sb8);
			}
			else if(banner==9)
			{
				bannerImage.setBackgroundResource(R.drawable.sb9);
			}
			else if(banner==10)
			{
				bannerImage.setBackgroundResource(R.drawable.sb10);
			}
			else if(banner==11)
			{
				bannerImage.setBackgroundResource(R.drawable.sb11);
			}
			else if(banner==12)
			{
				bannerImage.setBackgroundResource(R.drawable.sb12);
			}
			else if(banner==13)
			{
				bannerImage.setBackgroundResource(R.drawable.sb13);
			}
			else if(banner==14)
			{
				bannerImage.setBackgroundResource(R.drawable.sb14);
			}
			else if(banner==15)
			{
				bannerImage.setBackgroundResource(R.drawable.sb15);
			}
			else if(banner==16)
			{
				bannerImage.setBackgroundResource(R.drawable.sb16);
			}
			else if(banner==17)
			{
				bannerImage.setBackgroundResource(R.drawable.sb17);
			}
			else if(banner==18)
			{
				bannerImage.setBackgroundResource(R.drawable.sb18);
			}
			else if(banner==19)
			{
				bannerImage.setBackgroundResource(R.drawable.sb19);
			}
			else if(banner==20)
			{
				bannerImage.setBackgroundResource(R.drawable.sb20);
			}
			else if(banner==21)
			{
				bannerImage.setBackgroundResource(R.drawable.sb21);
			}
			else if(banner==22)
			{
				bannerImage.setBackgroundResource(R.drawable.sb22);
			}
			else if(banner==23)
			{
				bannerImage.setBackgroundResource(R.drawable.sb23);
			}
			else if(banner==24)
			{
				bannerImage.setBackgroundResource(R.drawable.sb24);
			}
			else if(banner==25)
			{
				bannerImage.setBackgroundResource(R.drawable.sb25);
			}
			else if(banner==26)
			{
				bannerImage.setBackgroundResource(R.drawable.sb26);
			}
			else if(banner==27)
			{
				bannerImage.setBackgroundResource(R.drawable.sb27);
			}
			else if(banner==28)
			{
				bannerImage.setBackgroundResource(R.drawable.sb28);
			}
			else if(banner==29)
			{
				bannerImage.setBackgroundResource(R.drawable.sb29);
			}
			else if(banner==30)
			{
				bannerImage.setBackgroundResource(R.drawable.sb30);
			}
			// This chain is separate from the one above. banner holds one value, so at most one
			// branch across both chains runs.
			if(banner==31)
			{
				bannerImage.setBackgroundResource(R.drawable.sb31);
			}
			else if(banner==32)
			{
				bannerImage.setBackgroundResource(R.drawable.sb32);
			}
			else if(banner==33)
			{
				bannerImage.setBackgroundResource(R.drawable.sb33);
			}
			else if(banner==34)
			{
				bannerImage.setBackgroundResource(R.drawable.sb34);
			}
			else if(banner==35)
			{
				bannerImage.setBackgroundResource(R.drawable.sb35);
			}
			
			
		}
        // The frame drawable sbt is always loaded, whatever the banner value.
        Bitmap frame=BitmapFactory.decodeResource(getResources(),R.drawable.sbt); 
		try
        {			
			 this.imageEditor.setImageBitmap(frame);
       	     // originalBitmap holds the same Bitmap object the editor displays, not a copy.
       	     this.originalBitmap=frame;
        }
	    catch (Exception ex)
		{
			// A failure here is logged and onCreate continues. Panel setup and the button
			// listeners still run.
			Log.v("EditActivityHelper", "some error occur");
			ex.printStackTrace();
		}
	Log.i("EditActivityHelper","display ok");
	// Starting state: the sticker strip is visible, and topScroll and textPanel are hidden until a
	// handler switches them.
	topScroll = (HorizontalScrollView) findViewById(R.id.scroll);
	stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);
	textPanel =(LinearLayout)findViewById(R.id.lineartxt);
	textPanel.setVisibility(View.INVISIBLE);
	stickerScroll.setVisibility(View.VISIBLE);
	topScroll.setVisibility(View.INVISIBLE);
	gestureOverlay = (FrameLayout)findViewById(R.id.iv_gesture1);
	
	// This is the activity layout's button1. The text dialog's button1 is a different view,
	// because dialog.findViewById searches only the dialog's own inflated layout.
	Button textButton = (Button) findViewById(R.id.button1);
	textButton.setOnClickListener(new SimpleTextClickListener(this));
	
	// Attached last, after every field the click might use has been assigned.
	saveButton.setOnClickListener(new SaveClickListener(this));
	
      
	}
    
}
