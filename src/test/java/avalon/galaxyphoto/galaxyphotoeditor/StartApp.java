/*
 * Runs the app from its launcher screen through the splash to the home screen, writing a PNG of
 * each. It grants the permissions up front as SplashTest does, then idles the main looper past the
 * splash delay to get the intent for the home screen.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on the phone that Robolectric stands in for, as README says: not part of the
 * test run. The user allows the permissions; a PNG of each screen reached goes under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest, so the first screen is whichever activity it
        // declares as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        shadowOf(splash).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashTest.PERMISSIONS);
        splash.onRequestPermissionsResult(201, SplashTest.PERMISSIONS, new int[]{0, 0, 0});
        // Captured before idling, while the splash is still the screen shown.
        screenshot(splash, "target/splash.png");
        // Two seconds covers the delay that SplashTest pins between 1900 and 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        screenshot(open(home), "target/home.png");
    }

    /**
     * Builds and resumes the activity named by the intent's component. An intent with no component
     * throws NullPointerException, and a class that is not an Activity throws ClassCastException.
     */
    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Nothing else measures the window here, so it is laid out at a fixed 320 by 470 pixels
        // before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working folder, and if that folder does not exist the stream
        // throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + path);
    }
}
