/*
 * Static helpers that read a push payload JSON object, each returning null or 0 for a null object,
 * while optLong and optInt also give 0 when a key is missing or not numeric.
 */
package push.util;

import com.google.gson.Gson;

import push.model.PushMessage;

import org.json.JSONObject;

public class MessageJson {

    public static PushMessage parseMessage(JSONObject customMessage) {
        return customMessage != null ? new Gson().fromJson(customMessage.toString(), PushMessage.class) : null;
    }

    public static long getPushId(JSONObject customMessage) {
        return customMessage != null ? customMessage.optLong("pushId") : 0L;
    }

    public static int getPushInfoType(JSONObject customMessage) {
        return customMessage != null ? customMessage.optInt("pushInfoType") : 0;
    }

}
