/*
 * Opens the adjustment panel in place of both toolbars and switches tool state to adjusting.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class ShowAdjustPanelListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    ShowAdjustPanelListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentTool = 3;
        // Opening always restarts at mode 1 with its saved value, whatever mode was last used.
        activity.adjustMode = 1;
        activity.applyAdjustValue(activity.firstAdjustValue);

        activity.updateModeButtons();
        // While adjustPanel is visible, ResourceSelectListener ignores resource picks.
        activity.adjustPanel.setVisibility(View.VISIBLE);
        activity.adjustControls.setVisibility(View.VISIBLE);
        activity.mainToolbar.setVisibility(View.GONE);
        activity.secondaryToolbar.setVisibility(View.GONE);
        activity.actionMenuItem.setIcon(activity.actionIcon);
        activity.setMenuVisible(false);
    }
}
