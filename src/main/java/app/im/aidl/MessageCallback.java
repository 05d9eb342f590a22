package app.im.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Outcome of a chat send: a receipt with its sync key, or a failure.
 */
public interface MessageCallback extends IInterface {
    /**
     * A failed send: message type, session, error code, whether a retry may help, and the error.
     */
    void onMessage(int type, String sessionId, int status, boolean retryable, String body) throws RemoteException;

    void onReceipt(String tag, long syncKey, long syncTag) throws RemoteException;

    abstract class MessageCallbackStub extends Binder implements MessageCallback {
        public static final String DESCRIPTOR = "com.evterix.imlib.MessageCallback";

        public MessageCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
