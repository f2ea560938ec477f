/*
 * Robolectric tests of GalaxyEditActivity, opened on a generated checkerboard JPEG. Helpers run
 * the main looper, force a 480x800 layout so RecyclerView holders exist, tap list items, and
 * compare image views with named drawables. The tests cover the touch blur, overlay and frame
 * picks, adjust modes, text colour, and BitmapTransforms.applyMask on its own.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import avalon.galaxyphoto.galaxyphotoeditor.bitmap.BitmapTransforms;
import avalon.galaxyphoto.galaxyphotoeditor.util.EditableItemView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    GalaxyEditActivity a;

    @Before
    public void open() throws Exception {
        // A 90x90 checkerboard of 3x3 cells: (x/3 + y/3) % 2 picks the colour, e.g. (4,1) gives
        // 1+0=1, black. Cells this small average to grey under a blur.
        Bitmap b = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 90; x++)
            for (int y = 0; y < 90; y++)
                b.setPixel(x, y, (x / 3 + y / 3) % 2 == 0 ? Color.WHITE : Color.BLACK);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        FileOutputStream out = new FileOutputStream(f);
        // Quality 100 keeps JPEG loss small enough for the exact pixel comparisons near the touch.
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // setup().visible() runs create, start and resume and attaches the window, so views can be
        // clicked and laid out.
        a = Robolectric.buildActivity(GalaxyEditActivity.class, new Intent().setData(Uri.fromFile(f)))
                .setup().visible().get();
        // Runs work posted during setup so that actionMenuItem is set before it is checked.
        idle();
        assertNotNull(a.actionMenuItem);
    }

    void idle() {
        // Runs the tasks queued on the main looper, such as results posted back from background
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Without an exact measure and layout pass, RecyclerView binds no holders and
     * findViewHolderForAdapterPosition returns null.
     */
    void layout() {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 800);
    }

    void tap(int list, int i) {
        // Laid out again because the list may only just have been shown.
        layout();
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /**
     * Compares pixel content with sameAs against the resource decoded afresh by drawableId(name);
     * an empty view gives false.
     */
    boolean shows(ImageView v, String name) {
        return v.getDrawable() != null && ((BitmapDrawable) v.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(a.getResources(), a.drawableId(name)));
    }

    @Test
    public void touchKeepsCircleSharpAndBlursTheRest() throws Exception {
        // The image matrix only reflects the view's size after layout.
        layout();
        float[] p = {20, 60};
        // Maps the bitmap point (20,60) to view coordinates so the touch lands on that source
        // pixel.
        a.previewImage.getImageMatrix().mapPoints(p);
        // obtain(downTime, eventTime, action, x, y, metaState) with meta state 0.
        a.previewImage.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // Polls up to 100 times at 50 ms, about 5 s, idling the looper so the render's completion
        // can post back.
        for (int i = 0; i < 100 && !a.renderDone; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(a.renderDone);
        Bitmap r = a.resultBitmap, s = a.sourceBitmap;
        // d runs -8, -4, 0, 4, 8: pixels up to 8 away along both axes must equal the source
        // exactly, inside the sharp circle.
        for (int d = -8; d <= 8; d += 4) {
            assertEquals(s.getPixel(20 + d, 60), r.getPixel(20 + d, 60));
            assertEquals(s.getPixel(20, 60 + d), r.getPixel(20, 60 + d));
        }
        // Far from the touch the checkerboard is averaged to grey.
        for (int x = 40; x < 90; x += 7)
            assertTrue(Math.abs(Color.red(s.getPixel(x, 20)) - Color.red(r.getPixel(x, 20))) > 50);
        // Reference identity: the preview shows the result bitmap object itself, not a copy.
        assertTrue(((BitmapDrawable) a.previewImage.getDrawable()).getBitmap() == r);
    }

    @Test
    public void galaxyPickShowsThatOverlay() {
        a.findViewById(R.id.btnGalaxy).performClick();
        // Positions are 0-based while names start at 1: position 1 is galaxy_2.
        tap(R.id.resourceList, 1);
        assertTrue(shows(a.galaxyView, "galaxy_2"));
    }

    @Test
    public void framePickShowsThatFrame() {
        a.findViewById(R.id.btnFrames).performClick();
        // Position 2 is frame_3.
        tap(R.id.resourceList, 2);
        assertTrue(shows(a.frameView, "frame_3"));
    }

    @Test
    public void randomRendersTheOverlayAgain() {
        // Preset so the random step has an overlay name to render again.
        a.galaxyName = "galaxy_3";
        a.findViewById(R.id.btnRandom).performClick();
        assertEquals("Random", a.panelTitle.getText().toString());
        assertTrue(shows(a.galaxyView, "galaxy_3"));
    }

    @Test
    public void adjustStoresReleasedValueInItsModeAndRenders() {
        android.widget.SeekBar bar = a.adjustSeekBar;
        // Opening adjust selects mode1, whose stored value starts at 100.
        a.findViewById(R.id.btnAdjust).performClick();
        assertTrue(a.findViewById(R.id.mode1).isSelected());
        assertEquals(100, bar.getProgress());
        // Choosing mode3 deselects mode1 and moves the bar to mode3's stored 50.
        a.findViewById(R.id.mode3).performClick();
        assertTrue(a.findViewById(R.id.mode3).isSelected());
        assertTrue(!a.findViewById(R.id.mode1).isSelected());
        assertEquals(50, bar.getProgress());
        a.galaxyName = "galaxy_1";
        bar.setProgress(80);
        // setProgress alone does not fire the release callback, so it is called directly. Only
        // thirdAdjustValue takes the 80; the other modes keep 100 and 50.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(80, a.thirdAdjustValue);
        assertEquals(100, a.firstAdjustValue);
        assertEquals(50, a.secondAdjustValue);
        assertTrue(shows(a.galaxyView, "galaxy_1"));
    }

    @Test
    public void colourReachesEditingTextNotSticker() {
        // Frame names serve as content, and children keep insertion order: sticker at 0, text at
        // 1.
        a.addSticker("frame_1");
        a.addText("frame_2");
        EditableItemView sticker = (EditableItemView) a.itemsLayout.getChildAt(0);
        EditableItemView text = (EditableItemView) a.itemsLayout.getChildAt(1);
        sticker.performClick();
        // Clicking the text last makes it the item being edited, which shows the options panel.
        text.performClick();
        assertEquals(View.VISIBLE, a.optionsPanel.getVisibility());
        // Colour position 2 gives RED with SRC_ATOP, applied to the text only.
        tap(R.id.colorList, 2);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), text.getColorFilter());
        assertNull(sticker.getColorFilter());
    }

    @Test
    public void pickIgnoredWhileAdjustPanelShows() {
        a.findViewById(R.id.btnGalaxy).performClick();
        // Laid out while the galaxy list shows, so its holders exist for the tap after the adjust
        // panel replaces it.
        layout();
        a.findViewById(R.id.btnAdjust).performClick();
        tap(R.id.resourceList, 0);
        assertNull(a.galaxyName);
        assertNull(a.galaxyView.getDrawable());
    }

    @Test
    public void applyMaskKeepsOnlyWhatLiesUnderTheMask() {
        Bitmap src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Each of the 16 pixels gets a distinct colour, e.g. i=5 at (1,1) is rgb(80,175,7).
        for (int i = 0; i < 16; i++)
            src.setPixel(i % 4, i / 4, Color.rgb(i * 16, 255 - i * 16, 7));
        Bitmap mask = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        mask.setPixel(1, 0, Color.TRANSPARENT);
        // Offset (1,1): output (mx,my) takes source (mx+1,my+1) where the mask is opaque, so (0,0)
        // is source (1,1) and (2,2) is source (3,3). The transparent mask pixel (1,0) gives 0.
        Bitmap in = BitmapTransforms.applyMask(src, mask, 1, 1);
        assertEquals(src.getPixel(1, 1), in.getPixel(0, 0));
        assertEquals(src.getPixel(3, 3), in.getPixel(2, 2));
        assertEquals(0, in.getPixel(1, 0));
        // Partly outside: off-picture parts stay transparent.
        Bitmap out = BitmapTransforms.applyMask(src, mask, 2, -1);
        assertEquals(src.getPixel(2, 0), out.getPixel(0, 1));
        assertEquals(src.getPixel(3, 1), out.getPixel(1, 2));
        assertEquals(0, out.getPixel(0, 0));
        assertEquals(0, out.getPixel(2, 1));
    }
}
