package avalon.galaxyphoto.galaxyphotoeditor;

import android.os.AsyncTask;

import avalon.gallery.GridImageAdapter;

import java.util.ArrayList;

/**
 * Lists the saved images off the main thread, then fills the grid with them.
 */
class LoadSavedImagesTask extends AsyncTask<Void, Void, ArrayList<String>> {
    final GalaxySave_Images_ShowActivity activity;

    LoadSavedImagesTask(GalaxySave_Images_ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        return activity.loadImagePaths();
    }

    @Override
    protected void onPostExecute(ArrayList<String> paths) {
        activity.imagePaths = paths;
        activity.imageAdapter = new GridImageAdapter(activity, paths);
        activity.gridView.setAdapter(activity.imageAdapter);
        activity.gridView.setOnItemClickListener(new SavedImageClickListener(activity));
    }
}
