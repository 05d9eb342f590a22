/*
 * Converts IM library messages into app entities. A location sample becomes a position tagged with
 * a session id. An order-channel message becomes a MonitorOrderEntity holding one value keyed by
 * its message type. The body is parsed as a JSON object first, and each branch then either reads
 * one field from that object or hands the raw body string to Gson.
 */
package im.client;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.im.entity.BroadCastEntity;
import com.belralor.taxidriver.im.entity.MonitorOrderEntity;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;
import com.belralor.taxidriver.im.entity.PositionEntity;
import com.belralor.taxidriver.im.entity.VoiceMsgEntity;

import app.util3.GsonUtils;
import im.handler.OrderHandler;

import org.json.JSONObject;

public class ImEntityFactory {

    /**
     * Latitude, longitude and direction are copied across unchanged, and sid is stored as given,
     * so a null sid yields a position with a null sid.
     */
    public static PositionEntity toPositionEntity(IMLocEntity entity, String sid) {
        PositionEntity position = new PositionEntity();
        position.latitude = entity.getLat();
        position.longitude = entity.getLng();
        position.angle = entity.getDir();
        position.sid = sid;
        return position;
    }

    /**
     * Builds an entity keyed by the message type. A null body gives an entity with nothing put. An
     * empty body of type 3 reads as an empty object. Any other body that is not a JSON object
     * throws JSONException for every type, even those mapped by Gson.
     */
    public static MonitorOrderEntity toMonitorOrder(IMBiddingEntity imBiddingEntity) throws Exception {
        MonitorOrderEntity entity = new MonitorOrderEntity();
        int msgType = imBiddingEntity.getMsgType();
        String body = imBiddingEntity.getBody();
        if(body == null){
            return entity;
        }
        JSONObject jsonBody = body.isEmpty() && msgType == OrderHandler.TYPE_CLEAR_ALL ? new JSONObject() : new JSONObject(body);
        if (msgType == OrderHandler.TYPE_RIDE_ITEM) {
            // Only the nested "ride" value is mapped. When the key is absent, optString returns an
            // empty string, and that empty string is what Gson receives.
            TaxiRideItemEntity taxiRideItemEntity = GsonUtils.fromJson(jsonBody.optString("ride"), TaxiRideItemEntity.class);
            entity.put(msgType, taxiRideItemEntity);
        } else if (msgType == OrderHandler.TYPE_ORDER_UPDATE) {
            // This branch, like the broadcast and voice branches, gives Gson the whole raw body
            // rather than a field of jsonBody.
            OrderUpdateEntity updateEntiy = GsonUtils.fromJson(body, OrderUpdateEntity.class);
            entity.put(msgType, updateEntiy);
        } else if (msgType == OrderHandler.TYPE_CLEAR_ALL) {
            // A null value is stored under the type, and the body's content is never read.
            entity.put(msgType, null);
        } else if (msgType == OrderHandler.TYPE_ORDER_ID) {
            // A missing or non-numeric "rideid" yields 0.
            entity.put(msgType, jsonBody.optLong("rideid", 0));
        } else if (msgType == OrderHandler.TYPE_BROADCAST) {
            BroadCastEntity broadCastEntity = GsonUtils.fromJson(body, BroadCastEntity.class);
            entity.put(msgType, broadCastEntity);
        } else if (msgType == OrderHandler.TYPE_VOICE) {
            entity.put(msgType, GsonUtils.fromJson(body, VoiceMsgEntity.class));
        }

        // A type that matches none of the branches returns an entity with nothing put, even though
        // its body was still parsed above.
        return entity;
    }

}
