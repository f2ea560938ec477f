package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Sends the saved image to the app at this button's place in shareActivities.
 */
class ShareFirstClickListener implements View.OnClickListener {
    final GalaxySaveActivity activity;
    final int place;

    ShareFirstClickListener(GalaxySaveActivity activity) {
        this(activity, 0);
    }

    ShareFirstClickListener(GalaxySaveActivity activity, int place) {
        this.activity = activity;
        this.place = place;
    }

    static Intent sendIntent(GalaxySaveActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));
        return intent;
    }

    @Override
    public void onClick(View v) {
        ActivityInfo target = activity.shareActivities.get(place).activityInfo;
        activity.startActivity(sendIntent(activity).setClassName(target.packageName, target.name));
    }
}
