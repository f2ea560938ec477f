/*
 * Receives the photo picker's results for the main screen, handing picked files to the activity
 * and cleaning up after a cancelled camera capture.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import java.io.File;
import java.util.List;
import avalon.galaxyphoto.photopicker.PhotoPicker;
import avalon.galaxyphoto.photopicker.PhotoPickerListener;
import avalon.galaxyphoto.photopicker.PickerSource;

class PhotoPickerCallback extends PhotoPickerListener {
    final GalaxyMainActivity activity;

    PhotoPickerCallback(GalaxyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesPicked(List<File> files, PickerSource pickerSource, int index) {
        activity.handlePickedFiles(files);
    }

    @Override
    public void onCanceled(PickerSource pickerSource, int index) {
        // Only camera cancels act; the camera file is deleted if PhotoPicker still reports one,
        // and delete's result is ignored.
        if (pickerSource == PickerSource.CAMERA) {
            File imageFile = PhotoPicker.getCameraFile(activity);
            if (imageFile != null) {
                imageFile.delete();
            }
        }
    }

    @Override
    public void onImagePickerError(Exception e, PickerSource pickerSource, int index) {
        // Errors are only printed; the activity is not told.
        e.printStackTrace();
    }
}
