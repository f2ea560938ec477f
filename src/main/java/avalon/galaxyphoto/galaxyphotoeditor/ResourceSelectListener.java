/*
 * Adds the picked list resource to the editor, choosing the action from a marker inside the
 * resource name.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;
import avalon.galaxyphoto.galaxyphotoeditor.adapter.ImageClickListener;

class ResourceSelectListener implements ImageClickListener {
    final GalaxyEditActivity activity;

    ResourceSelectListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, String resource) {
        // Picks are ignored unless both the options and adjust panels are GONE; a panel that is
        // visible or only INVISIBLE blocks them.
        if (activity.optionsPanel.getVisibility() == View.GONE && activity.adjustPanel.getVisibility() == View.GONE) {
            // These are substring tests, not prefix tests, checked in this order, so
            // "sticker_frame_1" goes to addFrame; names matching none are ignored.
            if (resource.contains("frame_")) {
                activity.addFrame(resource);
            } else if (resource.contains("sticker_")) {
                activity.addSticker(resource);
            } else if (resource.contains("text_")) {
                activity.addText(resource);
            } else if (resource.contains("emoji_")) {
                activity.addSticker(resource);
            } else if (resource.contains("galaxy_")) {
                // A galaxy pick stores the name, tags galaxyView with "0" and renders again.
                activity.galaxyName = resource;
                activity.galaxyView.setTag("0");
                activity.renderImage();
            }
        }
    }
}
