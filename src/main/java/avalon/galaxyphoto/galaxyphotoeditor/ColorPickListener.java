/*
 * Applies a picked color to the text or sticker item being edited, by scanning the item layout's
 * children for the first EditableItemView that is both focusable and editing.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.graphics.Color;
import android.view.View;
import avalon.galaxyphoto.galaxyphotoeditor.adapter.ColorClickListener;
import avalon.galaxyphoto.galaxyphotoeditor.util.EditableItemView;

class ColorPickListener implements ColorClickListener {
    final GalaxyEditActivity activity;

    ColorPickListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, String color) {
        for (int i = 0; i < activity.itemsLayout.getChildCount(); i++) {
            // Exceptions are caught per child, so an unparsable color string changes nothing,
            // skips the break and lets the loop go on to the next child.
            try {
                if (activity.itemsLayout.getChildAt(i) instanceof EditableItemView) {
                    if (((EditableItemView) activity.itemsLayout.getChildAt(i)).isFocusable() &&
                            ((EditableItemView) activity.itemsLayout.getChildAt(i)).isEditing()) {
                        ((EditableItemView) activity.itemsLayout.getChildAt(i)).setItemColor(Color.parseColor(color));
                        // Only the first matching item is recolored; if none is editing, the click
                        // does nothing.
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
