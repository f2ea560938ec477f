package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class PrivacyMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final OverflowMenuClickListener listener;

    PrivacyMenuClickListener(OverflowMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        listener.activity.startActivity(new Intent(listener.activity, GalaxyPrivacyPolicyActivity.class));
        return true;
    }
}
