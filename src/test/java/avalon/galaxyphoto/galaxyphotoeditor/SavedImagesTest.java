/*
 * Robolectric tests of GalaxySave_Images_ShowActivity, a grid of the files in the "Galaxy Photo
 * Editor" folder. A tap opens GalaxyImage_Activity with request 101 and the path in "imageID".
 * Deleting there removes the file and its MediaStore row, and the grid drops the cell once the
 * viewer's result comes back. Sharing, backing out and a missing or empty folder are covered too.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Galaxy Photo Editor");
    }

    /**
     * Creates the folder if needed and returns the absolute path, the form the grid's imagePaths
     * hold.
     */
    static String jpeg(String name) throws Exception {
        folder().mkdirs();
        File f = new File(folder(), name);
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f.getAbsolutePath();
    }

    /**
     * The adapter is filled in the background; this polls up to 100 times at 20 ms. A null intent
     * is allowed.
     */
    static GalaxySave_Images_ShowActivity grid(Intent intent) throws Exception {
        GalaxySave_Images_ShowActivity g = Robolectric.buildActivity(GalaxySave_Images_ShowActivity.class, intent)
                .setup().visible().get();
        for (int i = 0; i < 100 && g.imageAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return g;
    }

    static ShadowActivity.IntentForResult tap(GalaxySave_Images_ShowActivity g, int cell) {
        // performItemClick(view, position, id), with the cell index also used as id.
        g.gridView.performItemClick(g.gridView.getChildAt(cell), cell, cell);
        return shadowOf(g).getNextStartedActivityForResult();
    }

    @Test
    public void homeOpensGridOfSavedFilesAndTapOpensViewer() throws Exception {
        // Compared as a set because the grid's order is not fixed.
        HashSet<String> paths = new HashSet<String>(Arrays.asList(jpeg("a.jpg"), jpeg("b.jpg")));
        GalaxyMainActivity home = Robolectric.setupActivity(GalaxyMainActivity.class);
        home.findViewById(R.id.ivcreation).performClick();
        GalaxySave_Images_ShowActivity g = grid(shadowOf(home).getNextStartedActivity());
        assertEquals(2, g.gridView.getChildCount());
        assertEquals(paths, new HashSet<String>(g.imagePaths));
        ShadowActivity.IntentForResult open = tap(g, 1);
        assertEquals(101, open.requestCode);
        assertEquals(GalaxyImage_Activity.class.getName(), open.intent.getComponent().getClassName());
        // The extra is the path the adapter holds at the tapped position.
        assertEquals(g.imageAdapter.getPathAt(1), open.intent.getStringExtra("imageID"));
    }

    @Test
    public void deleteRemovesFileMediaRowAndCell() throws Exception {
        jpeg("a.jpg");
        jpeg("b.jpg");
        GalaxySave_Images_ShowActivity g = grid(null);
        Intent open = tap(g, 0).intent;
        String path = open.getStringExtra("imageID");
        GalaxyImage_Activity v = Robolectric.buildActivity(GalaxyImage_Activity.class, open).setup().get();
        // Opening the viewer makes one ad request.
        assertEquals(1, ((AdView) v.findViewById(R.id.adView)).requests);
        v.findViewById(R.id.btn_delete).performClick();
        assertFalse(new File(path).exists());
        ShadowContentResolver.DeleteStatement row = shadowOf(v.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Files.getContentUri("external"), row.getUri());
        // The selection argument is the canonical path, so the equal comparison uses
        // getCanonicalPath too.
        assertEquals(new File(path).getCanonicalPath(), row.getSelectionArgs()[0]);
        assertTrue(v.isFinishing());
        // The viewer's result code is handed back to the grid as the framework would, and idling
        // lets the grid refresh.
        shadowOf(g).receiveResult(open, shadowOf(v).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, g.gridView.getChildCount());
        assertNotEquals(path, g.imageAdapter.getPathAt(0));
    }

    @Test
    public void shareStartsChooserWithFileAndBackCloses() throws Exception {
        String path = jpeg("a.jpg");
        GalaxyImage_Activity v = Robolectric.buildActivity(GalaxyImage_Activity.class,
                new Intent().putExtra("imageID", path)).setup().get();
        v.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Back finishes the viewer and leaves the file in place.
        v.findViewById(R.id.btn_back_gallary).performClick();
        assertTrue(v.isFinishing());
        assertTrue(new File(path).exists());
    }

    @Test
    public void missingOrEmptyFolderGivesEmptyGrid() throws Exception {
        // With no folder the grid is empty and the folder gets created; a second run on the empty
        // folder is still empty.
        assertEquals(0, grid(null).imageAdapter.getCount());
        assertTrue(folder().isDirectory());
        assertEquals(0, grid(null).imageAdapter.getCount());
    }
}
