/*
 * Receives the order events that OrderHandler decodes from bidding messages: ride items, order
 * updates, order ids, clear-all, broadcasts with a level, and voice messages. Each event type maps
 * to one method.
 */
package im.callback;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;
import com.belralor.taxidriver.im.entity.VoiceMsgEntity;

public interface OrderCallback extends CallbackBase {
    void onOrderCleared();

    void onOrderIdReceived(long orderId);

    void onRideItem(TaxiRideItemEntity taxiRideItemEntity);

    void onOrderUpdate(OrderUpdateEntity orderUpdateEntity);

    void onVoiceMessage(VoiceMsgEntity voiceMsgEntity);

    void onBroadcast(String msg, int level);
}
