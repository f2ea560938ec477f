/*
 * Robolectric tests for the splash screen's permission flow and for the dots animation. The splash
 * asks for three permissions with request code 201. Each splash test then hands a result straight
 * to onRequestPermissionsResult and checks what follows: either a timed start of the home screen
 * or a toast and finishing.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * StartApp reuses this array, and its order decides which entry of each grant-result array
     * belongs to which permission.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void grantedPermissionsOpenHomeAfterTwoSeconds() {
        GalaxySplashActivity splash = Robolectric.setupActivity(GalaxySplashActivity.class);
        assertEquals(201, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Drains any start recorded during setup, so the later reads see only starts caused by the
        // permission result.
        shadowOf(splash).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(201, PERMISSIONS, new int[]{0, 0, 0});
        // Time moves only when the main looper is idled. No start at 1900 ms but one after 100 ms
        // more means the home screen opens after more than 1900 ms and at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(GalaxyMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionShowsToastAndCloses() {
        GalaxySplashActivity splash = Robolectric.setupActivity(GalaxySplashActivity.class);
        // One denied entry among grants (0 is PERMISSION_GRANTED) is enough to take the denial
        // path.
        splash.onRequestPermissionsResult(201, PERMISSIONS,
                new int[]{0, PackageManager.PERMISSION_DENIED, 0});
        assertEquals("Premission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dotsTurnBackAtEitherEnd() {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        DotsAnimator animator = new DotsAnimator(bar);
        StringBuilder dots = new StringBuilder();
        // Twelve runs trace 0 up to 5, back down to 0 and up again, so the index turns at each end
        // without showing the end value twice.
        for (int i = 0; i < 12; i++) {
            animator.run();
            dots.append(bar.activeDot);
        }
        assertEquals("012345432101", dots.toString());
    }
}
