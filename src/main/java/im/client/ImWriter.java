/*
 * Sends location, ETA, route refresh, chat, sync-key and session messages through the bound IM
 * service, checking the connection before each send. Every send returns 0 on success or one of
 * three negative result codes. Any non-zero result is passed to the registered ErrorListener with
 * a per-message type number, and ImManager uses that to reconnect or to bind the service again.
 */
package im.client;

import android.os.RemoteException;

import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.nav.entity.DidaNaviPath;
import com.evterix.imlib.entity.IMChatEntity;
import com.evterix.imlib.entity.IMETAEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.evterix.imlib.entity.IMRefreshEntity;

import app.im.aidl.IMHelper;

import java.util.Collections;
import java.util.List;

public class ImWriter {
    public IMHelper imService;
    /**
     * Passed with location and ETA sends. Route refresh, chat and custom sends take their target
     * from their own arguments instead.
     */
    public String cid;

    public static ImWriter create(IMHelper imHelper, String cid){
        return new ImWriter(imHelper, cid);
    }

    public ImWriter(IMHelper imHelper, String cid){
        this.imService = imHelper;
        this.cid = cid;
    }

    public void setCid(String cid){
        this.cid = cid;
    }

    /**
     * The codes mean: -1, no service; -2, any exception during the check or the send; -3, service
     * bound but not connected.
     */
    public static final int RESULT_NULL_SERVICE = -1;
    public static final int RESULT_EXCEPTION = -2;
    public static final int RESULT_NOT_CONNECTED = -3;

    /**
     * If the isConnected call itself fails, it throws, and the calling send turns that into
     * RESULT_EXCEPTION.
     */
    private int checkConnection() throws RemoteException {
        if (imService == null){
            return RESULT_NULL_SERVICE;
        }
        else if (imService.isConnected()){
            return 0;
        } else {
            return RESULT_NOT_CONNECTED;
        }
    }

    /**
     * Wraps the single sample in a one-element list. It reports failures as type 20, the same type
     * sendLocations uses.
     */
    public int sendLocation(IMLocEntity imLocEntity){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                imService.getSession().sendLocations(Collections.singletonList(imLocEntity), cid , false);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(20 ,result);
        }
        return result;
    }

    public int sendLocations(List<IMLocEntity> imLocEntityList){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                imService.getSession().sendLocations(imLocEntityList, cid, false);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(20, result);
        }
        return result;
    }


    /**
     * The message goes to the cid argument, not the field, with the order type fixed to 1.
     * Failures are reported as type 26.
     */
    public int sendRouteRefresh(String requestId, int orderState, List<DidaNaviPath> paths, String cid){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                IMRefreshEntity entity = new IMRefreshEntity();
                entity.sctxId = requestId;
                entity.orderStatus = orderState;
                entity.orderType = 1;
                imService.getSession().sendRefresh(entity, cid, false);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(26, result);
        }
        return result;
    }

    /**
     * Copies position, bearing, speed, time and route indices from the navigation fix into an ETA
     * entity. If location is null while connected, the resulting exception is reported as
     * RESULT_EXCEPTION with type 25.
     */
    public int sendNaviLocation(String requestId,int orderState,int distance,int time,NaviLocation location, long routeId){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                IMETAEntity entity = new IMETAEntity();
                entity.sctxId = requestId;
                entity.orderStatus = orderState;
                entity.remainingDistance = distance;
                entity.remainingTime = time;
                entity.lat = location.getLatLng().lat;
                entity.lng = location.getLatLng().lng;
                entity.dir = location.getBearing();
                entity.speed = location.getSpeed();
                entity.locTime = location.getTime();
                entity.linkIndex = location.getCurLinkIndex();
                entity.pointIndex = location.getCurPointIndex();
                entity.stepIndex = location.getCurStepIndex();
                entity.sctxType = 1;
                entity.orderType = 1;
                entity.routeId = routeId;
                imService.getSession().sendEta(entity, cid, false);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(25, result);
        }
        return result;
    }

    /**
     * Failures are reported as type 21, which ImManager tracks as a chat send failure. This is the
     * one send that passes true as its last flag.
     */
    public int sendChatMessage(IMChatEntity imChatEntity, String toCid, int isSystemMsg){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                imService.getSession().sendChat(imChatEntity, toCid, isSystemMsg, true);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(21, result);
        }
        return result;
    }

    /**
     * Failures are reported as type 10.
     */
    public int sendCustomMessage(String content, int type, long serviceId){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                imService.getSession().sendSyncKey(content, serviceId, type, false);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(10, result);
        }
        return result;
    }

    /**
     * Failures are reported as type -1. ImManager's onError acts on the error code alone, so
     * reconnecting or rebinding still happens.
     */
    public int sendUpdate(String body){
        int result;
        try {
            result = checkConnection();
            if (result == 0){
                imService.getSession().registerSession(body);
            }
        } catch (Exception e){
            result = RESULT_EXCEPTION;
        }
        if (result != 0){
            notifyError(-1, result);
        }
        return result;
    }


    /**
     * Notified of every non-zero result. With no listener, failures show only in the return
     * values.
     */
    public ErrorListener errorListener;

    private void notifyError(int type, int errorCode) {
        if (errorListener != null){
            errorListener.onError(type, errorCode);
        }
    }

    public void setErrorListener(ErrorListener listener){
        this.errorListener = listener;
    }

    public interface ErrorListener {
        void onError(int type, int errorCode);
    }

}
