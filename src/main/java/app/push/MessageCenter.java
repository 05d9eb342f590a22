/*
 * Routes push payloads to at most one Listener per integer push info type, kept in a SparseArray.
 * Received messages go to onPushReceived, which calls the listener's onNotice; messages handed in
 * by PushManager go to dispatch, which calls onPush. Each path then records a tracking event
 * through LiteApplication.trackEvent.
 */
package app.push;

import android.text.TextUtils;
import android.util.SparseArray;

import app.common2.UserSession;
import app.support.MainThreadUtils;
import app.util3.DebugLog;

import com.belralor.library.base.android.LiteApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * Message listener center
 *
 */
public class MessageCenter {
    /**
     * dispatch calls onPush and onPushReceived calls onNotice.
     */
    public interface Listener {
        /**分发消息时回调**/
        void onPush(JSONObject json);
        /**收到透传消息时回调*/
        void onNotice(JSONObject json);
    }

    /**
     * Keyed by push info type and holding one listener per key, so a later addListener for the
     * same type replaces the earlier one.
     */
    public SparseArray<Listener> listeners = new SparseArray<>();
    public static final String LOG_TAG = "MsgCenter";

    public static final class InstanceHolder {
        public static final MessageCenter INSTANCE = new MessageCenter();

        public static MessageCenter get(){return INSTANCE;}
    }

    public static MessageCenter getInstance(){ return InstanceHolder.get(); }



    /**
     * 上报获取到透传消息
     *
     * @param extra 额外数据
     */
    private void reportGetPush(Map<String, Object> extra) {
        // extraParam from onPushReceived arrives here unchecked and may be null.
        LiteApplication.trackEvent(EVENT_GET_PUSH, extra);
    }

    /**
     * 上报获取到通知公告
     *
     * @param extra 额外数据
     */
    private void reportGetNotice(Map<String, Object> extra) {
        LiteApplication.trackEvent(EVENT_GET_NOTICE, extra);
    }


    /**
     * 上报点击通知公告
     *
     * @param content 通知公告消息体
     */
    private void reportClickNotice(String content) {
        report(content, EVENT_CLICK_NOTICE);
    }


    /**
     * 上报点击透传消息
     *
     * @param content 透传消息体
     */
    public void reportClickPush(String content) {
        report(content, EVENT_CLICK_PUSH);
    }

    /**
     * The content string is sent under the single key "msg".
     */
    private void report(String content, String eventId) {
        Map<String, Object> params = new HashMap<>();
        params.put("msg", content);
        LiteApplication.trackEvent(eventId, params);
    }

    /**
     * Event ids passed to trackEvent: the two "get" ids through reportGetPush and reportGetNotice,
     * the two "click" ids through report.
     */
    public static final String EVENT_GET_PUSH = "sjd_basic_app_getpush";
    public static final String EVENT_GET_NOTICE = "sjd_basic_app_getnotice";
    public static final String EVENT_CLICK_PUSH = "sjd_basic_app_clickpush";
    public static final String EVENT_CLICK_NOTICE = "sjd_basic_app_clicknotice";

    /**
     * 收到透传消息
     * @param extraData 消息数据
     * @param extraParam 上报用的额外数据
     */
    public void onPushReceived(Map<String, String> extraData, Map<String, Object> extraParam) {
        // A null map returns before logging, so no get event is recorded.
        if (extraData == null) return;

        DebugLog.logVerboseTagged(LOG_TAG, "pushReceived extraData = " + extraData);

        // Type stays 0 when "pushInfoType" is missing, empty or not a number, so the listener
        // under key 0 gets it. For example, "abc" throws NumberFormatException, which is caught,
        // and the type stays 0.
        int pushInfoType = 0;
        String pushInfoTypeStr = extraData.get("pushInfoType");
        if(!TextUtils.isEmpty(pushInfoTypeStr)){
            try {
                pushInfoType = Integer.valueOf(pushInfoTypeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The JSON copy of the string map is built only when a listener exists. The get event is
        // reported either way.
        Listener listener = listeners.get(pushInfoType);
        if (listener!=null) {
            JSONObject jsonObject = new JSONObject(extraData);
            listener.onNotice(jsonObject);
        }
        // 上报获取到消息
        reportGetPush(extraParam);
    }

    /**
     * 分发透传消息
     */
    public void dispatch(int pushInfoType, JSONObject body) {
        // A null body returns before the click report.
        if (body == null) return;

        final Listener listener = listeners.get(pushInfoType);
        if (listener!=null) {
            // With a listener but no cid, the method returns early and skips the click report.
            // With no listener, the cid is not checked and the report still runs.
            if(!UserSession.getInstance().hasCid()){
                return;
            }
            // If the main activity is not alive, the home screen is started and onPush runs on the
            // main handler 300 ms later, after the click report. Otherwise onPush runs at once on
            // the caller's thread.
            if(!LiteApplication.getInstance().checkMainActivityAlive()){
                LiteApplication.getInstance().startHomeViaHost();
                final JSONObject finalBody = body;
                MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPush(finalBody);
                    }
                },300);
            }else{
                listener.onPush(body);
            }
        }
        // 上报点击消息
        reportClickNotice(body.toString());
    }

    /**
     * A null listener is ignored.
     */
    public void addListener(int pushInfoType, Listener listener) {
        if (listener!=null) {
            listeners.put(pushInfoType,listener);
        }
    }

    /**
     * SparseArray.indexOfValue compares with == and finds only one entry. A listener added under
     * several types is removed from just one of them per call.
     */
    public void removeListener(Listener listener) {
        if (listener!=null) {
            int index = listeners.indexOfValue(listener);
            if (index >= 0) {
                listeners.removeAt(index);
            }
        }
    }
}
