/*
 * Robolectric tests of the editor's sticker and text pickers and of the sticker folder they share.
 * openEditor starts the editor on a small JPEG. pick presses an editor button, builds the picker
 * from the intent the editor started for a result, runs the taps inside it and hands back its
 * result code. The tests then inspect the items the editor placed. EditorState.stickerFolder is
 * static, so category rows write it and any later picker reads it.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import avalon.galaxyphoto.galaxyphotoeditor.util.EditableItemView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class StickerPickerTest {

    static GalaxyEditActivity openEditor() throws Exception {
        // A throwaway Activity only supplies a cache folder for the 40 by 30 picture.
        File file = new File(Robolectric.setupActivity(Activity.class).getCacheDir(), "p.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return Robolectric.buildActivity(GalaxyEditActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
    }

    /** Lays out the activity and taps the item at the position of the given RecyclerView. */
    static void tap(Activity a, int list, int position) {
        View decor = a.getWindow().getDecorView();
        // RecyclerView makes view holders only during layout, so without this
        // findViewHolderForAdapterPosition returns null. The position must also fit within the 800
        // pixel height.
        decor.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the editor's button, runs the picker's taps, hands its result back. */
    static Activity pick(GalaxyEditActivity editor, int button, Class<? extends Activity> type, Runnable taps) {
        editor.findViewById(button).performClick();
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Robolectric does not launch the started activity itself, so the picker is built here
        // from the same intent.
        Activity picker = Robolectric.buildActivity(type, started.intent).setup().get();
        taps.run();
        assertTrue(picker.isFinishing());
        // The result goes back with no data intent, so the editor must find the chosen sticker
        // without reading anything from it.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), null);
        return picker;
    }

    static void assertShows(EditableItemView item, String asset) throws Exception {
        Bitmap expected = BitmapFactory.decodeStream(item.getContext().getAssets().open(asset));
        // sameAs compares size, config and every pixel, and a drawable other than BitmapDrawable
        // throws ClassCastException.
        assertTrue(((BitmapDrawable) item.getDrawable()).getBitmap().sameAs(expected));
    }

    static int redPixels(View v) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == Color.RED) n++;
        return n;
    }

    @Test
    public void secondCategoryStickerIsPlacedOnPicture() throws Exception {
        GalaxyEditActivity editor = openEditor();
        pick(editor, R.id.btnSticker, GalaxyStickerActivity.class, new Runnable() {
            public void run() {
                GalaxyStickerActivity p = GalaxyStickerActivity.currentInstance;
                // Child 0 of the sticker list is its row container, and child 1 of that is the
                // second category row.
                View row = ((ViewGroup) p.stickerList.getChildAt(0)).getChildAt(1);
                assertEquals("Squares", ((TextView) row.findViewById(R.id.tv)).getText().toString());
                row.performClick();
                // Position 1 gives square_2.png, as position 0 gives text_1.png below, so grid
                // positions count from 0 and file numbers from 1.
                tap(p, R.id.recyclerView, 1);
                assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
            }
        });
        assertEquals(1, editor.itemsLayout.getChildCount());
        EditableItemView item = (EditableItemView) editor.itemsLayout.getChildAt(0);
        // A plain sticker is not focusable, unlike the text sticker in the next test.
        assertFalse(item.isFocusable());
        assertShows(item, "Sticker/Squares/square_2.png");
    }

    @Test
    public void textStickerTakesColourAndBackPlacesNothing() throws Exception {
        GalaxyEditActivity editor = openEditor();
        pick(editor, R.id.btnText, GalaxyTextStkActivity.class, new Runnable() {
            public void run() { tap(GalaxyTextStkActivity.currentInstance, R.id.recyclerView, 0); }
        });
        EditableItemView item = (EditableItemView) editor.itemsLayout.getChildAt(0);
        assertShows(item, "TextSticker/text_1.png");
        assertTrue(item.isFocusable());
        item.performClick(); // editing starts, the colour row shows
        tap(editor, R.id.colorList, 2); // #FF0000
        // Red pixels appear in the item only if the colour tapped in the editor was applied to it.
        assertTrue(redPixels(item) > 0);

        // Back on a picker adds nothing, not even the earlier sticker again.
        Activity p = pick(editor, R.id.btnSticker, GalaxyStickerActivity.class, new Runnable() {
            public void run() { GalaxyStickerActivity.currentInstance.findViewById(R.id.imgback).performClick(); }
        });
        // Back ends the picker with RESULT_CANCELED, and the editor still holds its single item.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        assertEquals(1, editor.itemsLayout.getChildCount());
    }

    static void assertGridReadsShownFolder(GalaxyStickerActivity p) {
        // The grid must show every read path, and each path must sit directly in the asset folder
        // named by EditorState.stickerFolder.
        assertEquals(p.stickerPaths.size(), p.stickerRecycler.getAdapter().getItemCount());
        assertFalse(p.stickerPaths.isEmpty());
        for (String path : p.stickerPaths) {
            assertEquals("file:///android_asset/" + EditorState.stickerFolder, path.substring(0, path.lastIndexOf('/')));
        }
    }

    @Test
    public void gridFolderAndReadFolderStayTheSame() {
        GalaxyStickerActivity p = Robolectric.setupActivity(GalaxyStickerActivity.class);
        assertGridReadsShownFolder(p);
        ViewGroup rows = (ViewGroup) p.stickerList.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row click must set the folder to Sticker/ plus that row's label and reload the
            // grid from it.
            rows.getChildAt(i).performClick();
            assertEquals("Sticker/" + ((TextView) rows.getChildAt(i).findViewById(R.id.tv)).getText(),
                    EditorState.stickerFolder);
            assertGridReadsShownFolder(p);
        }
        // A picker opened after a category change shows and reads the same folder again.
        assertGridReadsShownFolder(Robolectric.setupActivity(GalaxyStickerActivity.class));
    }
}
