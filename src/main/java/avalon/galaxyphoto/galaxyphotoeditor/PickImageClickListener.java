/*
 * Starts picking a photo from the gallery when clicked, first asking for storage write permission
 * if it has not been granted.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import avalon.galaxyphoto.galaxyphotoeditor.util.AppConstants;
import avalon.galaxyphoto.photopicker.PhotoPicker;

class PickImageClickListener implements View.OnClickListener {
    final GalaxyMainActivity activity;

    PickImageClickListener(GalaxyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // chosenSource 1 marks gallery as the source, set before the permission request as
            // with the camera button.
            AppConstants.chosenSource = 1;
            // Without permission, the click only requests it with code 102 and returns; no picker
            // opens in this branch.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
            } else if (PhotoPicker.canDeviceHandleGallery(activity)) {
                // Used when canDeviceHandleGallery reports a gallery handler; otherwise the
                // document picker opens instead.
                PhotoPicker.openGallery(activity, 0);
            } else {
                PhotoPicker.openDocuments(activity, 0);
            }
        } catch (Exception e) {
            // Failures are only logged, so a click that throws still leaves chosenSource set to 1.
            Log.i("Photos to Collage", e.getMessage());
        }
    }
}
