package im.handler;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.im.entity.BroadCastEntity;
import com.belralor.taxidriver.im.entity.MonitorOrderEntity;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;
import com.belralor.taxidriver.im.entity.VoiceMsgEntity;

import app.util3.DebugLog;
import im.callback.OrderCallback;
import im.client.ImEntityFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * Turns bidding messages from the IM dispatcher into order events. ImEntityFactory converts each
 * IMBiddingEntity into a MonitorOrderEntity, and its type picks both the OrderCallback method and
 * the class its payload is cast to. With no callback registered, events are dropped, and unknown
 * types are ignored.
 */
public class OrderHandler extends AbstractImHandler {
    /**
     * Type codes matched against MonitorOrderEntity.type; each case in dispatch casts get() to the
     * payload class for that code.
     */
    public static final int TYPE_RIDE_ITEM = 1;
    public static final int TYPE_ORDER_UPDATE = 2;
    public static final int TYPE_CLEAR_ALL = 3;
    public static final int TYPE_ORDER_ID = 4;
    public static final int TYPE_BROADCAST = 5;
    public static final int TYPE_VOICE = 6;
    public OrderCallback callback;
    public List<TaxiRideItemEntity> rideItems = new LinkedList<>();

    public static final class OrderHandlerHolder {
        public final static OrderHandler INSTANCE = new OrderHandler();

        public static OrderHandler getInstance() {
            return INSTANCE;
        }
    }

    public void setCallback(OrderCallback callback) {
        this.callback = callback;
    }

    public static OrderHandler getInstance() {
        return OrderHandlerHolder.getInstance();
    }


    @Override
    public void stop() {

        rideItems.clear();

    }

    @Override
    public void init(LocationConfig config) {

    }

    @Override
    public void reconfigure(LocationConfig config) {

    }


    public void clearCallback(OrderCallback callback) {
        this.callback = null;
    }


    /**
     * A payload that does not match its type's class throws ClassCastException here, which
     * onBiddingEntities catches.
     */
    private void dispatch(MonitorOrderEntity message) {
        if (null != callback) {
            switch (message.type) {
                case TYPE_RIDE_ITEM:
                    TaxiRideItemEntity rideItem = (TaxiRideItemEntity) message.get();
                    callback.onRideItem(rideItem);
                    break;
                case TYPE_ORDER_UPDATE:
                    OrderUpdateEntity updateEntity = (OrderUpdateEntity) message.get();
                    DebugLog.logCallerError("thanks_price:" + updateEntity.thanks_price + "\t pick_by_meter = " + updateEntity.pick_by_meter);
                    callback.onOrderUpdate(updateEntity);
                    break;
                case TYPE_ORDER_ID:
                    // The payload is unboxed from a Long; any other boxed type throws.
                    long orderId = (long) message.get();
                    callback.onOrderIdReceived(orderId);
                    break;
                case TYPE_CLEAR_ALL:
                    callback.onOrderCleared();
                    break;
                case TYPE_BROADCAST:
                    BroadCastEntity broadCastEntity = (BroadCastEntity) message.get();
                    callback.onBroadcast(broadCastEntity.msg_body, broadCastEntity.msg_level);
                    break;
                case TYPE_VOICE:
                    VoiceMsgEntity voiceMsgEntity = (VoiceMsgEntity) message.get();
                    callback.onVoiceMessage(voiceMsgEntity);
                    break;
            }
        }
    }

    @Override
    public void onBiddingEntities(List<IMBiddingEntity> entities) {
        try {
            // One try covers the whole loop, so an exception on one entity drops that entity and
            // every one after it in the batch.
            for (IMBiddingEntity entity : entities) {
                dispatch(ImEntityFactory.toMonitorOrder(entity));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
