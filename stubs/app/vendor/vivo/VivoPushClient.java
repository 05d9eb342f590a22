// Stand-in for the vivo push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package app.vendor.vivo;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** The service exists only on vivo devices; state changes come back on the main thread. */
public class VivoPushClient {
    private static VivoPushClient instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean on;
    private String alias;

    private VivoPushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VivoPushClient getInstance(Context context) {
        if (instance == null) {
            instance = new VivoPushClient(context);
        }
        return instance;
    }

    public void initialize() {
    }

    public boolean isSupported() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void turnOnPush(VivoCallback callback) {
        on = isSupported();
        answer(callback, on ? 0 : 101);
    }

    public void turnOffPush(VivoCallback callback) {
        on = false;
        answer(callback, 0);
    }

    public String getRegId() {
        return on ? context.getPackageName() + ":vivo" : null;
    }

    public void bindAlias(String alias, VivoCallback callback) {
        if (on) this.alias = alias;
        answer(callback, on ? 0 : 101);
    }

    public void unbindAlias(String alias, VivoCallback callback) {
        boolean had = alias != null && alias.equals(this.alias);
        if (had) this.alias = null;
        answer(callback, had ? 0 : 101);
    }

    private void answer(final VivoCallback callback, final int state) {
        if (callback != null) main.post(() -> callback.onStateChanged(state));
    }
}
