/*
 * Lists the files in a folder on external storage named after the app and shows them in a grid.
 * loadImagePaths creates that folder if needed and returns the absolute path of every entry, also
 * keeping the File array in imageFiles. onCreate starts a LoadSavedImagesTask, given this
 * activity, to do the loading off the UI thread. When a child activity started with request code
 * 101 returns RESULT_OK, the entry at selectedPosition is removed from the grid adapter.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import avalon.gallery.GridImageAdapter;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class GalaxySave_Images_ShowActivity extends Activity {


    /**
     * Set by loadImagePaths to the last directory listing, in the same order as the returned
     * paths.
     */
    File[] imageFiles;
    ArrayList<String> imagePaths;
    ImageView backButton;
    GridImageAdapter imageAdapter;
    GridView gridView;
    /**
     * -1 means no grid item is selected; onActivityResult removes nothing while it keeps that
     * value.
     */
    int selectedPosition = -1;

    public ArrayList<String> loadImagePaths() {
        ArrayList<String> temp = new ArrayList<String>();
        try {
            File file = new File(Environment.getExternalStorageDirectory(),
                    this.getResources().getString(R.string.app_name));
            if (!file.exists())
                file.mkdirs();

            File list[];
            if (file.isDirectory()) {
                list = file.listFiles();
                imageFiles = list;
                // If listFiles returns null, list.length throws, and the catch below turns that
                // into an empty result.
                for (int i = 0; i < list.length; i++) {
                    temp.add(list[i].getAbsolutePath());

                }
            }
        } catch (Exception e) {
            // Any failure, including one partway through the loop, returns an empty list instead
            // of a partial one.
            temp.clear();
        }
        return temp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 101){
            if(resultCode == RESULT_OK){
                // Both checks are needed: an item must have been selected, and the task must
                // already have created the adapter.
                if((selectedPosition != -1) && (imageAdapter != null)){
                    imageAdapter.removeAt(selectedPosition);
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        selectedPosition = -1;
        setContentView(R.layout.galaxy_activity_save__images__show);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdBannerHelper.loadBanner(mAdView);

        backButton = (ImageView) findViewById(R.id.btn_back_image);


        backButton.setOnClickListener(new SavedImagesBackClickListener(this));

        gridView = (GridView) findViewById(R.id.gridView1);
        // From HONEYCOMB on, the thread pool executor lets this load run alongside other
        // AsyncTasks; execute() keeps the platform's default executor on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new LoadSavedImagesTask(this)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LoadSavedImagesTask(this)
                    .execute();
        }

    }
}
