/*
 * Drives a photo-editing screen. A picture is picked from the gallery or camera, decoded at half
 * size, run through one of many pixel effects, optionally blurred and layered under an overlay,
 * and decorated with draggable stickers, background drawables and a styled text dialog. A chosen
 * photo flows from onActivityResult through loadSelectedImage into currentBitmap and
 * workingBitmap; buttonClicked builds an effect from those and hands it to applyBitmap, which only
 * previews it in mode 11 and otherwise also commits it and builds the blurred composite. The panel
 * handlers share a few scroll strips and toolbars whose visibility they switch, and most of them
 * also toggle whether editImageView is enabled. onCreate must assign editImageView and saveButton
 * before bindViews runs, and loadSelectedImage needs imageUri set first.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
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

import java.io.File;
import java.util.Random;

/**
 * Hosts the editor; onClick from View.OnClickListener has an empty body, and onColorPicked answers
 * the FontColorListener callback by recolouring the dialog text.
 */
public class TBDGestureImageActivity extends BaseActivity
		implements View.OnClickListener , FontColorListener
{
	/**
	 * Looked up by bindViews from the same id, iv_gesture1, that onCreate stores in
	 * gestureContainer, so both fields refer to one view.
	 */
	FrameLayout gestureFrame;
	/**
	 * Only receives the trans480 background in applyBitmap's layered path.
	 */
	ImageView overlayView1;
	/**
	 * Overlay layer: applyBitmap makes it visible, draws its drawing cache over the blurred
	 * picture, then hides it again.
	 */
	ImageView overlayView2;
	/**
	 * Receives the finished ARGB_4444 composite from applyBitmap.
	 */
	ImageView resultView;
	/**
	 * Holds the screen-sized copy of the committed picture whose drawing cache applyBitmap blurs;
	 * it is hidden once the composite is built.
	 */
	ImageView compositeView;

	/**
	 * Label inside the text dialog, assigned only when a request 12 result arrives; onColorPicked
	 * writes to it, so it relies on that dialog having been opened first.
	 */
	TextView textView;

	public FrameLayout gestureContainer;
	private ImageView gestureImageView;

	private SparseArray bitmapArray;
	/**
	 * Keeps the trans480 bitmap that onCreate places on the sticker layer.
	 */
	private Bitmap originalBitmap;
	/**
	 * Sticker layer: the sticker, crop result and text handlers enable it, while most panel
	 * handlers and bindViews disable it.
	 */
	DraggableImageView editImageView;
	/**
	 * Strip of effect buttons; applyBitmap and the background presets hide it, while edits, back
	 * and front show it.
	 */
	HorizontalScrollView editScroll;
	/**
	 * Strip of background presets, shown by bday and bgs and hidden again once a preset or effect
	 * is applied.
	 */
	HorizontalScrollView backgroundScroll;
	/**
	 * Bar shown after an effect or background is applied, and by pip.
	 */
	LinearLayout setSaveLayout;
	/**
	 * Request codes must stay distinct from each other and from 12 and pickImageRequestCode in
	 * onActivityResult, whose branches are separate ifs rather than else-ifs.
	 */
	private static int galleryRequestCode = 1;
	/**
	 * Matched against the camera result in onActivityResult.
	 */
	private static int cameraRequestCode = 111;
	int screenWidth;
	int screenHeight;
	private static int unusedRequestCode = 2;
	/**
	 * Shared by addphotos and moreme; its result adds the cropped file as a sticker.
	 */
	private static int cropRequestCode = 6;

	private static final String[] PERMISSIONS = new String[]
	{ "publish_stream" };
	/**
	 * The photo last loaded or committed: loadSelectedImage sets it, applyBitmap replaces it
	 * outside mode 11, and the blurs and normals effects reapply it.
	 */
	Bitmap currentBitmap;


	Button saveButton ;
	String outputFileName;
	/**
	 * Set from the result intent just before loadSelectedImage resolves it to a file path.
	 */
	Uri imageUri;

	/**
	 * 11 makes applyBitmap only preview a bitmap; any other value, such as the 0 set by back,
	 * makes it commit the bitmap and build the layered composite.
	 */
	int currentMode = 11;
	/**
	 * Request code whose result branch decodes the picked file into previewBitmap and
	 * previewBitmap2.
	 */
	public static int pickImageRequestCode = 30;
	int selectedIndex = 3;

	LinearLayout textLayout ;

	/**
	 * Last number passed to showBackgroundPreset, 1 to 16 for the presets the handlers offer.
	 */
	int backgroundIndex = 0;
	/**
	 * Radius handed to boxBlur in applyBitmap; buttonClicked resets it to 0 on each tap and only
	 * the blurs effect raises it to 5.
	 */
	int blurLevel = 0;
	/**
	 * Text read from the request 12 result and shown in the text dialog.
	 */
	String hindiText="";
	/**
	 * 0 makes onColorPicked colour the text itself; any other value colours its shadow instead.
	 */
	int textStyle = 0;
	public static String savedTitle;
	/**
	 * Last picked colour, kept static so it outlives this instance, and also saved under the
	 * preference key color.
	 */
	public static int fontColor = 0;
	public static Typeface customTypeface;
	public static double alphaFactor = 0.01;
	public static int lastEffectId = 0;
	com.ktmt.vlcamera.color.picker.ColorPickerHelper helper;
	LinearLayout textToolbar;

	HorizontalScrollView mainScroll;
	HorizontalScrollView stickerScroll;
	
	AdView adView;
	com.ktmt.vlcamera.color.picker.ColorListener colorListener = new GestureImageListener(this);

	private float scaleFactor = 1.0f;
	private float rotationAngle = 0.0f;
	
	/**
	 * Source of most effects; loadSelectedImage points it at the same bitmap as currentBitmap and
	 * applyBitmap never changes it, so effects do not stack: each effect that reads it starts
	 * again from the loaded photo.
	 */
	Bitmap workingBitmap = null;
	private Bitmap cachedBitmap = null;

	/**
	 * Replaced in onCreate by the app_name string and used as the folder name under external
	 * storage by set and shares.
	 */
	String  appName="sampleapps";
	String packageName="sampleapps" ;

	private int selectedPosition = 1;
	Matrix imageMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	int touchMode = 0;

	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float zoomDistance = 1f;

	/**
	 * Used as the Dialog's context in the request 12 branch.
	 */
	final Context context = this;

	private int lastX = 0;
	private int lastY = 0;
    int cropStep=0;

	/**
	 * Filled by the request 30 branch; previewBitmap2 is decoded separately from the same file, so
	 * the two bitmaps do not share pixels.
	 */
	public Bitmap previewBitmap;
	public Bitmap previewBitmap2;

	// Copies the pixels into a new bitmap without blurring
	static Bitmap copyBitmap(Bitmap original) {
		return boxBlur(original, 0);
	}

	// Box blur over the eight neighbours of each pixel
	static Bitmap boxBlur(Bitmap original, int blurLevel) {
		int w = original.getWidth();
		int h = original.getHeight();

		// The pixels are blurred in place
		int[] pixels = new int[w * h];

		original.getPixels(pixels, 0, w, 0, 0, w, h);

		// Each pass halves the distance to the neighbours
		for (; blurLevel > 0; blurLevel /= 2) {
			// Rows and columns closer than blurLevel to an edge are skipped in that pass and keep
			// their colour; for an image 8 pixels wide at level 5 the x range runs from 5 to 2,
			// which is empty, so that pass changes nothing.
			for (int y = blurLevel; y < h - blurLevel; y++) {
				for (int x = blurLevel; x < w - blurLevel; x++) {
					// The centre pixel is not part of the average, and because results are written
					// back into the same array, neighbours above and to the left have already been
					// replaced earlier in the same pass.
					int topLeft = pixels[(y - blurLevel) * w + x - blurLevel];
					int topRight = pixels[(y - blurLevel) * w + x + blurLevel];
					int top = pixels[(y - blurLevel) * w + x];
					int bottomLeft = pixels[(y + blurLevel) * w + x - blurLevel];
					int bottomRight = pixels[(y + blurLevel) * w + x + blurLevel];
					int bottom = pixels[(y + blurLevel) * w + x];
					int left = pixels[y * w + x - blurLevel];
					int right = pixels[y * w + x + blurLevel];

					// Sum of eight values, shifted by 3 to get the average
					int red = (((topLeft & 0xff0000) + (topRight & 0xff0000) + (top & 0xff0000)
							+ (bottomLeft & 0xff0000) + (bottomRight & 0xff0000) + (bottom & 0xff0000)
							+ (left & 0xff0000) + (right & 0xff0000)) >> 3) & 0xff0000;
					// For green, four neighbours at 0x10 and four at 0x20 sum to 0xC0 in the green
					// byte; shifting by 3 gives 0x18, and the mask clears the low bits the shift
					// moved down into the blue byte.
					int green = (((topLeft & 0xff00) + (topRight & 0xff00) + (top & 0xff00)
							+ (bottomLeft & 0xff00) + (bottomRight & 0xff00) + (bottom & 0xff00)
							+ (left & 0xff00) + (right & 0xff00)) >> 3) & 0xff00;
					int blue = (((topLeft & 0xff) + (topRight & 0xff) + (top & 0xff)
							+ (bottomLeft & 0xff) + (bottomRight & 0xff) + (bottom & 0xff)
							+ (left & 0xff) + (right & 0xff)) >> 3) & 0xff;

					// The result is always fully opaque
					pixels[y * w + x] = red | (0xff000000 | blue | green);
				}
			}
		}

		// The output uses the input's config, and its pixels come from the array as left by the
		// last pass.
		Bitmap result = Bitmap.createBitmap(w, h, original.getConfig());
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * Turns the tapped effect button into a new bitmap and passes it to applyBitmap; each branch
	 * matches one view id, and an id not listed only shows the toast. Most branches read
	 * workingBitmap, while blurs and normals reapply currentBitmap.
	 */
	public void buttonClicked(View view) {
		Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();

		// Reset on every tap so a blur chosen earlier does not carry over; only the blurs branch
		// sets a nonzero level before applyBitmap reads it.
		blurLevel = 0;

		if (view.getId() == R.id.effect_black) {

			Bitmap bmpOriginal = workingBitmap;

			int width, height;
			height = bmpOriginal.getHeight();
			width = bmpOriginal.getWidth();

			int pixels[] = new int[width * height];

			bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);

			// Every pixel whose three channels all fall below a fresh threshold from 0 to 254
			// becomes opaque black. For a pixel of 40, 40, 40 the test fails only when the
			// threshold is 40 or less, so it turns black with chance 214 in 255; brighter pixels
			// are hit less often.
			Random rand = new Random();
			int thresh;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {

					int R = Color.red(pixels[i * width + j]);
					int G = Color.green(pixels[i * width + j]);
					int B = Color.blue(pixels[i * width + j]);
					thresh = rand.nextInt(255);
					if (R < thresh && G < thresh && B < thresh) {
						pixels[i * width + j] = Color.rgb(0, 0, 0);

					}
				}
			}

			// The result is ARGB_8888 whatever the source config, and pixels that were not
			// blackened keep their original values, alpha included.
			Bitmap blackenedBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			blackenedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			applyBitmap(blackenedBitmap);

		} else if (view.getId() == R.id.blurs) {

			// applyBitmap reads blurLevel, so it has to be 5 before the call; in mode 11 the level
			// goes unused because applyBitmap returns before blurring.
			blurLevel = 5;
			applyBitmap(currentBitmap);

			blurLevel = 5;

		} else if (view.getId() == R.id.normals) {
			// With blurLevel still 0 from the reset above, a committed pass only copies the
			// picture without blurring.
			applyBitmap(currentBitmap);

		} else if (view.getId() == R.id.effect_boost_1) {

			// Each BitmapFilters branch passes workingBitmap and the numbers shown as the
			// routine's arguments, then hands the returned bitmap to applyBitmap.
			applyBitmap(BitmapFilters.boostChannel(workingBitmap, 1, 40.0f));

		} else if (view.getId() == R.id.effect_boost_2) {
			applyBitmap(BitmapFilters.boostChannel(workingBitmap, 2, 30.0f));

		} else if (view.getId() == R.id.effect_boost_3) {
			applyBitmap(BitmapFilters.boostChannel(workingBitmap, 3, 67f));

		} else if (view.getId() == R.id.effect_brightness) {
			applyBitmap(BitmapFilters.brighten(workingBitmap));

		} else if (view.getId() == R.id.effect_color_red) {
			applyBitmap(BitmapFilters.scaleChannels(workingBitmap, 1.0, 0.0, 0.0));

		} else if (view.getId() == R.id.effect_color_green) {
			applyBitmap(BitmapFilters.scaleChannels(workingBitmap, 0.0, 1.0, 0.0));

		} else if (view.getId() == R.id.effect_color_blue) {
			applyBitmap(BitmapFilters.scaleChannels(workingBitmap, 0.0, 0.0, 1.0));

		} else if (view.getId() == R.id.effect_color_depth_64) {
			applyBitmap(BitmapFilters.quantize(workingBitmap, 64));

		} else if (view.getId() == R.id.effect_color_depth_32) {
			applyBitmap(BitmapFilters.quantize(workingBitmap, 32));

		} else if (view.getId() == R.id.effect_contrast) {
			applyBitmap(BitmapFilters.adjustContrast(workingBitmap));

		} else if (view.getId() == R.id.effect_emboss) {
			applyBitmap(BitmapFilters.edgeDetect(workingBitmap));

		} else if (view.getId() == R.id.effect_engrave) {
			applyBitmap(BitmapFilters.diagonalEmboss(workingBitmap));

		} else if (view.getId() == R.id.effect_flea) {
			applyBitmap(BitmapFilters.addRandomTint(workingBitmap));

		} else if (view.getId() == R.id.effect_gaussian_blue) {
			applyBitmap(BitmapFilters.gaussianBlur(workingBitmap));

		} else if (view.getId() == R.id.effect_gamma) {
			applyBitmap(BitmapFilters.gammaCorrect(workingBitmap));

		} else if (view.getId() == R.id.effect_grayscale) {

			applyBitmap(BitmapFilters.grayscale(workingBitmap));

		} else if (view.getId() == R.id.effect_hue) {
			applyBitmap(BitmapFilters.shiftHue(workingBitmap));

		} else if (view.getId() == R.id.effect_invert) {
			applyBitmap(BitmapFilters.invert(workingBitmap));

		} else if (view.getId() == R.id.effect_mean_remove) {
			applyBitmap(BitmapFilters.sharpen(workingBitmap));

		} else if (view.getId() == R.id.effect_reflaction) {

			// Builds a picture one and a half times as tall: the original at the top, a 4-pixel
			// band in the default black paint, then the mirrored lower half. For a 200 by 100
			// source the output is 200 by 150, the band covers rows 100 to 103 and the reflection
			// starts at row 104.
			Bitmap bmpOriginal = workingBitmap;

			int width, height;
			height = bmpOriginal.getHeight();
			width = bmpOriginal.getWidth();

			Matrix mMatrix = new Matrix();
			// A vertical scale of -1 mirrors the taken lower half top to bottom, so the row
			// nearest the original's bottom edge comes first.
			mMatrix.preScale(1, -1);

			Bitmap reflection = Bitmap.createBitmap(bmpOriginal, 0, height / 2,
					width, height / 2, mMatrix, false);
			Bitmap bitmapWithReflection = Bitmap.createBitmap(width,
					(height + height / 2), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmapWithReflection);
			canvas.drawBitmap(bmpOriginal, 0, 0, null);
			Paint defaultPaint = new Paint();
			canvas.drawRect(0, height, width, height + 4, defaultPaint);

			canvas.drawBitmap(reflection, 0, height + 4, null);

			Paint paint = new Paint();
			// The gradient runs from alpha 0x70 at the original's bottom edge to 0 further down;
			// drawn with DST_IN it keeps the pixels already there but multiplies their alpha by
			// the gradient's, fading the reflection out.
			LinearGradient shader = new LinearGradient(0,
					bmpOriginal.getHeight(), 0, bitmapWithReflection.getHeight()
					+ 4, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
			paint.setShader(shader);

			// Set the Transfer mode to be porter duff and destination in
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			// Draw a rectangle using the paint with our linear gradient
			canvas.drawRect(0, height, width,
					bitmapWithReflection.getHeight() + 4, paint);
			applyBitmap(bitmapWithReflection);

		} else if (view.getId() == R.id.effect_round_corner) {

			// Rounds the corners with a 45-pixel radius: an opaque rounded rectangle is drawn
			// first, then the photo is drawn with SRC_IN so it appears only where that shape is,
			// leaving the corners transparent.
			Bitmap output;
			Bitmap bitmap = workingBitmap;

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final int color = 0xff000000;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, width, height);
			final RectF rectF = new RectF(rect);
			final float roundPx = 45;
			paint.setAntiAlias(true);
			// Clears the new canvas to transparent so the cut-off corners carry no colour.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);

			applyBitmap(output);

		} else if (view.getId() == R.id.effect_saturation) {

			applyBitmap(BitmapFilters.boostSaturation(workingBitmap));

		} else if (view.getId() == R.id.effect_sepia) {
			// The two sepia branches differ only in the three factors passed to the routine.
			applyBitmap(BitmapFilters.sepiaToning(workingBitmap, 1.5, 0.60, 0.12));

		} else if (view.getId() == R.id.effect_sepia_blue) {
			applyBitmap(BitmapFilters.sepiaToning(workingBitmap, 1.2, 0.87, 2.1));

		} else if (view.getId() == R.id.effect_smooth) {

			applyBitmap(BitmapFilters.detailEnhance(workingBitmap));

		} else if (view.getId() == R.id.effect_sheding_cyan) {
			// The toast shows the colour constant as a decimal integer before the mask is applied.
			showToast("Fa "+Color.CYAN);
			applyBitmap(BitmapFilters.applyBitMask(workingBitmap, Color.CYAN));

		} else if (view.getId() == R.id.effect_sheding_yellow) {
			showToast("Fa "+Color.YELLOW);
			applyBitmap(BitmapFilters.applyBitMask(workingBitmap, Color.YELLOW));

		} else if (view.getId() == R.id.effect_sheding_green) {
			showToast("Fa "+Color.GREEN);
			applyBitmap(BitmapFilters.applyBitMask(workingBitmap, Color.GREEN));

		} else if (view.getId() == R.id.effect_tint) {

			applyBitmap(BitmapFilters.rotateHue(workingBitmap));

		} else if (view.getId() == R.id.effect_watermark) {

			// Copies workingBitmap into a bitmap of the same config and draws green text at alpha
			// 80 and size 24 over it. The text starts at x 200 in image pixels, so a picture
			// narrower than 200 pixels shows none of it.
			Bitmap bitmap = workingBitmap;
			Bitmap icon = bitmap;

			Bitmap overlay = Bitmap.createBitmap(icon.getWidth(),
					icon.getHeight(), icon.getConfig());

			Canvas canvas = new Canvas(overlay);
			canvas.drawBitmap(icon, 0, 0, null);

			Paint paint = new Paint();
			paint.setColor(Color.GREEN);
			paint.setAlpha(80);
			paint.setTextSize((int) (12 * 2));
			paint.setAntiAlias(true);
			paint.setUnderlineText(false);
			canvas.drawText("watermark.example", 200, 200, paint);

			applyBitmap(overlay);
		}

	}

	/**
	 * Short toast through the application context, used by the shading effects.
	 */
	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Resolves imageUri to a file path through the MediaStore DATA column, decodes it at half
	 * width and height, and makes it both currentBitmap and workingBitmap before showing it and
	 * passing it to applyBitmap. Callers wrap it in try, so a failed lookup or decode is swallowed
	 * there.
	 */
	private void loadSelectedImage() {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		// managedQuery hands the cursor's lifetime to the activity, which is why it is not closed
		// here, unlike the request 30 branch.
		Cursor cursor = managedQuery(imageUri, filePathColumn, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		String selectedImagePath = cursor.getString(column_index);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// With inJustDecodeBounds set this pass reads only the size into options and returns no
		// pixels; its result is not used further.
		BitmapFactory.decodeFile(selectedImagePath, options);

		options.inJustDecodeBounds = false;
		options.inDither = false;
        // A sample size of 2 keeps every second pixel in each direction, so a 4000 by 3000 photo
        // decodes as 2000 by 1500, a quarter of the memory.
        options.inSampleSize=2;

        options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		currentBitmap = BitmapFactory.decodeFile(selectedImagePath, options);

        // Both fields now refer to the same bitmap object.
        workingBitmap=currentBitmap;

        gestureImageView = (ImageView) findViewById(R.id.iv_gesture);
        gestureImageView.setImageBitmap(currentBitmap);

        try {
            // In the default mode 11 this only previews the photo; failures here are ignored.
            applyBitmap(currentBitmap);

        } catch (Exception e) {
        }
	}

	/**
	 * Calls deleteItem on the sticker layer, then redraws it.
	 */
	public void delete(View view) {
		editImageView.deleteItem();
		editImageView.invalidate();
	}

	/**
	 * Opens the gallery picker; the result branch in onActivityResult loads the image and calls
	 * bindViews. Meanwhile the sticker layer is disabled and only the main strip stays visible.
	 */
	public void gallery(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, galleryRequestCode);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Opens CropActivity for a sticker; its result is read back from the Score preferences in
	 * onActivityResult.
	 */
	public void addphotos(View v) {
		editImageView.setEnabled(true);
		Intent i=new Intent(TBDGestureImageActivity .this, CropActivity.class);
		startActivityForResult(i, cropRequestCode);
	}
	/**
	 * Same crop request as addphotos, differing only in leaving the sticker layer disabled until
	 * the result branch enables it.
	 */
	public void moreme(View v) {
		editImageView.setEnabled(false);
		Intent i=new Intent(TBDGestureImageActivity .this, CropActivity.class);
		startActivityForResult(i, cropRequestCode);

	}

	/**
	 * Starts the camera with no output extra; the result branch reads the picture's location from
	 * the returned intent's data and requires that intent to be non-null.
	 */
	public void cam(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, cameraRequestCode);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns a mirrored copy: type 1 flips top to bottom, type 2 left to right, and any other
	 * type returns null. The copy keeps the source's size and is filtered while transformed.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		Matrix matrix = new Matrix();
		// if vertical
		if (type == 1) {
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if (type == 2) {
			matrix.preScale(-1.0f, 1.0f);
			// unknown type
		} else {
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Mirrors the selected sticker left to right by deleting it and adding a new item built from
	 * the mirrored bitmap alone. If selectedItem is null the flip throws before deleteItem runs,
	 * and the catch leaves the layer unchanged.
	 */
	public void flip(View v) {
		try {
			Bitmap bitmap = flip(editImageView.selectedItem.bitmap, 2);
			editImageView.deleteItem();
			editImageView.invalidate();
			com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(
					bitmap);
			editImageView.addItem(sticker);
			editImageView.invalidate();
		} catch (Exception e) {
		}

	}

	/**
	 * Gives other classes access to the sticker layer.
	 */
	public final DraggableImageView getEditImage() {
		return editImageView;
	}

	@Override
	public final void onColorPicked(int color) {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt("color", color).commit();
		fontColor = color;

		if (textStyle == 0) {
			textView.setTextColor(fontColor);
		} else {
			textView.setShadowLayer(1, 1, 1, fontColor);
		}
	}

	/**
	 * bday and bgs do the same thing: show the background strip, hide the effect strip and
	 * set/save bar, and disable the sticker layer.
	 */
	public void bday(View v) {
		setSaveLayout.setVisibility(View.INVISIBLE);
		editScroll.setVisibility(View.INVISIBLE);
		backgroundScroll.setVisibility(View.VISIBLE);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);

	}

	/**
	 * Shows the sticker strip and enables the sticker layer so stickers can be added.
	 */
	public void setwall(View v) {
		editImageView.setEnabled(true);
		stickerScroll.setVisibility(View.VISIBLE);
		textToolbar.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.INVISIBLE);
	}


	/**
	 * Stores wallpaper settings in the cube2settings preferences, then opens the system live
	 * wallpaper screen. The stored paths point at outputFileName in the appName folder under
	 * external storage.
	 */
	public void set(View v) {

		editImageView.setEnabled(true);
		stickerScroll.setVisibility(View.INVISIBLE);
		textToolbar.setVisibility(View.VISIBLE);
		mainScroll.setVisibility(View.INVISIBLE);

		String PREFS_NAME = "cube2settings";
		// The second lookup replaces the first editor, so only the second is committed.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = settings.edit();
		editor.putBoolean("is", false);

		editor.putBoolean("is", false);
		editor.putString("set_background", "paths");

		// Both keys get the same path string, built by plain concatenation, so a null
		// outputFileName becomes the text null.
		editor.putString("ownkiss",Environment.getExternalStorageDirectory() + "/" + appName +"/"+ outputFileName);
		editor.putString("pathsownkiss", Environment.getExternalStorageDirectory() + "/" + appName +"/"+ outputFileName);

		// commit writes synchronously, so the values are stored before the wallpaper screen is
		// started.
		editor.commit();
		Intent intent = new Intent();
		try {
			// From API 16 the preview for one service can be opened directly; ComponentName takes
			// the application package first, so this relies on the Java package of this class
			// matching the app's package name.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN  ) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(
								TBDGestureImageActivity.class.getPackage()
										.getName(), HuntFallWallpaper.class
										.getCanonicalName()));
				startActivityForResult(intent, 0);
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			} else {
				// Older devices get the general chooser; a missing chooser activity is ignored.
				try {
					Intent chooserIntent = new Intent();
					chooserIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(chooserIntent);
					Toast.makeText(getApplicationContext(),
							"Set Live Wallpaper", Toast.LENGTH_SHORT).show();
				} catch (ActivityNotFoundException ex) {
				}
			}
		} catch (Exception e) {
		}

	}
	public void bgs(View v) {
		setSaveLayout.setVisibility(View.INVISIBLE);
		editScroll.setVisibility(View.INVISIBLE);
		backgroundScroll.setVisibility(View.VISIBLE);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);

	}

	/**
	 * Shares the saved image through a chooser; the file is appName/outputFileName under external
	 * storage, passed as a file Uri in EXTRA_STREAM. Any failure is swallowed, so nothing is
	 * shown.
	 */
	public void shares(View v) {

		try {

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpg");

			share.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + getPackageName());
			share.putExtra(Intent.EXTRA_SUBJECT,
					"Greetings Photo Frames camera & More apps by Example Studio");
			share.putExtra(Intent.EXTRA_TEXT, "Thanks");
			File imageFileToShare = new File(
					Environment.getExternalStorageDirectory() + "/" + appName+"/",
					outputFileName);
			Log.d("imageopen", "" + outputFileName);
			Uri uri = Uri.fromFile(imageFileToShare);
			share.putExtra(Intent.EXTRA_STREAM, uri);

			startActivity(Intent.createChooser(share, "Send Email"));

		} catch (Exception e) {
		}

	}

	/**
	 * edits and front both return to preview mode 11 and show the effect strip.
	 */
	public void edits(View v) {
		currentMode = 11;
		setSaveLayout.setVisibility(View.INVISIBLE);
		editScroll.setVisibility(View.VISIBLE);
		backgroundScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);

	}

	/**
	 * Sets mode 0, so the next effect is committed into currentBitmap and run through the blur and
	 * overlay composite.
	 */
	public void back(View v) {
		currentMode = 0;
		setSaveLayout.setVisibility(View.INVISIBLE);
		editScroll.setVisibility(View.VISIBLE);
		backgroundScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);

	}

	public void front(View v) {
		currentMode = 11;
		setSaveLayout.setVisibility(View.INVISIBLE);
		editScroll.setVisibility(View.VISIBLE);
		backgroundScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the set/save bar and enables the sticker layer.
	 */
	public void pip(View v) {
		setSaveLayout.setVisibility(View.VISIBLE);
		editScroll.setVisibility(View.INVISIBLE);
		backgroundScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);

	}
	/**
	 * bgs1 to bgs16 each select the preset with the same number.
	 */
	public void bgs1(View v) {
		showBackgroundPreset(1);
	}

	public void bgs2(View v) {
		showBackgroundPreset(2);
	}

	public void bgs3(View v) {
		showBackgroundPreset(3);
	}

	public void bgs4(View v) {
		showBackgroundPreset(4);
	}

	public void bgs5(View v) {
		showBackgroundPreset(5);
	}

	public void bgs6(View v) {
		showBackgroundPreset(6);
	}
	public void bgs7(View v) {
		showBackgroundPreset(7);
	}
	public void bgs8(View v) {
		showBackgroundPreset(8);
	}
	public void bgs9(View v) {
		showBackgroundPreset(9);
	}
	public void bgs10(View v) {
		showBackgroundPreset(10);
	}
	public void bgs11(View v) {
		showBackgroundPreset(11);
	}
	public void bgs12(View v) {
		showBackgroundPreset(12);
	}
	public void bgs13(View v) {
		showBackgroundPreset(13);
	}
	public void bgs14(View v) {
		showBackgroundPreset(14);
	}
	public void bgs15(View v) {
		showBackgroundPreset(15);
	}
	public void bgs16(View v) {
		showBackgroundPreset(16);
	}

	/**
	 * Switches to the set/save bar and sets the photo view's background to the drawable for num; a
	 * number outside 1 to 16 changes only the panels and backgroundIndex. The photo is then
	 * redrawn from currentBitmap, a step skipped if setting the background threw.
	 */
	private void showBackgroundPreset(int num) {
		setSaveLayout.setVisibility(View.VISIBLE);
		editScroll.setVisibility(View.INVISIBLE);
		backgroundScroll.setVisibility(View.INVISIBLE);
		backgroundIndex = num;
		try {
			if(num==1)
				gestureImageView.setBackgroundResource(R.drawable.bd1);

			else if(num==2)
				gestureImageView.setBackgroundResource(R.drawable.bd2);
			else if(num==3)
				gestureImageView.setBackgroundResource(R.drawable.bd3);
			else if(num==4)
				gestureImageView.setBackgroundResource(R.drawable.bd4);
			else if(num==5)
				gestureImageView.setBackgroundResource(R.drawable.bd5);
			else if(num==6)
				gestureImageView.setBackgroundResource(R.drawable.bd6);
			else if(num==7)
				gestureImageView.setBackgroundResource(R.drawable.n7);
			else if(num==8)
				gestureImageView.setBackgroundResource(R.drawable.n8);
			else if(num==9)
				gestureImageView.setBackgroundResource(R.drawable.n9);
			else if(num==10)
				gestureImageView.setBackgroundResource(R.drawable.n10);
			else if(num==11)
				gestureImageView.setBackgroundResource(R.drawable.n11);
			else if(num==12)
				gestureImageView.setBackgroundResource(R.drawable.n12);
			else if(num==13)
				gestureImageView.setBackgroundResource(R.drawable.n13);
			else if(num==14)
				gestureImageView.setBackgroundResource(R.drawable.n14);
			else if(num==15)
				gestureImageView.setBackgroundResource(R.drawable.n15);
			else if(num==16)
				gestureImageView.setBackgroundResource(R.drawable.n16);

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Puts currentBitmap back on top of the new background, so an effect only previewed in
		// mode 11 is replaced by the committed picture.
		try {
			gestureImageView = (ImageView) findViewById(R.id.iv_gesture);
			gestureImageView.setImageBitmap(currentBitmap);
		} catch (Exception e) {
		}

	}


	/**
	 * Only resets panels: disables the sticker layer and shows the main strip.
	 */
	public void rate(View v) {
		editImageView.setEnabled(false);
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		mainScroll.setVisibility(View.VISIBLE);

	}

	/**
	 * Empty body: a click delivered here has no effect.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Shows a bitmap and, outside mode 11, also commits it and builds a composite: the picture is
	 * scaled to the screen, blurred by blurLevel, covered with the overlay layer, its key colour
	 * made almost transparent, and the result shown as ARGB_4444 in imageView333. Failures in the
	 * composite are swallowed; failures before it are printed.
	 */
	private void applyBitmap(Bitmap bitmap) {
        try {
            // The set/save bar replaces both strips on every call, preview or not.
            setSaveLayout.setVisibility(View.VISIBLE);
            editScroll.setVisibility(View.INVISIBLE);
            backgroundScroll.setVisibility(View.INVISIBLE);


            gestureImageView = (ImageView) findViewById(R.id.iv_gesture);
            gestureImageView.setImageBitmap(bitmap);

            // In mode 11 the preview ends here and currentBitmap keeps its old value.
            if (currentMode == 11) {


                gestureImageView = (ImageView) findViewById(R.id.iv_gesture);
                gestureImageView.setImageBitmap(bitmap);

                return;
            }
            // Committing here is what lets the blurs and normals effects reapply this bitmap
            // later.
            currentBitmap = bitmap;

            try {
                //overlay
                overlayView2.setVisibility(View.VISIBLE);
                overlayView1.setBackgroundResource(R.drawable.trans480);
                overlayView2.setBackgroundResource(R.drawable.trans480);

                // second layer

                compositeView = (ImageView) findViewById(R.id.imageView444);
                // Screen size stays 0 if onCreate could not read it, and then the picture is used
                // at its own size.
                boolean isImageScaleRequired = (screenWidth > 0 & screenHeight > 0);
                if (isImageScaleRequired) {
                    Bitmap bitmapResized = Bitmap.createScaledBitmap(
                            currentBitmap, screenWidth, screenHeight, true);
                    compositeView.setImageBitmap(bitmapResized);
                } else {
                    compositeView.setImageBitmap(currentBitmap);
                }
                // Both views' drawing caches are built here so their on-screen pixels can be read
                // back as bitmaps below.
                compositeView.buildDrawingCache(true);
                compositeView.setDrawingCacheEnabled(true);

                //overlay

                overlayView2.buildDrawingCache(true);
                overlayView2.setDrawingCacheEnabled(true);


                //second layer

                Bitmap blurBitmap = boxBlur(compositeView.getDrawingCache(true), blurLevel);
                //overlay blur
                Bitmap overlay_bitmap = overlayView2.getDrawingCache(true);

                // final layer

                final Bitmap bmOverlay2 = Bitmap.createBitmap(blurBitmap.getWidth(), blurBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // The canvas matches the blurred picture's size, and the overlay cache is drawn at
                // 0, 0 unscaled on top of it, so any part of the overlay beyond the picture's
                // edges is cut off.
                final Canvas canvas2 = new Canvas(bmOverlay2);

                //blurbitmap
                canvas2.drawBitmap(blurBitmap, 0, 0, null);

                canvas2.drawBitmap(overlay_bitmap, 0, 0, null);


                Bitmap imageWithBG = Bitmap.createBitmap(bmOverlay2.getWidth(),
                        bmOverlay2.getHeight(), Bitmap.Config.ARGB_8888);

                imageWithBG.getHeight();
                imageWithBG.getWidth();

                int[] allpixels = new int[bmOverlay2.getHeight()
                        * bmOverlay2.getWidth()];

                bmOverlay2.getPixels(allpixels, 0, bmOverlay2.getWidth(), 0, 0,
                        bmOverlay2.getWidth(), bmOverlay2.getHeight());


                // Only pixels exactly equal to the opaque key value are replaced; a shade even 1
                // off in one channel, as blurring or overlay blending can produce, is left as it
                // is.
                for (int i = 0; i < allpixels.length; i++) {
                    if (allpixels[i] == Color.rgb(224, 158, 58)) { // key colour becomes almost transparent
                        allpixels[i] = Color.argb(1, 255, 255, 255);
                    }
                }
                // Marks the bitmap as carrying alpha so the near-transparent pixels are treated as
                // translucent.
                bmOverlay2.setHasAlpha(true);
                bmOverlay2.setPixels(allpixels, 0, bmOverlay2.getWidth(), 0, 0,
                        bmOverlay2.getWidth(), bmOverlay2.getHeight());

                bmOverlay2.setHasAlpha(true);

                // Built from the edited array; ARGB_4444 stores 2 bytes per pixel instead of the 4
                // of ARGB_8888, at reduced colour precision.
                Bitmap finalBmp = Bitmap.createBitmap(allpixels,
                        bmOverlay2.getWidth(), bmOverlay2.getHeight(),
                        Bitmap.Config.ARGB_4444);

                // blurBitmap is boxBlur's own copy even at level 0, so recycling it leaves
                // compositeView's cache untouched.
                blurBitmap.recycle();
                overlay_bitmap.recycle();

                // overlay

                overlayView2.setDrawingCacheEnabled(false);
                overlayView2.setVisibility(View.INVISIBLE);

                //set final

                resultView = (ImageView) findViewById(R.id.imageView333);
                resultView.setImageBitmap(finalBmp);

                // second layer removal

                compositeView.setDrawingCacheEnabled(false);
                compositeView.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Must run after onCreate has assigned editImageView and saveButton. Each call installs
	 * new click listeners on button1 and facebook.
	 */
	private void bindViews() {
		gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);

		overlayView2 = (ImageView) findViewById(R.id.imageView111);

		overlayView1 = (ImageView) findViewById(R.id.imageView1);
		// Runs on each call, so returning from the gallery or camera leaves the sticker layer
		// disabled until a handler enables it.
		editImageView.setEnabled(false);

		Button textButton = (Button) findViewById(R.id.button1); // button1
		textButton.setOnClickListener(new TextClickListener(this));

		saveButton.setOnClickListener(new SaveClickListener(this));

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 12 carries text under the extra hindi, so data and its extras must be non-null
		// here. The text opens in a full-screen light dialog with colour, shadow, font, ok and
		// cancel controls, each wired to a listener object that receives this activity.
		if (resultCode == RESULT_OK && requestCode == 12) {

			hindiText=data.getExtras().getString("hindi");

			// Text edit dialog
			final Dialog dialog = new Dialog(context,
					android.R.style.Theme_Light);
			// The no-title feature must be requested before setContentView on the dialog.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(R.layout.drawtextcustom);

			textLayout = (LinearLayout) dialog.findViewById(R.id.lintext);
			textView = (TextView) dialog.findViewById(R.id.textView1);
			textView.setText(hindiText);


			EditText editText = (EditText) dialog
					.findViewById(R.id.editText1);
			editText.setHint("Type text here...");
			editText.setText(hindiText);
			// The edit field is hidden but still holds the text and its TextWatcherListener.
			editText.setVisibility(View.INVISIBLE);

			Button colorButton = (Button) dialog.findViewById(R.id.button1);
			colorButton.setText("Set a Font Color");
			colorButton.setOnClickListener(new FontColorClickListener(this));

			Button shadowColorButton = (Button) dialog.findViewById(R.id.button2);
			shadowColorButton.setText("Select Shadow Color");
			shadowColorButton.setOnClickListener(new ShadowColorClickListener(this));


			ImageView ok = (ImageView) dialog.findViewById(R.id.ok);
			ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
			TextView txt1 = (TextView) dialog.findViewById(R.id.txt1);
			// Each of the eighteen labels loads its font from the assets file with the matching
			// number and gets its own font listener; the fonts are loaded again every time the
			// dialog opens.
			txt1.setTypeface(Typeface.createFromAsset(getAssets(), "txt1.ttf"));

			txt1.setOnClickListener(new Font1ClickListener(this));
			//
			TextView txt2 = (TextView) dialog.findViewById(R.id.txt2);
			txt2.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));
			txt2.setOnClickListener(new Font2ClickListener(this));

			TextView txt3 = (TextView) dialog.findViewById(R.id.txt3);
			txt3.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));
			txt3.setOnClickListener(new Font3ClickListener(this));

			TextView txt4 = (TextView) dialog.findViewById(R.id.txt4);
			txt4.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));
			txt4.setOnClickListener(new Font4ClickListener(this));

			TextView txt5 = (TextView) dialog.findViewById(R.id.txt5);
			txt5.setTypeface(Typeface.createFromAsset(getAssets(), "txt5.ttf"));
			txt5.setOnClickListener(new Font5ClickListener(this));

			TextView txt6 = (TextView) dialog.findViewById(R.id.txt6);
			txt6.setTypeface(Typeface.createFromAsset(getAssets(), "txt6.ttf"));
			txt6.setOnClickListener(new Font6ClickListener(this));

			TextView txt7 = (TextView) dialog.findViewById(R.id.txt7);
			txt7.setTypeface(Typeface.createFromAsset(getAssets(), "txt7.ttf"));
			txt7.setOnClickListener(new Font7ClickListener(this));

			TextView txt8 = (TextView) dialog.findViewById(R.id.txt8);
			txt8.setTypeface(Typeface.createFromAsset(getAssets(), "txt8.ttf"));
			txt8.setOnClickListener(new Font8ClickListener(this));

			TextView txt9 = (TextView) dialog.findViewById(R.id.txt9);
			txt9.setTypeface(Typeface.createFromAsset(getAssets(), "txt9.ttf"));
			txt9.setOnClickListener(new Font9ClickListener(this));

			TextView txt10 = (TextView) dialog.findViewById(R.id.txt10);
			txt10.setTypeface(Typeface.createFromAsset(getAssets(), "txt10.ttf"));
			txt10.setOnClickListener(new Font10ClickListener(this));

			TextView txt11 = (TextView) dialog.findViewById(R.id.txt11);
			txt11.setTypeface(Typeface.createFromAsset(getAssets(), "txt11.ttf"));
			txt11.setOnClickListener(new Font11ClickListener(this));

			TextView txt12 = (TextView) dialog.findViewById(R.id.txt12);
			txt12.setTypeface(Typeface.createFromAsset(getAssets(), "txt12.ttf"));
			txt12.setOnClickListener(new Font12ClickListener(this));

			TextView txt13 = (TextView) dialog.findViewById(R.id.txt13);
			txt13.setTypeface(Typeface.createFromAsset(getAssets(), "txt13.ttf"));
			txt13.setOnClickListener(new Font13ClickListener(this));

			TextView txt14 = (TextView) dialog.findViewById(R.id.txt14);
			txt14.setTypeface(Typeface.createFromAsset(getAssets(), "txt14.ttf"));
			txt14.setOnClickListener(new Font14ClickListener(this));

			TextView txt15 = (TextView) dialog.findViewById(R.id.txt15);
			txt15.setTypeface(Typeface.createFromAsset(getAssets(), "txt15.ttf"));
			txt15.setOnClickListener(new Font15ClickListener(this));

			TextView txt16 = (TextView) dialog.findViewById(R.id.txt16);
			txt16.setTypeface(Typeface.createFromAsset(getAssets(), "txt16.ttf"));
			txt16.setOnClickListener(new Font16ClickListener(this));

			TextView txt17 = (TextView) dialog.findViewById(R.id.txt17);
			txt17.setTypeface(Typeface.createFromAsset(getAssets(), "txt17.ttf"));
			txt17.setOnClickListener(new Font17ClickListener(this));

			TextView txt18 = (TextView) dialog.findViewById(R.id.txt18);
			txt18.setTypeface(Typeface.createFromAsset(getAssets(), "txt18.ttf"));
			txt18.setOnClickListener(new Font18ClickListener(this));

			// ok receives the edit field and the dialog, cancel only the dialog.
			ok.setOnClickListener(new TextOkClickListener(
					this, editText, dialog));
			cancel.setOnClickListener(new TextCancelClickListener(
					this, dialog));

			editText.addTextChangedListener(new TextWatcherListener(
					this, editText));
			dialog.show();

		}
		// Gallery
		if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && null != data) {


			imageUri = data.getData();

			try {
				loadSelectedImage();
			} catch (Exception e) {
			}
			bindViews();
		}

		// Camera
		if (requestCode == cameraRequestCode && resultCode == RESULT_OK && null != data) {
			imageUri = data.getData();
			try {
				loadSelectedImage();
			} catch (Exception e) {
			}
			bindViews();
		}
		// The first test compares the static field with 6 and holds as long as it keeps that
		// value.
		if (cropRequestCode == 6 && resultCode == Activity.RESULT_OK
				&& requestCode == cropRequestCode) {

			SharedPreferences settings = getSharedPreferences("Score", MODE_PRIVATE);
			// The default 3 is one character long, so the length test rejects it; only a stored
			// path longer than three characters is decoded, and when the key is absent nothing is
			// added.
			String pic = settings.getString("cpath", "3");
			if(pic.length()>3) {
				// decodeFile returns null when the file cannot be decoded, and that null is passed
				// on to the new item.
				Bitmap bitmap2 = BitmapFactory.decodeFile(pic);

				editImageView.setEnabled(true);
				textToolbar.setVisibility(View.INVISIBLE);
				mainScroll.setVisibility(View.INVISIBLE);

				com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap2);
				editImageView.addItem(sticker);
				editImageView.invalidate();
			}
		}
		// Request 30 resolves the picked Uri to a file path, closing its cursor, and decodes that
		// file twice as RGB_565, which has no alpha and uses 2 bytes per pixel.
		if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
			// get the image's file location
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			String filePath = cursor.getString(cursor
					.getColumnIndex(filePathColumn[0]));
			cursor.close();

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;

			previewBitmap = BitmapFactory.decodeFile(filePath, options);
			previewBitmap2 = BitmapFactory.decodeFile(filePath, options);

		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tbdactivity_gesture);

		try {
			// Pixel size of the display, used by applyBitmap to scale the committed picture.
			screenWidth = getResources().getDisplayMetrics().widthPixels;
			screenHeight = getResources().getDisplayMetrics().heightPixels;
		} catch (Exception e) {
		}
		helper = new com.ktmt.vlcamera.color.picker.ColorPickerHelper(this);
		editImageView =(DraggableImageView)findViewById(R.id.edit_imageview);
        // The banner is created in code, given the unit id from the ad_unit_idb string, and added
        // to rootViewGroup before the first load request.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(
                R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventListener(this));
        LinearLayout rootViewGroup = (LinearLayout) this.findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootViewGroup.addView(adView, adViewParams);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		// Assigned here because bindViews attaches the save listener to it.
		saveButton = (Button) findViewById(R.id.facebook);

		bitmapArray = new SparseArray<Bitmap>();
        // From here on appName is the app's display name, which set and shares use as the storage
        // folder.
        appName = getString(R.string.app_name);
        packageName=getPackageName();




		// trans480 is decoded once and set as the sticker layer's base image; a failure is logged
		// and onCreate continues.
		Bitmap bitmapm = BitmapFactory.decodeResource(getResources(),
				R.drawable.trans480);
		try {

			editImageView.setImageBitmap(bitmapm);
			originalBitmap=bitmapm;

		} catch (Exception e) {
			Log.v("EditActivityHelper", "some error occur");

			e.printStackTrace();
		}

		Log.i("EditActivityHelper", "display ok");

		mainScroll = (HorizontalScrollView) findViewById(R.id.scroll);
		editScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		backgroundScroll = (HorizontalScrollView) findViewById(R.id.bgsScrollView);
		setSaveLayout = (LinearLayout) findViewById(R.id.setsave);
		stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);
		textToolbar = (LinearLayout) findViewById(R.id.lineartxt);
		// Starting state: sticker strip visible, text toolbar hidden.
		textToolbar.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.VISIBLE);




		gestureContainer = (FrameLayout) findViewById(R.id.iv_gesture1);


		gestureImageView = (ImageView) findViewById(R.id.iv_gesture);
		// Default background, the same drawable as preset 4.
		gestureImageView.setBackgroundResource(R.drawable.bd4);
		// Kept last: bindViews needs editImageView and saveButton, which are assigned above.
		bindViews();
	}

	/**
	 * Each sticker handler hides the sticker strip, enables the layer, decodes its drawable into a
	 * new bitmap on every tap, adds it as a DraggableItem and redraws.
	 */
	public void st1(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st2(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st3(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p3);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st4(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st5(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p5);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st6(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p6);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st7(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p7);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st8(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p8);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st9(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p9);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st10(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p10);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st11(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p11);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st12(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p12);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st13(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p13);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st14(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p14);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st15(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p15);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st16(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p16);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st17(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p17);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st18(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p18);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st19(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p19);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st20(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p20);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st21(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p21);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st22(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p22);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st23(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p23);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st24(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p24);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st25(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p25);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st26(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p26);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st27(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p27);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st28(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p28);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st29(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p29);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st30(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p30);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	/**
	 * st41 to st50 use the love drawables, whose numbers do not follow the handler numbers: st47
	 * adds love12a and st50 adds love20a.
	 */
	public void st41(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love1a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st42(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love2a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st43(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love3a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st44(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love4a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	/**
	 * Empty body: tapping it adds no sticker and leaves the panels as they are.
	 */
	public void st45(View v) {
	}

	public void st46(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love6a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st47(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love12a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st48(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love8a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st49(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love9a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void st50(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love20a);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	/**
	 * stck1 to stck4 add the ck drawables the same way as the other sticker handlers.
	 */
	public void stck1(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck1);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void stck2(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck2);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void stck3(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck3);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}

	public void stck4(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		editImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ck4);
		com.ktmt.vlcamera.items.DraggableItem sticker = new com.ktmt.vlcamera.items.DraggableItem(bitmap);
		editImageView.addItem(sticker);
		editImageView.invalidate();
	}


}
