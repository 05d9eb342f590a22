/*
 * Receives IM messages from the remote service through the AIDL dispatcher stub and routes each
 * kind to one handler, held in a SparseArray keyed by message type: 0 push, 1 chat and chat
 * status, 5 bidding, 6 locations. Every dispatch moves to the main thread first and looks the
 * handler up only when that task runs. A message that arrives before initHandlers, or after
 * stopAll, is therefore dropped.
 */
package im.client;

import android.os.RemoteException;
import android.util.SparseArray;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.evterix.imlib.entity.IMChatEntity;
import com.evterix.imlib.entity.IMETAEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.evterix.imlib.entity.IMPushEntity;
import com.evterix.imlib.entity.IMRefreshEntity;

import app.im.aidl.MessageDispatcher.MessageDispatcherStub;
import app.support.MainThreadUtils;
import im.handler.AbstractImHandler;
import im.handler.ChatHandler;
import im.handler.LocationConfig;
import im.handler.LocationHandler;
import im.handler.OrderHandler;
import im.handler.PushHandler;

import java.util.List;

public class ImDispatcher extends MessageDispatcherStub {
    /**
     * Public and replaceable, so initHandlers recreates it when it is null; the keys are the
     * message types used by the dispatch methods.
     */
    public SparseArray<AbstractImHandler> handlers = new SparseArray<>();

    /**
     * Callback set that every AbstractImHandler implements; each dispatch method calls exactly one
     * of these on the matching handler.
     */
    public interface ImListener {
        void onLocations(List<IMLocEntity> entities, String reqSid);

        void onChatMessages(List<IMChatEntity> entities, String mid, int flag);

        void onPushMessages(List<IMPushEntity> entities);

        void onBiddingEntities(List<IMBiddingEntity> entities);

        void onChatAck(String fid, long packageId, int code);

    }

    public void initHandlers(LocationConfig config) {
        if (handlers == null) {
            handlers = new SparseArray<>();
        }
        // handlers are keyed by IM message type
        handlers.put(0, PushHandler.getInstance());
        handlers.put(6, LocationHandler.getInstance());
        handlers.put(1, ChatHandler.getInstance());
        handlers.put(5, OrderHandler.getInstance());

        // SparseArray keeps its keys sorted, so init runs in key order (push, chat, order, then
        // location), each with the same config.
        for (int i = 0; i < handlers.size(); i++) {
            handlers.valueAt(i).init(config);
        }
    }


    @Override
    public void dispatchPush(List<IMPushEntity> messages) {
        MainThreadUtils.runOnMainThread(() -> {
            if (handlers.get(0) != null) {
                handlers.get(0).onPushMessages(messages);
            }
        });

    }

    public void stopAll() {
        for (int i = 0; i < handlers.size(); i++) {
            handlers.valueAt(i).stop();
        }
        // After clearing, every dispatch finds no handler and drops its message until initHandlers
        // runs again.
        handlers.clear();
    }

    /**
     * busType is a key registered in initHandlers; an unknown key is ignored.
     */
    public void reconfigureHandler(int busType, LocationConfig config) {
        if (handlers.get(busType) != null) {
            handlers.get(busType).reconfigure(config);
        }
    }


    @Override
    public void dispatchLocations(int flag, List<IMLocEntity> entities, String sid) {
        MainThreadUtils.runOnMainThread(() -> {
            if (handlers.get(6) != null) {
                handlers.get(6).onLocations(entities, sid);
            }
        });
    }

    @Override
    public void dispatchChat(List<IMChatEntity> entities, String mid, int flag) {
        MainThreadUtils.runOnMainThread(() -> {
            if (handlers.get(1) != null) {
                handlers.get(1).onChatMessages(entities, mid, flag);
            }
        });
    }


    /**
     * Chat delivery status goes to the chat handler (key 1) as an ack carrying the package id and
     * status code.
     */
    @Override
    public void dispatchStatus(String statusId, long packgeId, int status) {
        MainThreadUtils.runOnMainThread(() -> {
            if (handlers.get(1) != null) {
                handlers.get(1).onChatAck(statusId, packgeId, status);
            }
        });
    }

    @Override
    public void dispatchEta(List<IMETAEntity> eta) throws RemoteException {

    }

    @Override
    public void dispatchRefresh(List<IMRefreshEntity> refresh) throws RemoteException {

    }

    @Override
    public void dispatchBidding(List<IMBiddingEntity> entities) {
        MainThreadUtils.runOnMainThread(() -> {
            if (handlers.get(5) != null) {
                handlers.get(5).onBiddingEntities(entities);
            }
        });
    }
}
