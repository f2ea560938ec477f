/*
 * Replaces both toolbars with the list panel titled for the random option, then renders the image
 * again.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class ShowRandomPanelListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    ShowRandomPanelListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listPanel.setVisibility(View.VISIBLE);
        activity.mainToolbar.setVisibility(View.GONE);
        activity.secondaryToolbar.setVisibility(View.GONE);
        activity.panelTitle.setText(activity.getResources().getString(R.string.random));
        // Unlike the frames and galaxy panels, no list is filled here; the click only triggers a
        // new render.
        activity.renderImage();
    }
}
