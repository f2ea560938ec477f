/*
 * Click handler that selects adjustment mode 3 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeThreeListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeThreeListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 3;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 3.
        activity.applyAdjustValue(activity.thirdAdjustValue);
        activity.updateModeButtons();
    }
}
