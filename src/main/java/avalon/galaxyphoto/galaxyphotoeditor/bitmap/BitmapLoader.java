package avalon.galaxyphoto.galaxyphotoeditor.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    /**
     * Decodes the file at a power-of-two reduction that keeps it at least size[0] x size[1], so a
     * large photo is not decoded whole.
     */
    public static Bitmap decodeSampledFile(Context context, int[] size, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size[0]
                && options.outHeight / (options.inSampleSize * 2) >= size[1]) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
