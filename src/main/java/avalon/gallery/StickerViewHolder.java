/*
 * Holds one sticker cell and looks up its imgSticker ImageView once at creation, so
 * StickerRecyclerAdapter can bind images without searching again.
 */
package avalon.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import avalon.galaxyphoto.galaxyphotoeditor.R;

public class StickerViewHolder extends RecyclerView.ViewHolder {

    final StickerRecyclerAdapter owner;
    public ImageView image;

    public StickerViewHolder(StickerRecyclerAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        image = (ImageView) itemView.findViewById(R.id.imgSticker);
    }
}
