/*
 * Click handler that selects adjustment mode 5 and restores its saved slider value.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;

class SelectModeFiveListener implements View.OnClickListener {
    final GalaxyEditActivity activity;

    SelectModeFiveListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustMode = 5;
        // Holds the progress SizeSeekBarListener stored when a drag last ended in mode 5.
        activity.applyAdjustValue(activity.fifthAdjustValue);
        activity.updateModeButtons();
    }
}
