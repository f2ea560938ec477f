/*
 * Click handler that selects adjustment mode 4 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeFourListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeFourListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 4;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 4.
        activity.applyAdjustValue(activity.fourthAdjustValue);
        activity.updateModeButtons();
    }
}
