/*
 * On tap, opens the asset inside EditorState.stickerFolder that has the same file name as the
 * tapped path, and decodes it into the shared EditorState.selectedBitmap. It then ends the current
 * GalaxyStickerActivity with RESULT_OK. Only the last path segment is used, so the folder part of
 * the path is ignored. If opening or closing the asset throws IOException, the trace is printed
 * and the activity stays open.
 */
package avalon.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import avalon.galaxyphoto.galaxyphotoeditor.EditorState;
import avalon.galaxyphoto.galaxyphotoeditor.GalaxyStickerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class StickerClickListener implements View.OnClickListener {
    final StickerRecyclerAdapter adapter;
    private final String imagePath;

    StickerClickListener(StickerRecyclerAdapter adapter, String path) {
        this.adapter = adapter;
        this.imagePath = path;
    }

    @Override
    public void onClick(View view) {
        try {
            InputStream in = adapter.context.getAssets().open(
                    EditorState.stickerFolder + "/" + new File(imagePath).getName());
            EditorState.selectedBitmap = BitmapFactory.decodeStream(in);
            in.close();
            GalaxyStickerActivity.currentInstance.setResult(Activity.RESULT_OK);
            GalaxyStickerActivity.currentInstance.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
