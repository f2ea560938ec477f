/*
 * Caches a list row's TextView so that ImageListAdapter can reuse rows.
 */
package avalon.gallery;

import android.widget.TextView;

class ListItemHolder {
    final ImageListAdapter owner;
    TextView title;

    ListItemHolder(ImageListAdapter owner) {
        this.owner = owner;
    }
}
