/*
 * Names the three image sources, one for each PhotoPicker request code.
 */
package avalon.galaxyphoto.photopicker;

// Where a picked image came from.
public enum PickerSource {
    GALLERY,
    DOCUMENTS,
    CAMERA
}
