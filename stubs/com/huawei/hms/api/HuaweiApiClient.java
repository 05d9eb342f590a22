// Stand-in for the Huawei mobile services client API (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection to the Huawei mobile services. The services exist only on Huawei devices: connect()
 * reports onConnected there and onConnectionFailed(SERVICE_MISSING) elsewhere, on the main thread.
 */
public class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    public final List<Object> apis = new ArrayList<>();
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private boolean connected;

    private HuaweiApiClient(Context context) {
        this.context = context;
    }

    public static boolean isServiceAvailable() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = isServiceAvailable();
            if (connected) {
                for (ConnectionCallbacks c : callbacks) c.onConnected();
            } else {
                for (OnConnectionFailedListener l : failedListeners) l.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final HuaweiApiClient client;

        public Builder(Context context) {
            client = new HuaweiApiClient(context);
        }

        public Builder addApi(Object api) {
            client.apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListeners.add(listener);
            return this;
        }

        public HuaweiApiClient build() {
            return client;
        }
    }
}
