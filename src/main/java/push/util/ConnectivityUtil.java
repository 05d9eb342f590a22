package push.util;

import android.content.Context;

public class ConnectivityUtil {
    /** True when the device is connected (the network came back after a connectivity change). */
    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
