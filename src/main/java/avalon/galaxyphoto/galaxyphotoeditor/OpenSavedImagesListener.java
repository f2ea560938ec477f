/*
 * Opens the screen that lists saved images when its button is clicked.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.view.View;

class OpenSavedImagesListener implements View.OnClickListener {
    final GalaxyMainActivity activity;

    OpenSavedImagesListener(GalaxyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any failure to start the activity is swallowed, so the click then does nothing.
            activity.startActivity(new Intent().setClass(activity, GalaxySave_Images_ShowActivity.class));
        } catch (Exception e) {
        }
    }
}
