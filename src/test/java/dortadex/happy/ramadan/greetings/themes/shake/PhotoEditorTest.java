/*
 * Robolectric tests for the TBDGestureImageActivity photo editor, run with native graphics so
 * pixels are real. pickPhoto builds a photo with known pixels, writes it at twice its size and
 * returns it through a gallery pick that the Photos provider answers. The tests then check effects
 * at fixed pixels against numbers worked out by hand, and cover Back/Front compositing, stickers,
 * the text dialog, and Save, Set wallpaper and Share. Buttons are found by their visible text with
 * find, and each test gets a fresh activity from setUp.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Native graphics mode makes getPixel and Canvas drawing work on real pixels, which every pixel
 * assertion here needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /** Answers the gallery pick with the photo's path in the media DATA column. */
    public static class Photos extends ContentProvider {
        /**
         * Static so that the test can set it before the editor's query reaches the provider.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort order, and always returns one row holding
         * path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    // The loaded (half size) photo: a grey 3x3 patch around (2,2), colours elsewhere.
    private static final int[][] PATCH = {{10, 50, 90}, {30, 70, 70}, {60, 20, 120}};
    /**
     * The loaded photo is SIDE by SIDE (220); the file on disk is 440 by 440.
     */
    private static final int SIDE = 220;

    private TBDGestureImageActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TBDGestureImageActivity.class).setup().get();
    }

    /**
     * Inside x and y from 1 to 3 it returns the grey PATCH value, so (2,2) gives PATCH[1][1] = 70.
     * Elsewhere each channel comes from the coordinates: (5,7) gives rgb(35, 91, 60).
     */
    private static int photoPixel(int x, int y) {
        if (x >= 1 && x <= 3 && y >= 1 && y <= 3) {
            int v = PATCH[y - 1][x - 1];
            return Color.rgb(v, v, v);
        }
        return Color.rgb(x * 7 % 256, y * 13 % 256, (x + y) * 5 % 256);
    }

    private View find(View view, String text) {
        // Depth-first search that returns the first TextView (buttons included) whose text matches
        // exactly, or null.
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private void click(String text) {
        // performClick returns true only when a click listener ran, and the text names the button
        // in the failure message.
        assertTrue(text, find(activity.getWindow().getDecorView(), text).performClick());
    }

    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Writes the photo at twice its size in 2x2 blocks, so the half-size decode is exact. */
    private void pickPhoto() throws Exception {
        // The array holds (2*SIDE)^2 pixels in row-major order. x/2 and y/2 copy each photo pixel
        // into a 2x2 block, so file pixels (4,6), (5,6), (4,7) and (5,7) all hold photoPixel(2,3).
        int[] pixels = new int[4 * SIDE * SIDE];
        for (int y = 0; y < 2 * SIDE; y++) {
            for (int x = 0; x < 2 * SIDE; x++) {
                pixels[y * 2 * SIDE + x] = photoPixel(x / 2, y / 2);
            }
        }
        Bitmap photo = Bitmap.createBitmap(pixels, 2 * SIDE, 2 * SIDE, Bitmap.Config.ARGB_8888);
        File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Photos.path = file.getPath();
        Robolectric.buildContentProvider(Photos.class).create("test.photos");

        click("Gallery");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick uses request code 1; receiving RESULT_OK with the URI makes the editor
        // look up the path and load the file.
        assertEquals(1, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.photos/1")));
    }

    private void assertGrey(int expected, Bitmap bitmap) {
        // (2,2) is the centre of PATCH, where every 3x3 kernel reads only grey values.
        assertEquals(Color.rgb(expected, expected, expected), bitmap.getPixel(2, 2));
    }

    @Test
    public void pickedPhotoShowsAndEveryEffectChangesIt() throws Exception {
        // A camera that answers OK with no result intent leaves the editor as it was.
        click("Camera");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera uses request code 111.
        assertEquals(111, camera.requestCode);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertNull(activity.workingBitmap);
        pickPhoto();
        Bitmap photo = activity.workingBitmap;
        // The editor loads the 440-wide file at half size, 220 wide.
        assertEquals(SIDE, photo.getWidth());
        assertSame(photo, shown(R.id.iv_gesture));
        // The 2x2 blocks make the half-size decode exact, so a coloured pixel comes back
        // unchanged.
        assertEquals(photoPixel(5, 7), photo.getPixel(5, 7));
        assertGrey(70, photo);

        // Normals shows the photo itself: it does not change it.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.horizontalScrollView)).getChildAt(0);
        // Every button in the effect bar except normals and blurs must give a picture different
        // from the photo; the resource name tells which one failed.
        for (int i = 0; i < bar.getChildCount(); i++) {
            int id = bar.getChildAt(i).getId();
            if (id != R.id.normals && id != R.id.blurs) {
                bar.getChildAt(i).performClick();
                assertFalse(activity.getResources().getResourceEntryName(id), shown(R.id.iv_gesture).sameAs(photo));
            }
        }

        // The 3x3 kernels at (2,2), by hand from PATCH (weights row by row, sum / factor + offset):
        activity.findViewById(R.id.effect_gaussian_blue).performClick();
        assertGrey(56, shown(R.id.iv_gesture)); // (200 + 480 + 220) / 16 = 56.25
        activity.findViewById(R.id.effect_mean_remove).performClick();
        assertGrey(180, shown(R.id.iv_gesture)); // 9 * 70 - 450
        activity.findViewById(R.id.effect_emboss).performClick();
        assertGrey(127, shown(R.id.iv_gesture)); // 4 * 70 - (10 + 90 + 60 + 120) + 127
        activity.findViewById(R.id.effect_engrave).performClick();
        assertGrey(215, shown(R.id.iv_gesture)); // -2 * 10 + 2 * 70 + 95
        activity.findViewById(R.id.effect_smooth).performClick();
        // 69.98 ends as 69, and 56.25 above ends as 56, so the kernel results are cut down, not
        // rounded.
        assertGrey(69, shown(R.id.iv_gesture)); // (450 + 100 * 70) / 108 + 1 = 69.98
        // Effects never stack: each starts from the photo.
        assertSame(photo, activity.workingBitmap);
    }

    @Test
    public void colourEffectsKeepOneChannelWholeAndSaturateBoostsOnlyColour() throws Exception {
        pickPhoto();
        // rgb(35, 91, 60), from photoPixel.
        int pixel = photoPixel(5, 7);
        click("Red");
        assertEquals(Color.rgb(Color.red(pixel), 0, 0), shown(R.id.iv_gesture).getPixel(5, 7));
        click("Green");
        assertEquals(Color.rgb(0, Color.green(pixel), 0), shown(R.id.iv_gesture).getPixel(5, 7));
        click("Blue");
        assertEquals(Color.rgb(0, 0, Color.blue(pixel)), shown(R.id.iv_gesture).getPixel(5, 7));

        click("Saturate");
        float[] before = new float[3];
        float[] after = new float[3];
        Color.colorToHSV(pixel, before);
        Color.colorToHSV(shown(R.id.iv_gesture).getPixel(5, 7), after);
        // The input's saturation is (91 - 35) / 91, about 0.615, so the result must exceed about
        // 0.92 while the hue stays within one degree.
        assertTrue(after[1] > before[1] * 1.5f);
        assertEquals(before[0], after[0], 1);
        // A grey pixel has no colour to boost, so (2,2) stays 70.
        assertGrey(70, shown(R.id.iv_gesture));
        Bitmap translucent = Bitmap.createBitmap(new int[] {Color.argb(200, 100, 120, 140)}, 1, 1, Bitmap.Config.ARGB_8888);
        // Alpha 200 must pass through saturation unchanged.
        assertEquals(200, Color.alpha(BitmapFilters.boostSaturation(translucent).getPixel(0, 0)));

        // Channels pushed past either end stop there and leave the other channels and alpha be.
        Bitmap dark = Bitmap.createBitmap(new int[] {Color.rgb(200, 10, 10)}, 1, 1, Bitmap.Config.ARGB_8888);
        // 200 * 1.5 = 300 stops at 255, while 10 * 1.5 = 15 is kept as is.
        assertEquals(Color.rgb(255, 15, 15), BitmapFilters.scaleChannels(dark, 1.5, 1.5, 1.5).getPixel(0, 0));
        // Red and green, pushed below zero, stop at 0.
        assertEquals(Color.rgb(0, 0, 97), BitmapFilters.sepiaToning(dark, -30, -10, 3).getPixel(0, 0));
    }

    @Test
    public void backModeCompositesBlurredAndNormalPictures() throws Exception {
        pickPhoto();
        // In Back mode the effects act on imageView333 instead of iv_gesture.
        click("Back");
        activity.findViewById(R.id.effect_invert).performClick();
        Bitmap inverted = shown(R.id.imageView333);
        activity.findViewById(R.id.blurs).performClick();
        Bitmap blurred = shown(R.id.imageView333);
        activity.findViewById(R.id.normals).performClick();
        Bitmap normal = shown(R.id.imageView333);
        assertFalse(blurred.sameAs(normal));
        // Normals shows the last effect's picture again, while blurs shows a different one.
        assertTrue(normal.sameAs(inverted));

        // The sharp picture stays in front of its blurred copy.
        activity.findViewById(R.id.blurs).performClick();
        // The frame draws the blurred picture with the sharp iv_gesture over it.
        View frame = activity.findViewById(R.id.iv_gesture1);
        int x = frame.getWidth() / 2;
        int y = frame.getHeight() / 2;
        // Compares the same offset in both drawings, so the sharp view must cover the frame's
        // centre.
        assertEquals(drawn(activity.findViewById(R.id.iv_gesture)).getPixel(x, y), drawn(frame).getPixel(x, y));

        // Front only previews: the composite stays as it was, behind what Front shows and saves.
        click("Front");
        // Kept to check that the Gray click below does not replace it.
        Bitmap composite = shown(R.id.imageView333);
        click("Gray");
        assertSame(composite, shown(R.id.imageView333));
        // What the sharp view shows after Gray is the value the saved file must carry.
        int grey = drawn(activity.findViewById(R.id.iv_gesture)).getPixel(x, y);
        click("Save");
        int saved = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/"
                + activity.getString(R.string.app_name) + "/" + activity.outputFileName).getPixel(x, y);
        // A tolerance of 3 per channel; the saved centre must match the shown grey and be grey
        // itself.
        assertEquals(Color.red(grey), Color.red(saved), 3);
        assertEquals(Color.red(saved), Color.green(saved), 3);
        assertEquals(Color.red(saved), Color.blue(saved), 3);
    }

    private static Bitmap drawn(View view) {
        // Renders the view at its laid-out size into a new bitmap, so it needs a view that has
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void backgroundAndStickersShowAndFlipAndDeleteActOnTheSelected() {
        click("bgs1");
        Bitmap bg = ((BitmapDrawable) activity.findViewById(R.id.iv_gesture).getBackground()).getBitmap();
        // bgs1 sets drawable bd1 as iv_gesture's background.
        assertTrue(bg.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bd1)));

        click("st1");
        Bitmap p1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.p1);
        View edit = activity.findViewById(R.id.edit_imageview);
        Bitmap screen = Bitmap.createBitmap(edit.getWidth(), edit.getHeight(), Bitmap.Config.ARGB_8888);
        edit.draw(new Canvas(screen));
        // Sticker st1 shows p1 with its pixel (32,32) at the centre of the edit view.
        assertEquals(p1.getPixel(32, 32), screen.getPixel(edit.getWidth() / 2, edit.getHeight() / 2));

        click("Flip");
        Bitmap flipped = activity.editImageView.selectedItem.bitmap;
        // Flip mirrors the selected sticker horizontally: x = 0 moves to x = 63, so the test takes
        // p1 to be 64 wide.
        assertEquals(p1.getPixel(0, 5), flipped.getPixel(63, 5));
        click("Delete");
        assertNull(activity.editImageView.selectedItem);
        // After Delete nothing is selected, and Flip must not add or select anything.
        click("Flip"); // nothing selected: nothing happens
        assertNull(activity.editImageView.selectedItem);
    }

    /** Opens the text screen from button1 and returns its result, which opens the text dialog. */
    private Dialog returnText(String hindi) {
        // The Text button opens MainActivityT with request code 12; the "hindi" extra of its
        // result is the text that seeds the dialog.
        click("Text");
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivityT.class.getName(), text.intent.getComponent().getClassName());
        assertEquals(12, text.requestCode);
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("hindi", hindi));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void textScreenResultBecomesAStyledTextItem() {
        Dialog dialog = returnText("नमस्ते");
        TextView preview = (TextView) dialog.findViewById(R.id.textView1);
        assertEquals("नमस्ते", preview.getText().toString());
        // txt3 applies the editor's static customTypeface to the preview.
        dialog.findViewById(R.id.txt3).performClick();
        assertSame(TBDGestureImageActivity.customTypeface, preview.getTypeface());

        // button1 picks the text colour and button2 the shadow colour; the picker listener is
        // called directly instead of tapping a colour.
        dialog.findViewById(R.id.button1).performClick();
        ((ColorPickerDialog) ShadowDialog.getLatestDialog()).listener.onColorPicked(Color.RED);
        dialog.findViewById(R.id.button2).performClick();
        ((ColorPickerDialog) ShadowDialog.getLatestDialog()).listener.onColorPicked(Color.BLUE);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertEquals(Color.BLUE, preview.getShadowColor());

        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // ok adds the text as a new selected item; more than 20 pure red pixels in its top-left
        // 300x300 show that the text was drawn in the chosen colour.
        int[] item = new int[300 * 300];
        activity.editImageView.selectedItem.bitmap.getPixels(item, 0, 300, 0, 0, 300, 300);
        assertTrue(Arrays.stream(item).filter(c -> c == Color.RED).count() > 20);

        // Typing is mirrored into the preview; cancel adds nothing.
        Object added = activity.editImageView.selectedItem;
        dialog = returnText("x");
        ((TextView) dialog.findViewById(R.id.editText1)).setText("abc");
        // Typing in editText1 updates the preview straight away.
        assertEquals("abc", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // cancel closes the dialog without adding an item, so the selection is still the earlier
        // text item.
        assertSame(added, activity.editImageView.selectedItem);
    }

    @Test
    public void saveWritesTheFileThatSetStoresAndShareAttaches() throws Exception {
        pickPhoto();
        click("Save");
        File file = new File(Environment.getExternalStorageDirectory() + "/"
                + activity.getString(R.string.app_name), activity.outputFileName);
        assertTrue(file.length() > 0);
        View frame = activity.findViewById(R.id.iv_gesture1);
        // The saved image is as wide as the frame view, not the 220-wide photo.
        assertEquals(frame.getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());

        // Clears the pick and other earlier intents, so the next read is the wallpaper one.
        shadowOf(activity).clearNextStartedActivities();
        // On a current target, private preferences are the only ones the platform allows.
        activity.getApplicationInfo().targetSdkVersion = 35;
        click("Set wallpaper");
        // Set wallpaper stores the saved path under "pathsownkiss", then asks the system to pick
        // HuntFallWallpaper as the live wallpaper.
        assertEquals(file.getPath(), activity.getSharedPreferences("cube2settings", 0)
                .getString("pathsownkiss", null));
        ComponentName live = shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(HuntFallWallpaper.class.getName(), live.getClassName());

        click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share attaches the same saved file as a file URI.
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Share starts only the chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
