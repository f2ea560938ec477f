/*
 * Returns a blurred copy of the bitmap by passing it and the radius to a new NativeBlurProcess
 * from the stackblur library.
 */
package avalon.galaxyphoto.blur;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurHelper {

    public static Bitmap blur(Bitmap bitmap, int radius) {
        return new NativeBlurProcess().blur(bitmap, radius);
    }
}
