/*
 * Click handler that selects adjustment mode 2 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeTwoListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeTwoListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 2;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 2.
        activity.applyAdjustValue(activity.secondAdjustValue);
        activity.updateModeButtons();
    }
}
