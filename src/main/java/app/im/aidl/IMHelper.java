package app.im.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.evterix.imlib.IMConfig;

/**
 * Binder interface of the IM service: connection control, config and the two channels
 * (callback registration and the outgoing message session).
 * The service runs in the app's process, so the binder is always the local stub.
 */
public interface IMHelper extends IInterface {
    void connect() throws RemoteException;

    void disconnect() throws RemoteException;

    void setConfig(IMConfig config) throws RemoteException;

    IMConfig getConfig() throws RemoteException;

    boolean isConnected() throws RemoteException;

    /**
     * Closes the connection and stops the service; true also ends the process.
     */
    void setLogEnabled(boolean enabled) throws RemoteException;

    CallbackRegister getChannel() throws RemoteException;

    /** Leaves the foreground state. */
    void release() throws RemoteException;

    /** Enters the foreground state. */
    void flush() throws RemoteException;

    IMSession getSession() throws RemoteException;

    abstract class IMHelperStub extends Binder implements IMHelper {
        public static final String DESCRIPTOR = "com.evterix.imlib.IMHelper";

        public IMHelperStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local stub behind the binder, or null for a null binder or one of another
         * interface.
         */
        public static IMHelper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IMHelper ? (IMHelper) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
