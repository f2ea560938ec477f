/*
 * Builds the edited picture off the UI thread by laying the masked source over a blurred copy of
 * the source, then shows it in the activity's preview. onPreExecute clears renderDone on the UI
 * thread, render does the work in the background, and showResult sets the preview and raises
 * renderDone again, so renderDone is false for the whole render.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import avalon.galaxyphoto.blur.BlurHelper;
import avalon.galaxyphoto.galaxyphotoeditor.bitmap.BitmapTransforms;

class BitmapRenderTask extends AsyncTask<Void, Void, Bitmap> {
    final GalaxyEditActivity activity;
    private int offsetX;
    private int offsetY;

    public BitmapRenderTask(GalaxyEditActivity activity, int offsetX, int offsetY) {
        this.activity = activity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    protected Bitmap render(Void... params) {
        Bitmap bitmap = null;
        try {
            Bitmap maskedBitmap = BitmapTransforms.applyMask(
                    activity.sourceBitmap,
                    activity.maskBitmap,
                    offsetX,
                    offsetY);
            activity.resultBitmap = BlurHelper.blur(activity.sourceBitmap, 8);
            // Canvas needs resultBitmap to be mutable; if it is not, this throws and the catch
            // makes the result null, which showResult still passes to the preview.
            new Canvas(activity.resultBitmap).drawBitmap(maskedBitmap, offsetX, offsetY, new Paint());
            // Recycled only after the draw has read its pixels; nothing uses it afterwards.
            maskedBitmap.recycle();
            bitmap = activity.resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    protected void showResult(Bitmap bitmap) {
        activity.previewImage.setImageBitmap(bitmap);
        activity.renderDone = true;
    }

    @Override
    protected void onPreExecute() {
        activity.renderDone = false;
    }

    @Override
    protected Bitmap doInBackground(Void... objects) {
        return render(objects);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showResult(bitmap);
    }
}
