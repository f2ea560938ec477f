/*
 * Saves the edited image in the background behind a progress dialog, then opens the result screen
 * or shows an error toast.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveImageTask extends AsyncTask<Void, Void, String> {
    ProgressDialog progressDialog;

    final GalaxyEditActivity activity;

    SaveImageTask(GalaxyEditActivity activity) {
        this.activity = activity;
    }

    protected String saveImage(Void... params) {
        try {
            // Waits 1500 ms before writing; an interruption is only printed and the save still
            // goes ahead.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The path is kept in savedPath as well as returned to onPostExecute.
        activity.savedPath = activity.writeImage();
        return activity.savedPath;
    }


    protected void finishSave(String path) {
        // Dismissal errors are ignored so that isSaving is still cleared below.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        activity.isSaving = false;
        // An empty path means writeImage failed and gets a toast; any other path becomes the data
        // URI of the intent that opens GalaxySaveActivity, followed by an interstitial ad.
        if (path.equals("")) {
            Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent().setClass(activity, GalaxySaveActivity.class);
            intent.setData(Uri.parse(path));
            activity.startActivity(intent);
            AdBannerHelper.showInterstitial();
        }
    }

    @Override
    protected void onPreExecute() {
        // prepareSave and isSaving run on the UI thread before the background write begins.
        activity.prepareSave();
        activity.isSaving = true;
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Saving...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... objects) {
        return saveImage(objects);
    }

    @Override
    protected void onPostExecute(String path) {
        finishSave(path);
    }
}
