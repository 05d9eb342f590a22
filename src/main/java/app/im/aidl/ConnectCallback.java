/*
 * Binder callback through which the IM service reports connection events: connected, failed with a
 * reason code and text, disconnected, or a new state number.
 */
package app.im.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Connection state of the IM service, reported to the client.
 */
public interface ConnectCallback extends IInterface {
    void onConnected() throws RemoteException;

    void onFailure(int reason, String desc) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onStateChanged(int state) throws RemoteException;

    abstract class Stub extends Binder implements ConnectCallback {
        public static final String DESCRIPTOR = "com.evterix.imlib.ConnectCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so a local lookup returns it.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
