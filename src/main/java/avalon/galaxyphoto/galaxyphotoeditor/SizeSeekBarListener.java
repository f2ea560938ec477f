/*
 * Drives the adjustment slider, previewing values while it is dragged and storing and rendering
 * the final value when the drag ends.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.widget.SeekBar;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final GalaxyEditActivity activity;

    SizeSeekBarListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags preview; progress changes made by code are ignored here.
        if (fromUser) {
            activity.applyAdjustValue(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The final progress goes into the slot for the current mode, e.g. mode 3 ending at 40
        // sets thirdAdjustValue to 40, which SelectModeThreeListener later restores; a mode
        // outside 1 to 7 stores nothing.
        if (activity.adjustMode == 1) {
            activity.firstAdjustValue = seekBar.getProgress();
        } else if (activity.adjustMode == 2) {
            activity.secondAdjustValue = seekBar.getProgress();
        } else if (activity.adjustMode == 3) {
            activity.thirdAdjustValue = seekBar.getProgress();
        } else if (activity.adjustMode == 4) {
            activity.fourthAdjustValue = seekBar.getProgress();
        } else if (activity.adjustMode == 5) {
            activity.fifthAdjustValue = seekBar.getProgress();
        } else if (activity.adjustMode == 6) {
            activity.sixthAdjustValue = seekBar.getProgress();
        } else if (activity.adjustMode == 7) {
            activity.seventhAdjustValue = seekBar.getProgress();
        }

        activity.applyAdjustValue(seekBar.getProgress());

        // The full render runs once per drag, when it ends, not on every progress step.
        activity.renderImage();
    }
}
