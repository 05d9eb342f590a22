/*
 * Binder callback that carries incoming IM messages to the client, one method per kind: push, chat
 * and location lists (chat and location also with a session id and subtype), read status with time
 * and type, and bidding, ETA and refresh lists. MessageDispatcherStub is the Binder base an
 * implementation extends.
 */
package app.im.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.evterix.imlib.entity.IMChatEntity;
import com.evterix.imlib.entity.IMETAEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.evterix.imlib.entity.IMPushEntity;
import com.evterix.imlib.entity.IMRefreshEntity;

import java.util.List;

/**
 * Incoming IM messages, handed from the IM service to the client by kind.
 */
public interface MessageDispatcher extends IInterface {
    void dispatchPush(List<IMPushEntity> messages) throws RemoteException;

    void dispatchChat(List<IMChatEntity> entities, String sid, int subType) throws RemoteException;

    /**
     * subType comes first and sid last, the reverse of dispatchChat; keep this order when calling
     * or implementing.
     */
    void dispatchLocations(int subType, List<IMLocEntity> entities, String sid) throws RemoteException;

    void dispatchStatus(String sid, long timestamp, int type) throws RemoteException;

    void dispatchBidding(List<IMBiddingEntity> entities) throws RemoteException;

    void dispatchEta(List<IMETAEntity> eta) throws RemoteException;

    void dispatchRefresh(List<IMRefreshEntity> refresh) throws RemoteException;

    abstract class MessageDispatcherStub extends Binder implements MessageDispatcher {
        public static final String DESCRIPTOR = "com.evterix.imlib.MessageDispatcher";

        public MessageDispatcherStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
