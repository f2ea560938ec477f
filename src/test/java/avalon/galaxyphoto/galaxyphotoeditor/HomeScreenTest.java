/*
 * Robolectric tests of GalaxyMainActivity: picking from a gallery app, the documents picker or the
 * camera, the write-permission request, the hand-off to the UCrop activity, and then the editor.
 * assertCrop checks the crop request, and askAndGrant plays back a permission answer. The privacy
 * menu and GalaxyPrivacyPolicyActivity's online and offline pages are also checked.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import avalon.galaxyphoto.galaxyphotoeditor.util.AppConstants;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * A fixed byte array used as the picked picture. Tests only check that it reaches the crop
     * input byte for byte.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    /**
     * Prefix of the extras that carry permission names and results back to the activity.
     */
    static final String P = "android.content.pm.extra.REQUEST_PERMISSIONS_";
    final Application app = RuntimeEnvironment.getApplication();

    GalaxyMainActivity home() {
        return Robolectric.setupActivity(GalaxyMainActivity.class);
    }

    // the crop request for the picked picture
    static Intent assertCrop(Activity a) throws Exception {
        // Request code 69 with a square aspect, 1440 maximum width, JPEG output and a file in the
        // cache dir named by AppConstants.cropFileName.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        Intent i = crop.intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", i.getComponent().getClassName());
        assertEquals(1f, i.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, i.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(1440, i.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals("JPEG", i.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME));
        assertEquals(Uri.fromFile(new File(a.getCacheDir(), AppConstants.cropFileName)),
                i.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        Uri in = i.getParcelableExtra(UCrop.EXTRA_INPUT_URI); // a copy of the picture
        // The input file must hold exactly the picked bytes.
        assertArrayEquals(JPEG, Files.readAllBytes(new File(in.getPath()).toPath()));
        return i;
    }

    // Only the permission request (102) is started; the system then answers "granted".
    static void askAndGrant(Activity a) {
        IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        // Exactly one activity, the permission request, is started; the null check shows no picker
        // opened before the answer.
        assertEquals(102, ask.requestCode);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // Dispatched as the system would. -1 is RESULT_OK and 0 in RESULTS is PERMISSION_GRANTED
        // for WRITE.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 102, -1,
                new Intent().putExtra(P + "NAMES", new String[]{WRITE}).putExtra(P + "RESULTS", new int[]{0}));
    }

    @Test
    public void galleryPickIsCroppedThenEdited() throws Exception {
        // Registered for the exact intent PhotoPicker.canDeviceHandleGallery queries, so the query
        // finds an app and the gallery path is taken.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = gallery.activityInfo.name = "gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        // Granted up front so no permission request comes before the picker.
        shadowOf(app).grantPermissions(WRITE);
        GalaxyMainActivity a = home();
        a.findViewById(R.id.ivgallery).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Files.write returns the Path, turned back into a File for the result URI.
        File picked = Files.write(new File(app.getFilesDir(), "p.jpg").toPath(), JPEG).toFile();
        shadowOf(a).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = assertCrop(a);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop result carries its output URI, which becomes the editor's data.
        shadowOf(a).receiveResult(crop, -1, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(GalaxyEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(out, edit.getData());
    }

    @Test
    public void cameraPictureIsCropped() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        GalaxyMainActivity a = home();
        a.findViewById(R.id.ivcamera).performClick();
        // Permission already granted, so the first started activity is the capture request.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri file = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the bytes where the camera app would write them.
        Files.write(new File(file.getPath()).toPath(), JPEG);
        // Null data: a camera result needs only the file given in EXTRA_OUTPUT.
        shadowOf(a).receiveResult(capture, -1, null);
        // Unlike a gallery pick, the crop input is the camera file itself, not a copy.
        assertEquals(file, assertCrop(a).getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    // Without the permission each button asks; the answer opens the source of the last tap.
    @Test
    public void permissionAnswerOpensTappedSource() {
        GalaxyMainActivity a = home();
        a.findViewById(R.id.ivgallery).performClick();
        askAndGrant(a);
        // no gallery app here: the documents picker
        assertEquals(Intent.ACTION_GET_CONTENT,
                shadowOf(a).getNextStartedActivityForResult().intent.getAction());

        // The camera tap asks again. Its answer opens the camera rather than the documents picker,
        // so the answer follows the latest tap.
        a.findViewById(R.id.ivcamera).performClick();
        askAndGrant(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void menuItemOpensPrivacyPolicy() {
        GalaxyMainActivity a = home();
        a.findViewById(R.id.ivprivacy).performClick();
        // The privacy button opens a popup whose content is a ListView.
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Clicks item 0 with a view built by the adapter, since the popup list may not be laid
        // out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(GalaxyPrivacyPolicyActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOnlineOrBundledAndBack() {
        // The default network state counts as online: the remote page loads, and the progress
        // dialog stays until onPageFinished.
        GalaxyPrivacyPolicyActivity p = Robolectric.setupActivity(GalaxyPrivacyPolicyActivity.class);
        assertEquals("http://studio.example/privacy.html", shadowOf(p.webView).getLastLoadedUrl());
        assertTrue(p.progressDialog.isShowing());
        shadowOf(p.webView).getWebViewClient().onPageFinished(p.webView, null);
        assertFalse(p.progressDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A null active network counts as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        p = Robolectric.setupActivity(GalaxyPrivacyPolicyActivity.class);
        // Offline, the bundled asset page loads and a toast appears; its text ends in a space.
        assertEquals("file:///android_asset/Privacypolicy.html",
                shadowOf(p.webView).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.fback).performClick();
        assertTrue(p.isFinishing());
    }
}
