/*
 * Robolectric tests of saving from GalaxyEditActivity into the "Galaxy Photo Editor" folder on
 * external storage, and of the GalaxySaveActivity share buttons. A failed save must toast and open
 * nothing. BitmapLoader.decodeSampledFile's halving rule is checked too. The screen qualifiers fix
 * the display size the editor lays out against.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import avalon.galaxyphoto.galaxyphotoeditor.bitmap.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SaveShareTest {
    /**
     * createBitmap starts all zero, transparent black; JPEG has no alpha, so the file decodes as
     * black.
     */
    static File jpeg(String name, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f;
    }

    static GalaxyEditActivity editor() throws Exception {
        return Robolectric.buildActivity(GalaxyEditActivity.class,
                new Intent().setData(Uri.fromFile(jpeg("photo.jpg", 64, 64)))).setup().visible().get();
    }

    static void save(GalaxyEditActivity a) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Listing taken before the menu click so the check below can show nothing was written yet.
        String[] before = folder().list();
        shadowOf(a).clickMenuItem(R.id.action);
        // The picture is written in the background step, not while the dialog opens.
        assertArrayEquals(before, folder().list());
        // Polls isSaving up to 100 times at 50 ms, idling so the background step can finish on the
        // main thread.
        for (int i = 0; i < 100 && a.isSaving; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void assertColor(int r, int g, int b, int c) { // within JPEG loss
        // The sum of the three channel differences must stay under 40.
        assertTrue(Math.abs(Color.red(c) - r) + Math.abs(Color.green(c) - g) + Math.abs(Color.blue(c) - b) < 40);
    }

    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Galaxy Photo Editor");
    }

    @Test
    public void saveWritesPictureInFolderAndOpensSaveScreen() throws Exception {
        GalaxyEditActivity a = editor();
        a.findViewById(R.id.btnGalaxy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.resourceList.findViewHolderForAdapterPosition(0).itemView.performClick(); // galaxy_1
        shadowOf(a).clickMenuItem(R.id.action); // closes the list
        // An item, red on the left, clear on the right, in editing (a light mark behind).
        Bitmap item = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        item.eraseColor(Color.RED);
        // setPixels(pixels, offset 0, stride 20, x 20, y 0, width 20, height 40) writes 800 zeros
        // into columns 20 to 39, leaving them transparent.
        item.setPixels(new int[800], 0, 20, 20, 0, 20, 40);
        a.addItem(item, true);
        a.itemsLayout.getChildAt(0).performClick();
        save(a);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GalaxySaveActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getData().getPath());
        assertEquals(folder(), saved.getParentFile());
        Bitmap b = BitmapFactory.decodeFile(saved.getPath());
        int cx = b.getWidth() / 2, cy = b.getHeight() / 2;
        // Left of centre lies the item's red half, so the item is drawn into the saved picture.
        assertColor(255, 0, 0, b.getPixel(cx - 10, cy));
        // galaxy_1 is (128, 0, 200) at alpha 140 over the black photo, unmarked.
        assertColor(70, 0, 110, b.getPixel(cx + 10, cy));
        save(a);
        // A second save writes a new file instead of overwriting the first.
        assertNotEquals(saved.getPath(), shadowOf(a).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void shareButtonsSendFileToAppsOrChooser() throws Exception {
        String[] pkgs = {"a.one", "a.two"};
        for (String pkg : pkgs) { // two apps that accept images
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".S";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), ri);
        }
        Uri uri = Uri.fromFile(jpeg("saved.jpg", 40, 30));
        GalaxySaveActivity s = Robolectric.buildActivity(GalaxySaveActivity.class, new Intent().setData(uri)).setup().get();
        // The saved picture is shown at its own width of 40.
        assertEquals(40, ((ImageView) s.findViewById(R.id.ivsharephoto)).getDrawable().getIntrinsicWidth());
        assertEquals("Saved Photo", ((TextView) s.findViewById(R.id.tvshare)).getText().toString());
        int[] buttons = {R.id.ivshare1, R.id.ivshare2};
        for (int i = 0; i < 2; i++) {
            s.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(s).getNextStartedActivity();
            // Buttons 1 and 2 send straight to the first and second registered app.
            assertEquals(pkgs[i] + ".S", sent.getComponent().getClassName());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        s.findViewById(R.id.ivshare3).performClick();
        // There is no third app, so button 3 starts nothing.
        assertNull(shadowOf(s).getNextStartedActivity());
        s.findViewById(R.id.ivsharemore).performClick();
        // The more button wraps the send intent in a chooser.
        assertEquals(uri, shadowOf(s).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void failedWriteShowsToast() throws Exception {
        GalaxyEditActivity a = editor();
        // A plain file where the folder should be: the folder can't be made.
        folder().createNewFile();
        save(a);
        assertFalse(a.isSaving);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void decodeSampledFileHalvesOnlyLargeFiles() throws Exception {
        int[] size = {720, 720}; // halved while both sides stay >= 720
        // 3000x1500 halves once to 1500x750, both ≥ 720; halving again would give 375, so width
        // 1500.
        assertEquals(1500, BitmapLoader.decodeSampledFile(null, size, jpeg("l.jpg", 3000, 1500).getPath()).getWidth());
        // 1000x2000 halved would be 500 wide, below 720, so it is decoded full size.
        assertEquals(1000, BitmapLoader.decodeSampledFile(null, size, jpeg("s.jpg", 1000, 2000).getPath()).getWidth());
    }
}
