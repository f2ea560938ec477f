/*
 * Shows one image file whose path comes from the launching intent's "imageID" extra, with back,
 * share and delete buttons that all go through onClick. Share sends the file through an
 * ACTION_SEND chooser. Delete removes the file, clears its media store row through
 * deleteFromMediaStore and reports RESULT_OK or RESULT_CANCELED to the caller. Back and both
 * delete outcomes end in onBackPressed, which finishes the screen and then asks AdBannerHelper for
 * an interstitial.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class GalaxyImage_Activity extends Activity implements View.OnClickListener {


    /**
     * Removes media store rows whose DATA column equals the file's path. The canonical path is
     * tried first, and the absolute path only when no row matched and the two paths differ, for
     * example when a symlink or ".." resolves elsewhere. Every exception is swallowed, so callers
     * get no sign of failure.
     */
    @SuppressLint("NewApi")
    public static void deleteFromMediaStore(ContentResolver resolver, File file) {
        try {
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                // If the path cannot be made canonical, the absolute path is used instead, and the
                // later retry is then skipped because both paths are equal.
                canonicalPath = file.getAbsolutePath();
            }
            Uri uri = MediaStore.Files.getContentUri("external");
            int result = resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
            // delete returns the number of rows removed, so zero means the first path matched
            // nothing.
            if (result == 0) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        } catch (Exception e) {
        }
    }

    String appName;
    Context context;
    String imagePath;

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the interstitial is requested after
        // that.
        super.onBackPressed();

        AdBannerHelper.showInterstitial();
    }

    ImageButton deleteButton, shareButton;
    ImageView backButton;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back_gallary:

                onBackPressed();
                break;
            case R.id.btn_share:

                try {
                    final String appName = getResources()
                            .getString(R.string.app_name);

                    final Intent shareIntent = new Intent(
                            Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            appName);// Name of App
                    Uri uri = Uri.fromFile(new File(imagePath));
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            uri);
                    startActivity(Intent.createChooser(shareIntent,
                            "Share Image"));

                } catch (Exception e) {
                }

                break;
            case R.id.btn_delete:

                // The path is read again from the same "imageID" extra that onCreate stored in
                // imagePath.
                Bundle extras = getIntent().getExtras();
                String picpath = extras.getString("imageID");
                File file = new File(picpath);
                if (file.exists()) {
                    // The media store cleanup runs only after the file itself is gone, so a failed
                    // delete leaves both in place.
                    if (file.delete()) {
                        Log.e("-->", "file Deleted :" + picpath);
                        deleteFromMediaStore(getContentResolver(), file);


                        // The result has to be set before onBackPressed finishes the activity,
                        // because the result is delivered when the activity finishes.
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                        // This break leaves the switch, so the RESULT_CANCELED lines below run
                        // only when the file was missing or could not be deleted.
                        break;
                    } else {
                        Log.e("-->", "file not Deleted :" + picpath);
                    }
                }

                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.galaxy_new_calli_dslr);
        AdBannerHelper.loadBanner((AdView) findViewById(R.id.adView));
        AdBannerHelper.loadInterstitial(this);

        context = this;
        Bundle extras = getIntent().getExtras();
        imagePath = extras.getString("imageID");


        // Default options decode the file at full resolution. If decoding fails, the bitmap is
        // null and the ImageView shows nothing.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        ((ImageView) findViewById(R.id.displayimage)).setImageBitmap(
                bitmap);

        appName = getResources().getString(R.string.app_name);

        backButton = (ImageView) findViewById(R.id.btn_back_gallary);
        backButton.setOnClickListener(this);

        shareButton = (ImageButton) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);


        deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

    }


}
