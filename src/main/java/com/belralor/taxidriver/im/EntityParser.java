/*
 * Turns JSON payloads from the messaging channel into entity objects: a position reading tagged
 * with its channel id, or a ride-monitor message stored under its numeric type. Both parsers throw
 * on malformed input instead of returning partial results.
 */
package com.belralor.taxidriver.im;

import app.util3.GsonUtils;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.im.entity.MonitorOrderEntity;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;
import com.belralor.taxidriver.im.entity.PositionEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityParser {

    /**
     * getDouble throws JSONException when lat, lng or dir is missing or not numeric, so a position
     * is either complete or not built.
     */
    public static PositionEntity parsePosData(JSONObject jsonObject, String sid) throws JSONException {
        PositionEntity pe = new PositionEntity();
        pe.latitude = jsonObject.getDouble("lat");
        pe.longitude = jsonObject.getDouble("lng");
        pe.angle = jsonObject.getDouble("dir");
        pe.sid = sid;
        return  pe;
    }

    public static MonitorOrderEntity parseRideData(JSONObject jsonObject) throws Exception {
        MonitorOrderEntity monitorOrderEntity = new MonitorOrderEntity();
        // optInt yields 0 when msg_type is absent, and 0 matches no branch below, so the returned
        // entity stays empty.
        int msgType = jsonObject.optInt("msg_type");
        String dataStr = jsonObject.optString("message");
        if (dataStr != null) {
            // Only type 3 tolerates an empty message, because new JSONObject("") throws. Any other
            // type with empty or malformed text throws out of the method.
            JSONObject dataJson = dataStr.isEmpty() && msgType == 3 ? new JSONObject() : new JSONObject(dataStr);
            if (msgType == 1) {
                // For type 1 the ride field is itself a JSON string, decoded by Gson into a
                // TaxiRideItemEntity.
                String ride = dataJson.optString("ride");
                TaxiRideItemEntity taxiRideItemEntity = GsonUtils.fromJson(ride, TaxiRideItemEntity.class);
                monitorOrderEntity.put(msgType, taxiRideItemEntity);
            } else if (msgType == 2) {
                // Type 2 decodes the whole message text, not dataJson. Because dataJson was still
                // built above, malformed text throws before Gson runs.
                OrderUpdateEntity orderUpdateEntity = GsonUtils.fromJson(dataStr, OrderUpdateEntity.class);
                monitorOrderEntity.put(msgType, orderUpdateEntity);
            }else if(msgType ==3){
                monitorOrderEntity.put(msgType,null);
            }
        }
        return monitorOrderEntity;
    }
}
