package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.view.View;

class ShareMoreClickListener implements View.OnClickListener {
    final GalaxySaveActivity activity;

    ShareMoreClickListener(GalaxySaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Intent.createChooser(ShareFirstClickListener.sendIntent(activity), "Share Image"));
    }
}
