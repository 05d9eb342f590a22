/*
 * Binder interface through which a client adds and removes its connection, message-dispatch,
 * message and host-resolution callbacks, each kind as an add/remove pair. Stub is the Binder base
 * an implementation extends.
 */
package app.im.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Registration of the client's callbacks with the IM service.
 */
public interface CallbackRegister extends IInterface {
    void addConnectCallback(ConnectCallback callback) throws RemoteException;

    void removeConnectCallback(ConnectCallback callback) throws RemoteException;

    void addMessageDispatcher(MessageDispatcher dispatcher) throws RemoteException;

    void removeMessageDispatcher(MessageDispatcher dispatcher) throws RemoteException;

    void addMessageCallback(MessageCallback callback) throws RemoteException;

    void removeMessageCallback(MessageCallback callback) throws RemoteException;

    void addDnsCallback(DnsCallback callback) throws RemoteException;

    void removeDnsCallback(DnsCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements CallbackRegister {
        /**
         * queryLocalInterface on this binder finds the stub only under this exact string.
         */
        public static final String DESCRIPTOR = "com.evterix.imlib.CallbackRegister";

        public Stub() {
            // Attaching under DESCRIPTOR lets a lookup in the same process get this object itself.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
