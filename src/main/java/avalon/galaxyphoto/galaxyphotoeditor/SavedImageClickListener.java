package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SavedImageClickListener implements AdapterView.OnItemClickListener {
    final GalaxySave_Images_ShowActivity activity;

    SavedImageClickListener(GalaxySave_Images_ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is kept so that a delete in the viewer (101, RESULT_OK) removes this cell.
        activity.selectedPosition = position;
        activity.startActivityForResult(new Intent(activity, GalaxyImage_Activity.class)
                .putExtra("imageID", activity.imageAdapter.getPathAt(position)), 101);
    }
}
