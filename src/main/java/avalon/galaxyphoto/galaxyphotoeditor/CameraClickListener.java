package avalon.galaxyphoto.galaxyphotoeditor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import avalon.galaxyphoto.galaxyphotoeditor.util.AppConstants;
import avalon.galaxyphoto.photopicker.PhotoPicker;

class CameraClickListener implements View.OnClickListener {
    final GalaxyMainActivity activity;

    CameraClickListener(GalaxyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // chosenSource 2 marks camera as the source before the permission check, so it is set
            // even when permission must be requested first.
            AppConstants.chosenSource = 2;
            // Request code 102 is shared with the gallery button.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
            } else {
                PhotoPicker.openCamera(activity, 0);
            }
        } catch (Exception e) {
            Log.i("Photos to Collage", e.getMessage());
        }
    }
}
