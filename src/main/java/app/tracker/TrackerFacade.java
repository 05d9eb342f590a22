/*
 * Static entry points that turn app calls into events and settings on the shared TrackerManager
 * instance. The init variants build or take a TrackerConfig. The event methods pick an event type,
 * build a params map from TrackerKeys where needed, then call onEvent. Device and session tags go
 * into static fields on AppUtil rather than into the manager.
 */
package app.tracker;

import android.app.Application;
import android.content.Context;

import app.tracker.event.TrackerKeys;
import app.tracker.location.LocationSource;
import com.evterix.tracker.TrackerConfig;
import com.evterix.tracker.core.TrackerManager;

import app.util.AppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackerFacade {

    /**
     * Performance collection is passed as false here and in initWithConfig; only initExtended lets
     * the caller choose it.
     */
    public static void init(Application application, String userId, String versionName, boolean debug, LocationSource locationSource) {
        TrackerConfig config = new TrackerConfig();
        config.setUserId(userId);
        config.setVersion(versionName);
        TrackerManager.getInstance().init(application, config, debug, false, locationSource);
    }

    public static void initExtended(Application application, String userId, String versionName, boolean debug, boolean enablePerformanceCollect, LocationSource locationSource) {
        TrackerConfig config = new TrackerConfig();
        config.setUserId(userId);
        config.setVersion(versionName);
        TrackerManager.getInstance().init(application, config, debug, enablePerformanceCollect, locationSource);
    }

    /**
     * The caller's config is used unchanged, so its user id and version are whatever the caller
     * set.
     */
    public static void initWithConfig(Application application, TrackerConfig config, boolean debug, LocationSource locationSource) {
        TrackerManager.getInstance().init(application, config, debug, false, locationSource);
    }

    /**
     * Sends an unthrottled page event named pageName, with page_event set to page_start and
     * page_type set to page; onPageEnd differs only in using page_end.
     */
    public static void onPageStart(Context context, String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackerKeys.PAGE_EVENT_KEY, TrackerKeys.PAGE_START);
        params.put(TrackerKeys.PAGE_TYPE, TrackerKeys.PAGE_VALUE);
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_PAGE, pageName, params, false);
    }

    public static void onPageEnd(Context context, String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackerKeys.PAGE_EVENT_KEY, TrackerKeys.PAGE_END);
        params.put(TrackerKeys.PAGE_TYPE, TrackerKeys.PAGE_VALUE);
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_PAGE, pageName, params, false);
    }

    public static void setUserId(String userId) {
        TrackerManager.getInstance().setUserId(userId);
    }

    public static void endSession(Context context) {
        TrackerManager.getInstance().pauseCache(context);
    }

    public static void startSession(Context context) {
        TrackerManager.getInstance().stopCache(context);
    }

    /**
     * Unlike setUserId, this stores the value in a static AppUtil field instead of passing it to
     * TrackerManager; setSessionTag does the same with another field.
     */
    public static void setDeviceId(String deviceId) {
        AppUtil.secondaryTag = deviceId;
    }

    public static void setSessionTag(String tag) {
        AppUtil.primaryTag = tag;
    }

    /**
     * A business event with no params; doThrottled passes straight through, and TrackerManager's
     * throttling decides its effect.
     */
    public static void onEvent(Context context, String eventName, boolean doThrottled) {
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_BUSINESS, eventName, null, doThrottled);
    }

    public static void onEvent(Context context, String eventName, Map<String,
            Object> params, boolean doThrottled) {
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_BUSINESS, eventName, params, doThrottled);
    }

    /**
     * The list form calls the four-argument onEvent overload, which takes no throttle flag.
     */
    public static void onEvent(Context context, String eventName, List<Object> params) {
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_BUSINESS, eventName, params);
    }

    public static void setExtraParams(Map<String, Object> params) {
        TrackerManager.getInstance().setGlobalParams(params);
    }

    /**
     * 埋点扩展
     */
    public static void onNetEvent(Context context, String url, Map<String, Object> params) {
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_NET, url, params, false);
    }

    /**
     * 埋点扩展
     */
    public static void onNetError(Context context, String url, String err) {
        // The error text goes into a fresh map under the err key and is sent as an unthrottled
        // network event keyed by url; onError does the same with the error event type and eventId.
        Map<String, Object> params = new HashMap<>();
        params.put(TrackerKeys.ERR_KEY, err);
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_NET, url, params, false);
    }

    /**
     * 埋点扩展
     */
    public static void onError(Context context, String eventId, String err) {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackerKeys.ERR_KEY, err);
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_ERROR, eventId, params, false);
    }

    /**
     * 埋点扩展
     */
    public static void onAdEvent(Context context, String eventId, Map<String, Object> params, boolean doThrottled) {
        // Among the extension calls, only ad events pass the caller's throttle flag through.
        TrackerManager.getInstance().onEvent(context, TrackerManager.EventType.EVENT_AD, eventId, params, doThrottled);
    }

    public static void setTags(List<String> hostList) {
        TrackerManager.getInstance().setUrls(hostList);
    }
}
