/*
 * Click handler that selects adjustment mode 7 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeSevenListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeSevenListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 7;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 7.
        activity.applyAdjustValue(activity.seventhAdjustValue);
        activity.updateModeButtons();
    }
}
