/*
 * Caches a grid cell's title and image views so that GridImageAdapter can reuse recycled cells.
 */
package avalon.gallery;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    final GridImageAdapter owner;
    TextView title;
    ImageView image;

    GridViewHolder(GridImageAdapter owner) {
        this.owner = owner;
    }
}
