package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.view.View;

/**
 * Opens a sticker picker; its choice comes back to the editor's onActivityResult.
 */
class OpenPickerListener implements View.OnClickListener {
    final GalaxyEditActivity activity;
    final Class<?> picker;
    final int requestCode;

    OpenPickerListener(GalaxyEditActivity activity, Class<?> picker, int requestCode) {
        this.activity = activity;
        this.picker = picker;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        EditorState.selectedBitmap = null;
        activity.startActivityForResult(new Intent(activity, picker), requestCode);
    }
}
