/*
 * Drives the frame chooser and the frame editor through their views. Each test builds the editor
 * for one banner number, clicks buttons found by id or by visible text, answers the crop and text
 * screens with faked results, and checks layers, panels, dialogs, preferences and started intents.
 * The helpers search the view tree depth first, send single-pointer touches, and pick a colour by
 * moving the wheel's dot to a ring point and then tapping the centre.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ktmt.vlcamera.model.ImageLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

/**
 * Native graphics so layers, flips and rendered text have readable pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {

    /**
     * The banner extra chooses the frame; setup takes the editor through create, start and resume
     * and makes it visible.
     */
    private static AppFrbgSimpleActivity editor(int banner) {
        Intent intent = new Intent().putExtra("banner", banner);
        return Robolectric.buildActivity(AppFrbgSimpleActivity.class, intent).setup().get();
    }

    /**
     * Depth first, parent before children, returning the first match or null; a view that is not a
     * ViewGroup is only tested itself.
     */
    private static View find(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the first TextView whose text equals the label exactly; contentEquals lets a styled
     * CharSequence match the plain String.
     */
    private static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
    }

    private static ColorWheelView wheel(Dialog picker) {
        return (ColorWheelView) find(picker.getWindow().getDecorView(), v -> v instanceof ColorWheelView);
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Opens the colour dialog through button, drags the dot to a ring point and taps the dot. */
    private static void pick(Dialog textDialog, int button, float ringX, float ringY) {
        textDialog.findViewById(button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog);
        ColorWheelView wheel = wheel(picker);
        touch(wheel, MotionEvent.ACTION_DOWN, ringX, ringY);
        touch(wheel, MotionEvent.ACTION_UP, ringX, ringY);
        // (160, 160) is the wheel's centre dot; tapping it confirms the colour the ring touch
        // chose and closes the picker.
        touch(wheel, MotionEvent.ACTION_DOWN, 160, 160);
        touch(wheel, MotionEvent.ACTION_UP, 160, 160);
        assertFalse(picker.isShowing());
    }

    @Test
    public void chooserTapOpensEditorWithThatFrame() {
        AppsGallerySocial chooser = Robolectric.buildActivity(AppsGallerySocial.class).setup().get();
        LinearLayout frames = chooser.findViewById(R.id.frames);
        // 35 thumbnails; the nth, counted from 1, must open the editor with banner n.
        assertEquals(35, frames.getChildCount());
        Intent opened = null;
        for (int n = 1; n <= 35; n++) {
            frames.getChildAt(n - 1).performClick();
            // Taking each started intent here leaves only the next click's intent for the
            // following round.
            opened = shadowOf(chooser).getNextStartedActivity();
            assertEquals(AppFrbgSimpleActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(n, opened.getIntExtra("banner", 0));
        }
        // banner 20 frames bannerImage like the others, leaving the editor plain
        AppFrbgSimpleActivity activity = editor(20);
        // The check compares the background bitmap's top-left pixel with sb20's.
        Bitmap frame = ((BitmapDrawable) activity.bannerImage.getBackground()).getBitmap();
        Bitmap sb20 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sb20);
        assertEquals(sb20.getPixel(0, 0), frame.getPixel(0, 0));
        assertNull(activity.imageEditor.getBackground());
    }

    @Test
    public void everyStickerAddsItsLayerAndPanelsSwitch() {
        AppFrbgSimpleActivity activity = editor(1);
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollstk)).getChildAt(0);
        assertEquals(55, strip.getChildCount());
        ImageLayer last = null;
        for (int i = 0; i < strip.getChildCount(); i++) {
            // A sticker click hides the strip, so it is shown again before each click, as a user
            // reopening it would.
            activity.stickerScroll.setVisibility(View.VISIBLE);
            strip.getChildAt(i).performClick();
            // Each click must select a new layer; on the first round this also means the layer is
            // not null.
            assertNotSame(last, activity.imageEditor.selectedLayer);
            last = activity.imageEditor.selectedLayer;
            assertEquals(View.INVISIBLE, activity.stickerScroll.getVisibility());
        }
        assertTrue(activity.imageEditor.isEnabled());

        // The Stickers button shows the strip and hides the text panel; Exit finishes the editor.
        click(activity, "Stickers");
        assertEquals(View.VISIBLE, activity.stickerScroll.getVisibility());
        assertEquals(View.INVISIBLE, activity.textPanel.getVisibility());
        click(activity, "Exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void croppedPhotoBecomesLayerThatFlipsAndDeletes() throws Exception {
        AppFrbgSimpleActivity activity = editor(2);
        click(activity, "Photo");
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Photo asks CropActivity for a result under request code 6.
        assertEquals(6, crop.requestCode);

        // left half red, right half blue, as the crop screen would have saved it
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "crop.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The path goes both into the Score preferences and into the result extra, as the crop
        // screen leaves them; commit writes it before the result arrives.
        activity.getSharedPreferences("Score", 0).edit().putString("cpath", file.getPath()).commit();
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("cpath", file.getPath()));

        Bitmap layer = activity.imageEditor.selectedLayer.bitmap;
        assertEquals(40, layer.getWidth());
        assertEquals(Color.RED, layer.getPixel(0, 0));

        // Flip mirrors the selected layer left to right: the blue right half moves to x 0 and red
        // ends at x 39.
        click(activity, "Flip");
        Bitmap flipped = activity.imageEditor.selectedLayer.bitmap;
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.RED, flipped.getPixel(39, 0));

        click(activity, "Delete");
        assertNull(activity.imageEditor.selectedLayer);
        click(activity, "Flip"); // nothing selected: the editor stays as it was
        assertNull(activity.imageEditor.selectedLayer);
    }

    @Test
    public void textScreenResultOpensDialogWhoseColoursAndOkMakeTextLayer() {
        AppFrbgSimpleActivity activity = editor(3);
        activity.findViewById(R.id.button1).performClick();
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivityT.class.getName(), text.intent.getComponent().getClassName());
        // The text button starts MainActivityT under request code 12; its hindi extra is the text
        // the dialog opens with.
        assertEquals(12, text.requestCode);
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK,
                new Intent().putExtra("hindi", "\u0928\u092e\u0938\u094d\u0924\u0947"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView preview = dialog.findViewById(R.id.textView1);
        assertEquals("\u0928\u092e\u0938\u094d\u0924\u0947", preview.getText().toString());
        // txt5 sets the preview's typeface to the shared defaultTypeface, which must have been
        // loaded.
        dialog.findViewById(R.id.txt5).performClick();
        assertNotNull(AppFrbgSimpleActivity.defaultTypeface);
        assertEquals(AppFrbgSimpleActivity.defaultTypeface, preview.getTypeface());

        // font colour: the ring's right edge is red
        pick(dialog, R.id.button1, 270, 160);
        // The pick colours the glyphs and is stored under "color" in the default preferences,
        // where the colour buttons read the wheel's starting colour.
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color", 0));
        // shadow colour: the ring's bottom is blue; the glyphs keep their red
        pick(dialog, R.id.button2, 160, 270);
        // The shadow button routes the pick to the shadow only.
        assertEquals(Color.BLUE, preview.getShadowColor());
        assertEquals(Color.RED, preview.getCurrentTextColor());

        // a touch that starts on the dot but is released off it picks nothing
        dialog.findViewById(R.id.button1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ColorWheelView wheel = wheel(picker);
        touch(wheel, MotionEvent.ACTION_DOWN, 160, 160);
        // Released 140 px right of where it went down, the touch confirms nothing and the picker
        // stays open until it is dismissed here.
        touch(wheel, MotionEvent.ACTION_UP, 300, 160);
        assertTrue(picker.isShowing());
        picker.dismiss();

        // the edit field starts with the returned text, feeds the preview, and OK renders it in red
        EditText field = dialog.findViewById(R.id.editText1);
        assertEquals("\u0928\u092e\u0938\u094d\u0924\u0947", field.getText().toString());
        // setText fires the field's watcher, which copies the new text into the preview.
        field.setText("Eid");
        assertEquals("Eid", preview.getText().toString());
        // OK renders the preview into a 300-wide bitmap, adds it as the selected layer and closes
        // the dialog.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        Bitmap layer = activity.imageEditor.selectedLayer.bitmap;
        assertEquals(300, layer.getWidth());
        // Counts opaque pixels with red above 200 and blue below 60 over all 90,000 pixels;
        // antialiased edges and the blue shadow fail this check, so only at least one such pixel
        // is required.
        int red = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                int p = layer.getPixel(x, y);
                if (Color.alpha(p) == 255 && Color.red(p) > 200 && Color.blue(p) < 60) {
                    red++;
                }
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void saveWritesPictureThatSetStoresAndSharesAttaches() {
        AppFrbgSimpleActivity activity = editor(4);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollstk)).getChildAt(0)).getChildAt(0).performClick();
        // The first sticker, clicked just above, gives the picture a layer; Save records in
        // fileName the name of the file it writes to the app's folder on external storage.
        click(activity, "Save");
        assertNotNull(activity.fileName);
        File saved = new File(Environment.getExternalStorageDirectory() + "/"
                + activity.getString(R.string.app_name), activity.fileName);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The picture has the size of gestureFrame, the view that is saved.
        assertEquals(activity.gestureFrame.getWidth(), picture.getWidth());
        assertEquals(activity.gestureFrame.getHeight(), picture.getHeight());

        // On a current target, private preferences are the only ones the platform allows.
        activity.getApplicationInfo().targetSdkVersion = 35;
        // Wallpaper stores the saved path under pathsownkiss with set_background "paths" in
        // cube2settings, then starts the live wallpaper chooser for HuntFallWallpaper and switches
        // to the text panel.
        click(activity, "Wallpaper");
        SharedPreferences prefs = activity.getSharedPreferences("cube2settings", 0);
        assertEquals("paths", prefs.getString("set_background", null));
        assertEquals(saved.getPath(), prefs.getString("pathsownkiss", null));
        Intent wallpaper = shadowOf(activity).getNextStartedActivity();
        // The extra key is the platform's live wallpaper component extra, holding the
        // ComponentName of the service to preview.
        assertEquals(HuntFallWallpaper.class.getName(), ((android.content.ComponentName) wallpaper
                .getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        assertEquals(View.INVISIBLE, activity.stickerScroll.getVisibility());

        click(activity, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
