package app.im.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Host resolution asked of the client by the IM service, and the report of a host that failed.
 */
public interface DnsCallback extends IInterface {
    String resolveHost(String host) throws RemoteException;

    void onResolved(String host) throws RemoteException;

    abstract class Stub extends Binder implements DnsCallback {
        public static final String DESCRIPTOR = "com.evterix.imlib.DnsCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
