package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the phone has a connected network.
 */
public class NetworkUtils {
    private static NetworkUtils instance;

    public static NetworkUtils getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
