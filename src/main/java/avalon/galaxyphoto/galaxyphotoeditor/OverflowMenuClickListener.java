/*
 * Shows the privacy popup menu when the overflow button is clicked; menu item clicks go to
 * PrivacyMenuClickListener.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class OverflowMenuClickListener implements View.OnClickListener {
    final GalaxyMainActivity activity;

    OverflowMenuClickListener(GalaxyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The popup is anchored to privacyButton, not to the clicked view v, and any error
            // building or showing it is swallowed.
            PopupMenu popup = new PopupMenu(activity, activity.privacyButton);
            popup.getMenuInflater().inflate(R.menu.privacy, popup.getMenu());
            popup.setOnMenuItemClickListener(new PrivacyMenuClickListener(this));
            popup.show();
        } catch (Exception e) {
        }
    }
}
