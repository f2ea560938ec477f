package avalon.galaxyphoto.galaxyphotoeditor.util;

public class AppConstants {
    /**
     * The source chosen on the home screen: 1 gallery, 2 camera.
     */
    public static int chosenSource;
    /**
     * The cache file that every crop writes.
     */
    public static String cropFileName = "CropImage.jpg";
}
