/*
 * Builds the outgoing location request: a JSON object with type 6 and a nested message holding
 * longitude, latitude and the current time, returned as the bytes of its string in the default
 * charset.
 */
package com.belralor.taxidriver.im;

import com.baidu.location.BDLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityPacker {
    public static byte[] generateLocationReq(BDLocation location) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",6);
            JSONObject msgJson = new JSONObject();
            // A null location still produces a message, carrying only the time.
            if(location != null){
                msgJson.put("lng",location.getLongitude());
                msgJson.put("lat",location.getLatitude());
            }
            msgJson.put("time",System.currentTimeMillis());
            jsonObject.put("message",msgJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes();
    }
}
