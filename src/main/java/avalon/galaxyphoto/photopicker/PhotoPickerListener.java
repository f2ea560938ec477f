/*
 * Exactly one callback runs per handled result: onCanceled for a non-OK code, onImagePickerError
 * when reading the result throws, and onImagesPicked otherwise.
 */
package avalon.galaxyphoto.photopicker;

import java.io.File;
import java.util.List;

// Receives what PhotoPicker.handleActivityResult makes of a result; index is the int passed to
// the open call.
public abstract class PhotoPickerListener {

    public abstract void onImagesPicked(List<File> files, PickerSource source, int index);

    public abstract void onCanceled(PickerSource source, int index);

    public abstract void onImagePickerError(Exception e, PickerSource source, int index);
}
