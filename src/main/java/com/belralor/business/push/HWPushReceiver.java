/*
 * Receives callbacks from the Huawei push SDK. A new token is stored on the HWPushHelper singleton
 * with a success status, and then PushManager is asked to update the registration. When a
 * notification is opened, its "pushMsg" extra is parsed as a JSON array and the first object is
 * handed to MsgCenter. Raw message arrivals and connection-state changes are only logged.
 */
package com.belralor.business.push;

import android.content.Context;
import android.os.Bundle;

import com.belralor.library.util.LogUtil;
import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description: 华为推送服务接收器
 */
public class HWPushReceiver extends PushReceiver {

    private final static String TAG = "HWPUSH_TAG";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        LogUtil.d(TAG, "onToken() ===== get token and belongId successful, token = " + token + ",belongId = " + belongId);
        // The token and status are written to HWPushHelper before PushManager.updateRegister is
        // called.
        HWPushHelper.getInstance().regId = token;
        HWPushHelper.getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_SUCCESS;
        PushManager.getInstance().updateRegister();
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The payload is decoded as UTF-8 only to be logged. It is not forwarded anywhere, and
            // any decoding error is caught and printed.
            String content = new String(msg, "UTF-8");
            LogUtil.d(TAG, "onPushMsg() ===== HuaWei Push消息（透传&通知）到达： " + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event)) {
            LogUtil.d(TAG, "onEvent() - HuaWei Push通知消息被点击了 ===== receive extented notification message: " + extras.getString("pushMsg"));
            String pushKey = extras.getString("pushMsg");
            try {
                // Only element 0 is forwarded. An empty array or text that is not a JSON array
                // throws JSONException, which is caught below, so nothing reaches MsgCenter in
                // those cases.
                JSONArray jsonArray = new JSONArray(pushKey);
                MsgCenter.getInstance().pushReceived(jsonArray.getJSONObject(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (Event.NOTIFICATION_CLICK_BTN.equals(event)) {
        }
        // The superclass handler runs for every event, after the click handling above.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        try {
            LogUtil.d(TAG, "onPushState() ===== The current push status： " + (pushState ? "Connected" : "Disconnected"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
