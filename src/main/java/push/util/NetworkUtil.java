/*
 * Answers whether the device has a connected network, using ConnectivityManager's active network.
 */
package push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /** True when there is an active, connected network. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, or a missing connectivity service, counts as offline instead of
        // throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // When there is no active network this is null, which also counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
