/*
 * Click handler that selects adjustment mode 1 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeOneListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeOneListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 1;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 1.
        activity.applyAdjustValue(activity.firstAdjustValue);
        activity.updateModeButtons();
    }
}
