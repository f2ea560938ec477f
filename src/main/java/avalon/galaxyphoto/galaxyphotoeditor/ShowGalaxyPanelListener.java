/*
 * Replaces both toolbars with the list panel, titles it for galaxies and fills it through
 * showGalaxyList.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class ShowGalaxyPanelListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    ShowGalaxyPanelListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listPanel.setVisibility(View.VISIBLE);
        activity.mainToolbar.setVisibility(View.GONE);
        activity.secondaryToolbar.setVisibility(View.GONE);
        // The title is set before the list is filled.
        activity.panelTitle.setText(activity.getResources().getString(R.string.galaxy));
        activity.showGalaxyList();
    }
}
