/*
 * Home screen: its image views get the overflow-menu, gallery-pick, camera and saved-images click
 * listeners. handlePickedFiles sends the first picked photo to UCrop for a square JPEG crop stored
 * in the cache directory, and a successful crop opens GalaxyEditActivity with the cropped Uri.
 * Non-crop activity results are handed to PhotoPicker with a fresh PhotoPickerCallback. Permission
 * results for request 102 reopen the gallery, the document picker or the camera, depending on
 * AppConstants.chosenSource.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import avalon.galaxyphoto.galaxyphotoeditor.util.AppConstants;
import avalon.galaxyphoto.photopicker.PhotoPicker;

import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class GalaxyMainActivity extends BaseActivity {

    ImageView privacyButton;


    /**
     * Only the compression format is set on the new Options, so the crop output is written as
     * JPEG.
     */
    private UCrop applyJpegCompression(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    private UCrop applyCropSize(UCrop uCrop) {
        // Locks the crop frame to 1:1 and caps the saved result at 1440 by 1440 pixels, so a
        // larger source comes out at most 1440 on each side.
        return uCrop.withAspectRatio(1.0f, 1.0f).withMaxResultSize(1440, 1440);
    }

    void handlePickedFiles(List<File> photos) {
        // Only the first file is cropped, and an empty list makes get(0) throw.
        Uri imageUri = Uri.fromFile(photos.get(0));
        // The destination name is fixed, so each crop overwrites the previous one in the cache
        // directory.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), AppConstants.cropFileName));

        UCrop uCrop = UCrop.of(imageUri, destinationUri);
        uCrop = applyCropSize(uCrop);
        uCrop = applyJpegCompression(uCrop);

        uCrop.start(GalaxyMainActivity.this);
    }

    private void handleCropResult(Intent result) {
        // getOutput yields null when the intent carries no output Uri, and then no editor is
        // opened.
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent it = new Intent(GalaxyMainActivity.this, GalaxyEditActivity.class);
            it.setData(resultUri);
            startActivity(it);
        }
    }

    private void logCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        // getMessage may be null, in which case String.valueOf logs the text "null".
        Log.i("Photos to Collage", String.valueOf(cropError.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK results are routed. REQUEST_CROP means the crop finished, and any other
        // request code goes to PhotoPicker.
        if (resultCode == RESULT_OK) {
            // Result of the crop screen
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else {


                PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new PhotoPickerCallback(this));
            }
        }
        // Crop screen reported an error
        if (resultCode == UCrop.RESULT_ERROR) {
            // This check is separate from the RESULT_OK branch and runs for any request code that
            // returns UCrop.RESULT_ERROR.
            logCropError(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galaxy_activity_main);
        AdBannerHelper.loadBanner((AdView) findViewById(R.id.adView));


        privacyButton = (ImageView) findViewById(R.id.ivprivacy);
        privacyButton.setOnClickListener(new OverflowMenuClickListener(this));

        ((ImageView) findViewById(R.id.ivgallery)).setOnClickListener(new PickImageClickListener(this));

        ((ImageView) findViewById(R.id.ivcamera)).setOnClickListener(new CameraClickListener(this));

        ((ImageView) findViewById(R.id.ivcreation)).setOnClickListener(new OpenSavedImagesListener(this));
    }

    @Override
    protected void onDestroy() {
        // PhotoPicker's stored configuration for this activity is cleared before super tears the
        // activity down.
        PhotoPicker.clearConfiguration(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {


            // 102 is the permission request code. AppConstants.chosenSource picks the action: 1
            // opens the gallery (documents when no gallery app handles it), and 2 opens the camera.
            case 102: {

                try {
                    // An empty grantResults throws here. The catch then runs the same chosenSource
                    // dispatch without the grant check.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // A denied permission falls through with no action and no message.
                        if (AppConstants.chosenSource == 1) {
                            if (PhotoPicker.canDeviceHandleGallery(this))
                                PhotoPicker.openGallery(this, 0);
                            else
                                PhotoPicker.openDocuments(this, 0);
                        } else if (AppConstants.chosenSource == 2) {
                            PhotoPicker.openCamera(this, 0);
                        }

                    }


                } catch (Exception e) {


                    // The fallback repeats the dispatch inside its own catch, which only prints
                    // the stack trace.
                    try {
                        if (AppConstants.chosenSource == 1) {
                            if (PhotoPicker.canDeviceHandleGallery(this))
                                PhotoPicker.openGallery(this, 0);
                            else
                                PhotoPicker.openDocuments(this, 0);
                        } else if (AppConstants.chosenSource == 2) {
                            PhotoPicker.openCamera(this, 0);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // Request 102 returns here, so super only receives other request codes.
                return;
            }
            default: {


                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
