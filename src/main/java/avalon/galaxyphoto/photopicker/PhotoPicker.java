/*
 * Launches an image source (a gallery app, the documents picker or the camera) with
 * startActivityForResult, then turns the returned result into files for a PhotoPickerListener. The
 * calling activity can be recreated between launch and result, so the caller's index and the
 * camera's target path are kept in private SharedPreferences rather than fields.
 * handleActivityResult reads them back. An open call must come before handleActivityResult for the
 * index to mean anything; otherwise 0 is reported. Picked content is copied into the cache dir,
 * while a camera picture stays in the file the camera wrote.
 */
package avalon.galaxyphoto.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhotoPicker {
    // Request codes of our own; the app already uses 69, 96, 101, 102 and 201.
    public static final int REQUEST_GALLERY = 3001;
    public static final int REQUEST_DOCUMENTS = 3002;
    public static final int REQUEST_CAMERA = 3003;

    /**
     * Preference file used by every call; package-private like its keys.
     */
    static final String PREFS_NAME = "avalon.galaxyphoto.photopicker";
    static final String KEY_INDEX = "picker_index";
    static final String KEY_CAMERA_FILE = "camera_file";

    /**
     * Looked up on each call with no cached instance, so every method works from a Context alone.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Built in one place so the launch and the query in canDeviceHandleGallery use the same action
     * and URI.
     */
    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    // True when some installed app answers the gallery intent.
    public static boolean canDeviceHandleGallery(Context context) {
        // Flag 0 adds no match filtering, so any activity that resolves the intent counts.
        return !context.getPackageManager().queryIntentActivities(galleryIntent(), 0).isEmpty();
    }

    public static void openGallery(Activity activity, int index) {
        // commit writes synchronously, so the index is stored before the other app takes over and
        // is still there if this process is restarted before the result arrives.
        prefs(activity).edit().putInt(KEY_INDEX, index).commit();
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public static void openDocuments(Activity activity, int index) {
        prefs(activity).edit().putInt(KEY_INDEX, index).commit();
        // GET_CONTENT with CATEGORY_OPENABLE limits the choices to content that can be opened as a
        // stream, which copyToCache needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_DOCUMENTS);
    }

    // The camera app writes into a new file whose path is kept for getCameraFile.
    public static void openCamera(Activity activity, int index) {
        // getExternalFilesDir can return null when that storage is unavailable; the cache dir is
        // then used instead.
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        // A random UUID per shot, as in camera_<uuid>.jpg, so a new capture never overwrites an
        // earlier one.
        File file = new File(dir, "camera_" + UUID.randomUUID() + ".jpg");
        // Index and path go in one commit so the two stored values always come from the same
        // launch.
        prefs(activity).edit()
                .putInt(KEY_INDEX, index)
                .putString(KEY_CAMERA_FILE, file.getAbsolutePath())
                .commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    // The last camera file, or null when none is remembered.
    public static File getCameraFile(Context context) {
        // The null default means no camera launch was remembered, or clearConfiguration has run
        // since.
        String path = prefs(context).getString(KEY_CAMERA_FILE, null);
        return path == null ? null : new File(path);
    }

    public static void clearConfiguration(Context context) {
        // Only the camera path is removed and the index stays. A camera result handled after this
        // is reported through onImagePickerError.
        prefs(context).edit().remove(KEY_CAMERA_FILE).commit();
    }

    // Handles our own request codes only; anything else is left alone.
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, PhotoPickerListener listener) {
        // The source is chosen from the request code alone; data is not consulted.
        PickerSource source;
        if (requestCode == REQUEST_GALLERY) {
            source = PickerSource.GALLERY;
        } else if (requestCode == REQUEST_DOCUMENTS) {
            source = PickerSource.DOCUMENTS;
        } else if (requestCode == REQUEST_CAMERA) {
            source = PickerSource.CAMERA;
        } else {
            return;
        }
        // Falls back to 0 when no open call has stored an index.
        int index = prefs(activity).getInt(KEY_INDEX, 0);
        // Any code other than RESULT_OK, RESULT_CANCELED included, goes to onCanceled without
        // reading data or the camera file.
        if (resultCode != Activity.RESULT_OK) {
            listener.onCanceled(source, index);
            return;
        }
        List<File> files = new ArrayList<File>();
        try {
            // Camera results use the remembered path and ignore data, since the picture was
            // written to EXTRA_OUTPUT. Whether the file exists is not checked.
            if (source == PickerSource.CAMERA) {
                File file = getCameraFile(activity);
                if (file == null) {
                    throw new IllegalStateException("No camera file remembered");
                }
                files.add(file);
            } else {
                // If data is null this throws NullPointerException, which the catch below reports
                // through onImagePickerError like any other failure.
                files.add(copyToCache(activity, data.getData()));
            }
        } catch (Exception e) {
            listener.onImagePickerError(e, source, index);
            return;
        }
        // The list always holds exactly one file.
        listener.onImagesPicked(files, source, index);
    }

    // Copies the picked content into a new file in the cache dir.
    private static File copyToCache(Context context, Uri uri) throws Exception {
        if (uri == null) {
            throw new IllegalArgumentException("No image in result");
        }
        // A fresh UUID name per pick, so two picks never share a cache file.
        File file = new File(context.getCacheDir(), "picked_" + UUID.randomUUID() + ".jpg");
        // openInputStream can return null for some providers, which is checked next.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IllegalStateException("Cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
