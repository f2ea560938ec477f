package avalon.galaxyphoto.galaxyphotoeditor;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a screen: the same as the phone's back.
 */
class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
