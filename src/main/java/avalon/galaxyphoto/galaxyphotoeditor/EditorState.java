package avalon.galaxyphoto.galaxyphotoeditor;

import android.graphics.Bitmap;

/**
 * What the pickers hand back to the editor, and the asset folders they read.
 */
public class EditorState {
    public static Bitmap selectedBitmap;
    public static String stickerCategory = "Sticker/Circles";
    public static String stickerFolder = stickerCategory;
    public static String textStickerFolder = "TextSticker";
}
