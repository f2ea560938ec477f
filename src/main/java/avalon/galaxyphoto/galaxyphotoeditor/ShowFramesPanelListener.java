/*
 * Replaces both toolbars with the list panel, titles it for frames and fills it through
 * showFrameList.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class ShowFramesPanelListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    ShowFramesPanelListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listPanel.setVisibility(View.VISIBLE);
        activity.mainToolbar.setVisibility(View.GONE);
        activity.secondaryToolbar.setVisibility(View.GONE);
        // The title is set before the list is filled.
        activity.panelTitle.setText(activity.getResources().getString(R.string.frames));
        activity.showFrameList();
    }
}
