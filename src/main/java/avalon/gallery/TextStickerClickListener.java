/*
 * On tap, opens the asset inside EditorState.textStickerFolder that has the tapped path's file
 * name, and decodes it into the shared EditorState.selectedBitmap. It then ends
 * GalaxyTextStkActivity.currentInstance with RESULT_OK. decodeStream yields null for data it
 * cannot decode, and the activity still finishes. An IOException is only printed and leaves the
 * activity open.
 */
package avalon.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import avalon.galaxyphoto.galaxyphotoeditor.EditorState;
import avalon.galaxyphoto.galaxyphotoeditor.GalaxyTextStkActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class TextStickerClickListener implements View.OnClickListener {

    final TextStickerRecyclerAdapter adapter;
    private final String imagePath;

    TextStickerClickListener(TextStickerRecyclerAdapter adapter, String path) {
        this.adapter = adapter;
        this.imagePath = path;
    }

    @Override
    public void onClick(View view) {
        try {
            InputStream in = adapter.context.getAssets().open(
                    EditorState.textStickerFolder + "/" + new File(imagePath).getName());
            EditorState.selectedBitmap = BitmapFactory.decodeStream(in);
            in.close();
            GalaxyTextStkActivity.currentInstance.setResult(Activity.RESULT_OK);
            GalaxyTextStkActivity.currentInstance.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
