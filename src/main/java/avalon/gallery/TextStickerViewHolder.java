/*
 * Holds one text-sticker cell and looks up its imgSticker ImageView once, so
 * TextStickerRecyclerAdapter can bind each image without another findViewById.
 */
package avalon.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import avalon.galaxyphoto.galaxyphotoeditor.R;

public class TextStickerViewHolder extends RecyclerView.ViewHolder {


    final TextStickerRecyclerAdapter owner;
    public ImageView image;

    public TextStickerViewHolder(TextStickerRecyclerAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        image = (ImageView) itemView.findViewById(R.id.imgSticker);
    }
}
