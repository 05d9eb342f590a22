/*
 * Routes analytics events either to TouchEventLogger or, for Harley events, to an HTTP report
 * through TrackerManager. When AppConfig.isNotOnline() is true, each event first passes through
 * EventCheckEngine.checkEvent, whose callback sends it on; otherwise it is sent directly. Harley
 * events are also filtered by dynamic config: a status of 2 drops the event, and comma-separated
 * keys in params_delete are removed from the params map before sending.
 */
package app.ad.util;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.jupiter.HostType;
import com.evterix.tracker.core.TrackerManager;
import com.belralor.config.entity.ConfigDynamicHarley;

import app.common2.UserSession;
import app.config.dynamic.DynamicConfig;
import app.config3.AppConfig;
import jupiter.host.HostManager;
import app.net.http.ApiUtils;
import app.track.check.EventCheckEngine;
import app.util3.TouchEventLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TrackEventUtils {

    public static void recordTouchEvent(Context context, String eventId, long duration, MotionEvent down, MotionEvent up) {
        TouchEventLogger.recordTouchEvent(context, eventId, duration, down, up);
    }

    public static void sendEventWithParams(Context context, String eventId, Map<String, Object> params) {
        TouchEventLogger.onEvent(context, eventId, params);
    }

    public static void onEvent(Context context, String eventId) {
        if (AppConfig.isNotOnline()) {
            // The engine gets null params, and the callback picks recordEvent or
            // sendEventWithParams depending on whether params come back null.
            EventCheckEngine.getInstance().checkEvent(context, eventId, null, (eventContext, id, params) -> {
                if (params == null) {
                    recordEvent(eventContext, id);
                } else {
                    sendEventWithParams(eventContext, id, params);
                }
            });
        } else {
            recordEvent(context, eventId);
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        if (AppConfig.isNotOnline()) {
            EventCheckEngine.getInstance().checkEvent(context, eventId, params, TrackEventUtils::sendEventWithParams);
        } else {
            sendEventWithParams(context, eventId, params);
        }
    }

    public static void recordEvent(Context context, String eventId) {
        TouchEventLogger.onEvent(context, eventId);
    }

    /**
     * harley埋点系统事件
     *
     * @param eventId 事件ID
     */
    public static void onHarleyTEvent(@NonNull String eventId) {
        onHarleyTEvent(eventId, null);
    }

    /**
     * harley埋点系统事件
     *
     * @param eventId 事件ID
     * @param params  事件参数
     */
    public static void onHarleyTEvent(@NonNull String eventId, @Nullable Map<String, Object> params) {
        if (AppConfig.isNotOnline()) {
            // A null context is passed because recordHarleyTEvent takes none, and the callback
            // ignores its context argument.
            EventCheckEngine.getInstance().checkEvent(null, eventId, params, (context, eventId1, params1) -> recordHarleyTEvent(eventId1, params1));
        } else {
            recordHarleyTEvent(eventId, params);
        }
    }

    /**
     * 记录harley埋点系统事件，事件开关和参数过滤等动态配置下发
     *
     * @param eventId 事件id
     * @param params  事件参数
     */
    public static void recordHarleyTEvent(@NonNull String eventId, @Nullable Map<String, Object> params) {
        try {
            // Any exception in the lookup or the filtering is printed and caught below, and the
            // event is still sent with whatever params remain.
            ConfigDynamicHarley.HarleyTParam configedHarleyT = DynamicConfig.getInstance().getHarleyConfig().getConfigedHarleyT(eventId);
            if (configedHarleyT == null) {
                //没有配置时直接发送
            } else {
                if (configedHarleyT.status == 2) {
                    //status为2时停止发送
                    return;
                } else {
                    //移除配置的参数key，不埋点这些参数
                    List<String> keyList = null;
                    try {
                        // A null params_delete makes requireNonNull throw, leaving keyList null so
                        // nothing is removed. The split does not trim, so "a,b" yields keys "a"
                        // and "b", but "a, b" yields " b", which does not match "b".
                        keyList = Arrays.asList(Objects.requireNonNull(configedHarleyT.params_delete).split(","));
                    } catch (Exception ingore) {
                        ingore.printStackTrace();
                    }
                    //去除指定不埋点参数
                    if (keyList != null && !keyList.isEmpty() && params != null && !params.isEmpty()) {
                        for (int i = 0; i < keyList.size(); i++) {
                            // Keys are removed from the caller's map in place, so the caller also
                            // sees them gone afterwards.
                            params.remove(keyList.get(i));
                        }
                    }
                }
            }
        } catch (Exception ingore) {
            ingore.printStackTrace();
        }
        // This point is reached when no config exists, when the status is not 2, or after a caught
        // failure.
        String url = HostManager.getInstance().getHostUrl(HostType.HARLEYT) + "harley/tracking";
        String cid = UserSession.getInstance().getCid();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ddcinfo", ApiUtils.buildDeviceInfo());
        // The request carries the current session's cid and the ddcinfo device-info header built
        // above.
        TrackerManager.getInstance().reportEvent(null, url, cid, eventId, params, headers);
    }


}
