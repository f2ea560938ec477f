/*
 * Click handler that selects adjustment mode 6 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeSixListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeSixListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 6;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 6.
        activity.applyAdjustValue(activity.sixthAdjustValue);
        activity.updateModeButtons();
    }
}
