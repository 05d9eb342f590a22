/*
 * Receives Huawei push callbacks and forwards them to the channel supplied by PushChannelHolder. A
 * new token is reported as a successful HUAWEI registration. An opened notification's payload is
 * parsed and passed on as an event. Message arrival and connection-state changes are only logged,
 * and only when the channel is in debug mode.
 */
package com.evterix.lib.push.provider.hw;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import push.channel.PushChannelHolder;
import push.util.MessageJson;
import push.util.PushLog;

import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HWPushReceiver extends PushReceiver implements PushChannelHolder {

    public static final String TAG = "HuaWeiPush.Receiver";

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        if (channel.isDebug()) {
            // The byte payload is decoded with the platform default charset, only for this debug
            // log.
            PushLog.logPair(TAG, "onPushMsg() ===== HuaWei Push消息（透传&通知）到达： " + new String(msg));
        }
        // Returns false for every message; the payload itself is not forwarded to the channel.
        return false;
    }

    /**
     * 推送连接状态变化回调
     * @param ctx 应用上下文
     * @param pushState 连接状态
     */
    @Override
    public void onPushState(Context ctx, boolean pushState){
        try {
            if (channel.isDebug()) {
                Log.i(TAG, "onPushState() ===== The current push status： " + (pushState ? "Connected" : "Disconnected"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // Extras must be non-null, or this call throws; belongId is used only in the debug log.
        String belongId = extras.getString("belongId");
        if (channel.isDebug()) {
            PushLog.logPair(TAG, "onToken() ===== get token and belongId successful, token = " + token + ",belongId = " + belongId);
        }

        // Registration is always reported under the fixed name HUAWEI with the token exactly as
        // received.
        channel.onRegisterSuccess("HUAWEI", token);
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event))  {
            String message = extras.getString("pushMsg");

            if (channel.isDebug()) {
                Log.i(TAG, "onEvent() - HuaWei Push通知消息被点击了 ===== receive extented notification message: " + message);
            }

            JSONObject jsonObject = null;

            // The payload must be a JSON array, and only its first object is used. A parse failure
            // or an empty array throws JSONException, which leaves jsonObject null, so no event is
            // sent.
            try {
                JSONArray jsonArray = new JSONArray(message);
                jsonObject = jsonArray.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                channel.notifyEvent("HUAWEI", MessageJson.getPushInfoType(jsonObject), jsonObject);
            }
        }
        else if (PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)){
            // 通知栏按钮点击不做处理
        }

        // The superclass still receives every event after this, including opened notifications and
        // button clicks.
        super.onEvent(context, event, extras);
    }


}
