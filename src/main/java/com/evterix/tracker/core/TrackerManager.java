/*
 * Collects app analytics events through one shared instance, adds performance, device and id
 * fields to each, records it in TrackerDatabase and passes it to TrackerExecutor. Nothing is
 * tracked until init has run, which sets the started flag, the Application, the device id and the
 * config, and starts two timers. One timer uploads on the configured schedule; the other flushes
 * the executor every 10 seconds. Uploads go to one entry of a URL list that rotateUrl steps
 * through in a cycle.
 */
package com.evterix.tracker.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.belralor.library.base.android.LiteApplication;
import com.evterix.tracker.TrackerConfig;
import com.google.gson.Gson;

import app.booster.NamedTimer;
import app.tracker.LogStore;
import app.tracker.db.TrackerDatabase;
import app.tracker.event.ActivityTracker;
import app.tracker.event.TrackerExecutor;
import app.tracker.event2.EventInfo;
import app.tracker.location.LocationSource;
import dida.performance.PerformanceConfig;
import app.util.AppUtil;
import app.util.DeviceInfo;
import app.util3.GsonUtils;
import app.pool.factory.LogUtil;
import app.util3.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class TrackerManager {

    // debug模式开关

    public static boolean debugMode;

    /**
     * Kept so onEvent can start performance collection later if init did not start it.
     */
    public static Application application;

    /**
     * Events in this category skip logcat and LogStore output but are still recorded and
     * submitted.
     */
    public static final String SLA_REQUEST_EVENT = "ckd_sla_request_normal";

    // 设备ID

    public String deviceId = "";

    /**
     * Written into every event as its hot id; init replaces it when activities are already
     * visible.
     */
    public String traceId = "";

    public TrackerConfig config;

    public LocationSource listener;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Set only by init; until then onEvent drops every event.
     */
    public boolean started = false;

    public Gson gson = new Gson();

    /**
     * Creates a default config if none exists yet, so the user id can be set before init.
     */
    public void setUserId(String userId) {

        if (config == null) {

            config = new TrackerConfig();

        }

        config.setUserId(userId);

    }

    public TrackerConfig getConfig() {

        if (config == null) {

            config = new TrackerConfig();

        }

        return config;

    }

    public String getTraceId() {
        return traceId;
    }

    // 事件类型

    public enum EventType {

        /**
         * 日志事件：页面统计
         */

        EVENT_PAGE,

        /**
         * 日志事件：业务统计
         */

        EVENT_BUSINESS,

        /**
         * 日志事件：网络请求
         */

        EVENT_NET,

        /**
         * 日志事件：错误
         */

        EVENT_ERROR,

        /**
         * 日志事件：广告事件
         */

        EVENT_AD

    }

    //保存性能数据

    public int cpuUsage = 0;

    /**
     * These three values hold the last performance sample; events that skip sampling reuse them.
     */
    public int memUsage = 0;

    public int fps = 0;

    /**
     * config is assigned before startCache and the timers because scheduleUpload reads its upload
     * model and interval. The performance intervals come from the config's minInterval,
     * delayMillis and timeoutMillis.
     */
    public void init(Application app, TrackerConfig config, boolean debug, boolean enablePerformanceCollect, LocationSource locationSocket) {

        TrackerManager.debugMode = debug;

        application = app;

        started = true;

        // init may run once the user agreed, while StartActivity shows: activities started
        // before it count as started, and their start was the launch.
        ActivityTracker.activityCount = LiteApplication.getInstance() == null ? 0 : LiteApplication.getInstance().visibleCount;
        // When some activities are already visible, their start counts as the launch, so a new
        // trace id is made now and firstLaunch is cleared.
        if (ActivityTracker.activityCount > 0) {
            setTraceId(AppUtil.randomUuid());
            ActivityTracker.firstLaunch = false;
        }
        app.registerActivityLifecycleCallbacks(new ActivityTracker());

        // The device id is a new random UUID on each init, so it differs between process runs.
        setDeviceId(AppUtil.randomUuid());

        // This replaces any config created earlier by setUserId, getConfig or setGlobalParams, so
        // values set on that earlier config are dropped.
        this.config = config;

        startCache(app);

        // 自动跟随时间间隔发送

        scheduleUpload(app);

        scheduleFlush(app);

        //初始化性能采集模块配置

        PerformanceConfig.getInstance().setCpuIntervalMs(config.getMinInterval());

        PerformanceConfig.getInstance().setMemIntervalMs(config.getDelayMillis());

        PerformanceConfig.getInstance().setFpsIntervalMs(config.getTimeoutMillis());

        if (enablePerformanceCollect) {
            PerformanceConfig.getInstance().initialize(app, false);
        }

        this.listener = locationSocket;

    }

    private void scheduleUpload(final Context context) {

        Timer timer = new NamedTimer("\u200bcom.evterix.tracker.core.TrackerManager");

        TimerTask task = new TimerTask() {

            @Override

            public void run() {

                upload(context);

            }

        };

        // INTERVAL and START_AND_INTERVAL repeat after one interval and then every interval; for
        // example, 60000 uploads at 60 s, 120 s and so on. START uploads once after that delay.
        // Any other model schedules nothing.
        if (config.getUpModel() == TrackerConfig.UpModel.INTERVAL || config.getUpModel() == TrackerConfig.UpModel.START_AND_INTERVAL) {

            timer.schedule(task, config.getTimeInterval(), config.getTimeInterval());

        } else if (config.getUpModel() == TrackerConfig.UpModel.START) {

            timer.schedule(task, config.getTimeInterval());

        }

    }

    /**
     * Every 10 seconds, starting after 10 seconds, the executor gets submitEvent with a null
     * event.
     */
    private void scheduleFlush(final Context context) {

        Timer timer = new NamedTimer("\u200bcom.evterix.tracker.core.TrackerManager");

        TimerTask task = new TimerTask() {

            @Override

            public void run() {
                TrackerExecutor.getInstance().submitEvent(context, null);

            }

        };

        timer.schedule(task, 10 * 1000, 10 * 1000);

    }

    /**
     * 获取单例对象
     */

    public static TrackerManager getInstance() {

        return TrackerManagerHolder.getInstance();

    }

    public static final class TrackerManagerHolder {

        /**
         * Built when the holder class is first loaded. The public constructor still lets other
         * instances exist, and they share the static fields.
         */
        public static final TrackerManager instance = new TrackerManager();

        public static TrackerManager getInstance() {

            return instance;

        }
    }

    public TrackerManager() {

    }

    public void startCache(Context context) {

        TrackerExecutor.getInstance().submitInit(context);

    }

    public void stopCache(Context context) {

        TrackerExecutor.getInstance().submitStart(context);

    }

    /**
     * 触发打点日志
     */

    public void upload(Context context) {

        // ALL uploads on any network. WIFI uploads only when the network type string is "wifi".
        // Any other value sends nothing.
        switch (config.getUpNetType()) {

            case ALL:

                TrackerExecutor.getInstance().submitKeyValue(context, AppUtil.getAppVersion(context, config.getVersion()), getCurrentUrl());

                break;

            case WIFI:

                if (NetworkUtils.getNetworkType().equals("wifi")) {

                    TrackerExecutor.getInstance().submitKeyValue(context, AppUtil.getAppVersion(context, config.getVersion()), getCurrentUrl());

                }

                break;

            default:

                break;

        }

    }

    public String getDeviceId() {

        return deviceId;

    }

    //传入的待上报的URL地址

    public List<String> urls;

    //定义当前需要上报数据的URL位值

    public int urlIndex;

    /**
     * Returns "" when the list is null or empty. Otherwise urlIndex must be within the list, which
     * rotateUrl keeps true.
     */
    private String getCurrentUrl() {

        if (urls == null || urls.size() < 1) {

            return "";

        } else {

            return urls.get(urlIndex);

        }

    }

    public void setUrls(List<String> urls) {

        this.urls = urls;

    }

    public void setGlobalParams(Map<String, Object> globalParams) {

        if (config == null) {

            config = new TrackerConfig();

        }

        config.setGlobalParams(globalParams);

    }

    /**
     * 触发打点日志
     */

    public void onEvent(final Context context, final EventType eventType, final String category, final Map<String, Object> params, final boolean trackBg) {
        // Runs on the param executor so the caller never waits. The cast to Object picks the
        // synchronous overload instead of calling this method again.
        TrackerExecutor.paramExecutor.submit(new Runnable() {

            @Override

            public void run() {

                onEvent(context, eventType, category, (Object) params, trackBg);

            }

        });

    }

    public void onEvent(final Context context, final EventType eventType, final String category, final List<Object> params) {
        // List params always sample performance (trackBg true) and go to the Object overload,
        // since no List overload takes a boolean.
        TrackerExecutor.paramExecutor.submit(new Runnable() {

            @Override

            public void run() {

                onEvent(context, eventType, category, params, true);

            }

        });

    }

    @SuppressWarnings("unchecked")

    public void onEvent(final Context context, final EventType eventType, final String category, final Object params, boolean trackBg) {

        if (!started) {
            return;
        }

        if (config == null) {

            config = new TrackerConfig();

        }

        EventInfo eventInfo = new EventInfo(eventType.ordinal(), category);

        // 填充性能信息

        if (trackBg) {

            // When collection is not yet running but application is known, it starts here and is
            // sampled at once. When it is running, it is sampled. When neither holds, the previous
            // values stay.
            if (!PerformanceConfig.getInstance().isInitialized() && application != null) {

                PerformanceConfig.getInstance().initialize(application, false);

                cpuUsage = (int) PerformanceConfig.getInstance().getCpuUsage();

                memUsage = (int) PerformanceConfig.getInstance().getMemUsage();

                fps = PerformanceConfig.getInstance().getFps();

            } else {

                if (PerformanceConfig.getInstance().isInitialized()) {

                    cpuUsage = (int) PerformanceConfig.getInstance().getCpuUsage();

                    memUsage = (int) PerformanceConfig.getInstance().getMemUsage();

                    fps = PerformanceConfig.getInstance().getFps();

                }
            }

            eventInfo.setSlaCpu(cpuUsage);

            eventInfo.setSlaMem(memUsage);

            eventInfo.setSlaFps(fps);

            eventInfo.setNeedUploadPerform(1);

        } else {

            // Without trackBg the cached sample is still attached, but the upload flag is 0.
            eventInfo.setSlaCpu(cpuUsage);

            eventInfo.setSlaMem(memUsage);

            eventInfo.setSlaFps(fps);

            eventInfo.setNeedUploadPerform(0);

        }

        eventInfo.fillDeviceInfo(context);

        eventInfo.setCellId(config.getUserId());

        eventInfo.setColdId(deviceId);

        eventInfo.setHotId(traceId);

        eventInfo.setExtraVersion(config.getVersion());

        eventInfo.setRoot(DeviceInfo.isRooted() ? 1 : 0);

        if (params != null) {

            // Global params are copied into the caller's own map, so the caller sees them
            // afterwards. Because putAll runs last, a global key replaces a caller value with the
            // same key.
            if (config.getGlobalParams() != null && params instanceof Map) {

                ((Map<String, Object>) params).putAll(config.getGlobalParams());

            }

            // Params that are neither a Map nor a List leave the event info unset.
            if (params instanceof Map) {

                eventInfo.setEventInfo(GsonUtils.toJson((Map<String, Object>) params));

            } else if (params instanceof List) {

                eventInfo.setEventInfo(GsonUtils.toJson((List<Object>) params));

            }

        }

        if (!SLA_REQUEST_EVENT.equals(category)) {

            LogUtil.log("EventInfo", eventInfo.toString());

            LogStore.logTracker(gson.toJson(eventInfo));

        }

        // Every event that passes the started check is both recorded in the database and
        // submitted, whatever its category.
        TrackerDatabase.getInstance(context).recordEvent(eventInfo);

        TrackerExecutor.getInstance().submitEvent(context, eventInfo);

    }

    public void pauseCache(Context context) {

        TrackerExecutor.getInstance().submitEnd(context);

    }

    /**
     * Builds {"event_json": {...}} with a 32-character dash-free UUID and the local time in
     * milliseconds. It does not check started or use the config.
     */
    public void reportEvent(Context context, String url, String userId, String eventName, Map<String, Object> eventData, Map<String, String> headers) {

        Map<String, Object> event = new HashMap<>();

        event.put("event_name", eventName);

        event.put("source", "app");

        event.put("UUID", UUID.randomUUID().toString().replace("-", ""));

        event.put("user_cid", userId);

        event.put("local_time_stamp", System.currentTimeMillis());

        if (eventData != null) {

            event.put("event_data", eventData);

        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("event_json", event);

        TrackerExecutor.getInstance().submitParams(context, url, headers, GsonUtils.toJson(params));

    }

    public void setDeviceId(String deviceId) {

        this.deviceId = deviceId;

    }

    public void trackPage(Activity activity, String event) {

        Map<String, Object> params = new HashMap<>();

        params.put("page_event", event);

        params.put("page_type", "aty");

        // The page's category is the activity class name. trackBg is false, so cached performance
        // values are reused.
        onEvent(activity.getApplicationContext(), EventType.EVENT_PAGE, activity.getComponentName().getClassName(), params, false);

    }

    /**
     * 轮询获取上报地址
     */

    public void rotateUrl() {

        // Advances with wrap-around; with 3 URLs the index goes 0, 1, 2, 0. urls must be set
        // before this is called.
        urlIndex = urlIndex + 1 > urls.size() - 1 ? 0 : urlIndex + 1;

    }

    public LocationSource getListener() {

        return listener;

    }
}
