/*
 * Robolectric tests for the saved-picture grid, the saved-frame grid, their full-screen viewers,
 * the greeting list and the Change screen. Each test writes its own PNG files to external storage
 * with pictures(), builds the activity under test, and reads results back through shadows: the
 * next started intent, the path a shown bitmap was decoded from, and the latest toast. The viewer
 * tests open the viewer from the intent the grid started, so grid and viewer must agree on the
 * extras they pass. Both viewers wrap from past the last picture to index 0 and stay at index 0
 * when stepping back from the first.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {
    /** Three pictures 1.png..3.png in the given folder under external storage. */
    private static String[] pictures(String folder) throws Exception {
        // The result of mkdirs is not checked, so a folder that already exists is reused.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            // Every picture is the same 40x30 ARGB bitmap; the tests tell the files apart by path,
            // not by pixels.
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            File f = new File(dir, (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Paths come back in file order 1..3, and the tests compare them to what the screens
            // list, so the screens are expected to keep that order.
            paths[i] = f.getAbsolutePath();
        }
        return paths;
    }

    /**
     * The picture grid reads from a folder named after the app_name string, which is why its
     * pictures are written there.
     */
    private static String appFolder() {
        return RuntimeEnvironment.getApplication().getString(R.string.app_name);
    }

    private static GridView loadedGrid(Activity activity) throws Exception {
        GridView grid = activity.findViewById(R.id.gridView);
        // Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper each
        // round so work posted back to it runs; it stops as soon as the adapter is set.
        for (int i = 0; i < 250 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("GalleryLoadTask never set the adapter", grid.getAdapter());
        return grid;
    }

    /** The file the viewer decoded the picture it shows from. */
    private static String shown(Activity viewer) {
        ImageView image = viewer.findViewById(R.id.imageView);
        // The shadow bitmap records the file it was decoded from, so the test can name the shown
        // picture without comparing pixels.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void savedPicturesGridOpensViewerThatStepsAndWraps() throws Exception {
        String[] paths = pictures(appFolder());
        // Home's pendingAction 5 opens AppsGallerySocial2, the grid's other name.
        GaleryList gallery = Robolectric.buildActivity(AppsGallerySocial2.class).setup().get();
        GridView grid = loadedGrid(gallery);
        assertEquals(3, grid.getAdapter().getCount());
        // imagePaths is static, so it holds the paths of the latest load.
        assertArrayEquals(paths, GaleryList.imagePaths);

        // Position 1 is the second picture, so the viewer must open on paths[1].
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GaleryListImageshow.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, the viewer receives exactly the extras the grid put in
        // it.
        GaleryListImageshow viewer = Robolectric.buildActivity(GaleryListImageshow.class, intent).setup().get();
        assertEquals(paths[1], shown(viewer));

        click(viewer, R.id.next);
        assertEquals(paths[2], shown(viewer));
        click(viewer, R.id.next); // past the last one: wraps to the first
        assertEquals(0, viewer.position);
        assertEquals(paths[0], shown(viewer));
        click(viewer, R.id.previous); // before the first one: stays
        assertEquals(0, viewer.position);
        assertEquals(paths[0], shown(viewer));
    }

    @Test
    public void checkBoxTogglesItsOwnItem() throws Exception {
        pictures(appFolder());
        GaleryList gallery = Robolectric.buildActivity(GaleryList.class).setup().get();
        GridView grid = loadedGrid(gallery);
        // The checkbox's view id equals its item position: cell 2 holds box id 2, and cell 0 below
        // holds box id 0.
        View cell = grid.getAdapter().getView(2, null, grid);
        CheckBox box = cell.findViewById(2);
        // This is the adapter's own array, so later clicks show up in it without reading it again.
        boolean[] checked = gallery.adapter.checkedItems;

        box.performClick();
        assertTrue(box.isChecked());
        // Only index 2 changes; the other items keep false.
        assertArrayEquals(new boolean[] {false, false, true}, checked);
        box.performClick();
        assertFalse(box.isChecked());
        // A new boolean[3] is all false, so the second click undid the first.
        assertArrayEquals(new boolean[3], checked);
        // A recycled cell shows the state of the item it now holds.
        checked[0] = true;
        // Passing cell as the convert view makes the adapter rebind it to item 0, and the box must
        // follow checked[0], which was set directly.
        assertTrue(((CheckBox) grid.getAdapter().getView(0, cell, grid).findViewById(0)).isChecked());
    }

    @Test
    public void savedFramesGridOpensViewerThatStepsAndWraps() throws Exception {
        String[] paths = pictures("foruframes");
        FrLoadTree tree = Robolectric.buildActivity(FrLoadTree.class).setup().get();
        // No polling here: the frame grid's adapter is already set once setup() returns.
        GridView grid = tree.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());

        // Position 2 is the third frame. Expected path of steps: previous gives 1, then 0, then
        // stays 0; next gives 1, then 2, then wraps to 0.
        grid.performItemClick(null, 2, 2);
        Intent intent = shadowOf(tree).getNextStartedActivity();
        assertEquals(FrGaleryListImageshow.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the whole list under "patharr", not only the tapped path.
        assertArrayEquals(paths, intent.getStringArrayExtra("patharr"));
        FrGaleryListImageshow viewer = Robolectric.buildActivity(FrGaleryListImageshow.class, intent).setup().get();
        assertEquals(paths[2], shown(viewer));

        click(viewer, R.id.previous);
        assertEquals(paths[1], shown(viewer));
        click(viewer, R.id.previous);
        click(viewer, R.id.previous); // before the first one: stays
        assertEquals(0, viewer.position);
        assertEquals(paths[0], shown(viewer));
        click(viewer, R.id.next);
        click(viewer, R.id.next);
        click(viewer, R.id.next); // past the last one: wraps to the first
        assertEquals(paths[0], shown(viewer));
    }

    @Test
    public void listsOpenEmptyWithoutSavedPictures() throws Exception {
        // No pictures are written, so both folders are missing and each grid opens with zero
        // items.
        assertEquals(0, loadedGrid(Robolectric.buildActivity(GaleryList.class).setup().get()).getAdapter().getCount());
        FrLoadTree tree = Robolectric.buildActivity(FrLoadTree.class).setup().get();
        assertEquals(0, ((GridView) tree.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void greetingTapSharesItsText() {
        SMSAndroidListViewActivity list = Robolectric.buildActivity(SMSAndroidListViewActivity.class).setup().get();
        String[] greetings = list.getResources().getStringArray(R.array.ramadan_greetings);
        // One row per entry of the ramadan_greetings array.
        assertEquals(greetings.length, list.listView.getAdapter().getCount());

        // Row 2 must be shared as a text/plain SEND inside a chooser, carrying exactly
        // greetings[2].
        list.listView.performItemClick(null, 2, 2);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(greetings[2], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void changeSavesTheScreenOffersItByMmsAndBackCloses() {
        // With storage reported as mounted, the save path is expected to write a file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Change change = Robolectric.buildActivity(Change.class).setup().get();
        click(change, R.id.exit_btn);

        File[] saved = new File(Environment.getExternalStorageDirectory(), change.folderName).listFiles();
        // One click writes exactly one non-empty file into folderName.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Intent chooser = shadowOf(change).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The shared stream URI must point at that same saved file.
        assertEquals(saved[0].getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(View.VISIBLE, change.findViewById(R.id.exit_btn).getVisibility());
        // After the save, the exit button and the controls are visible again.
        assertEquals(View.VISIBLE, change.controlsView.getVisibility());

        // Without its folder nothing is saved, and nothing is offered.
        assertTrue(saved[0].delete() && saved[0].getParentFile().delete());
        // The folder is gone now, so the click must show the "not found" toast and start no
        // activity.
        click(change, R.id.exit_btn);
        assertEquals("not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getNextStartedActivity());

        click(change, R.id.Back);
        assertTrue(change.isFinishing());
    }
}
