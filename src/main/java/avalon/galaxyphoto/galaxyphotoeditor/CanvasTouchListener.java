/*
 * Forwards every touch on the canvas to the activity as integer coordinates, then lets the
 * activity react through handleTouch.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
    final GalaxyEditActivity activity;

    CanvasTouchListener(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        activity.touchX = (int) motionEvent.getX();
        activity.touchY = (int) motionEvent.getY();
        activity.handleTouch();
        // Returning true consumes the event, so the later move and up events of the same gesture
        // keep arriving here.
        return true;
    }
}
