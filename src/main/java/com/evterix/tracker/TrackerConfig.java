/*
 * Holds the settings a tracking session runs with: upload mode and network type, timer intervals,
 * identity strings, global parameters and environment data. All instance fields are public and
 * mutable, and the defaults apply until the caller overrides them before handing the object to
 * TrackerManager.init. TrackerManager reads the upload mode, interval and network type to schedule
 * uploads. It also feeds minInterval, delayMillis and timeoutMillis into PerformanceConfig as CPU,
 * memory and FPS sampling intervals, and merges globalParams into each Map-based event.
 */
package com.evterix.tracker;

import java.util.Map;

import org.json.JSONObject;

public class TrackerConfig {
    // 默认缓存的时间间隔

    public static final int DEFAULT_TIME_INTERVAL = 30 * 1000;

    // 发送埋点数据模式，默认启动时与时间间隔双模式

    public UpModel upModel = UpModel.START_AND_INTERVAL;

    // 自动发送网络类型，默认全状态
    public UpNetType upNetType = UpNetType.ALL;

    // 缓存数据时间间隔

    public int timeInterval = DEFAULT_TIME_INTERVAL;

    /**
     * TrackerManager.init passes this to PerformanceConfig as the CPU sampling interval in ms.
     */
    public int minInterval = 500;

    /**
     * TrackerManager.init passes this to PerformanceConfig as the memory sampling interval.
     */
    public int delayMillis = 1000;

    /**
     * TrackerManager.init passes this to PerformanceConfig as the FPS sampling interval.
     */
    public int timeoutMillis = 1500;

    public void setUpModel(UpModel upModel) {
        this.upModel = upModel;
    }

    // session id

    public String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    // 用户信息

    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // app version

    public String version;

    /**
     * The value is used in ms as both the first delay and the repeat period of the upload timer,
     * so a negative value, or 0 in the repeating modes, makes Timer.schedule throw
     * IllegalArgumentException.
     */
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    // app key

    public String appKey;

    /**
     * When set, TrackerManager copies these entries into every Map-based event's params,
     * overwriting keys the event already has.
     */
    public Map<String, Object> globalParams;

    public JSONObject extraData;

    public Map<String, Object> getGlobalParams() {

        return globalParams;

    }

    public int getDelayMillis() {

        return delayMillis;

    }

    public int getTimeoutMillis() {

        return timeoutMillis;

    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public UpModel getUpModel() {
        return upModel;
    }

    public UpNetType getUpNetType() {

        return upNetType;

    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    @Override

    public String toString() {

        return "TrackerConfig{" +

                "upModel=" + upModel +

                ", upNetType=" + upNetType +

                ", timeInterval=" + timeInterval +

                ", userId='" + userId + '\'' +

                ", version='" + version + '\'' +

                ", globalParams=" + globalParams +

                '}';

    }

    public void setUpNetType(UpNetType upNetType) {

        this.upNetType = upNetType;

    }

    /**
     * INTERVAL and START_AND_INTERVAL both schedule repeating uploads every timeInterval; START
     * schedules a single upload after one timeInterval.
     */
    public enum UpModel {

        START,

        INTERVAL,

        START_AND_INTERVAL

    }

    /**
     * WIFI uploads only when NetworkUtils reports the network type "wifi"; ALL uploads on every
     * timer tick.
     */
    public enum UpNetType {

        ALL,

        WIFI

    }

    public int getMinInterval() {

        return minInterval;

    }

    public String getSessionId() {

        return sessionId;

    }

    public void setVersion(String version) {

        this.version = version;

    }

    public void setGlobalParams(Map<String, Object> globalParams) {

        this.globalParams = globalParams;

    }

    public void setDelayMillis(int delayMillis) {

        this.delayMillis = delayMillis;

    }

    public void setTimeoutMillis(int timeoutMillis) {

        this.timeoutMillis = timeoutMillis;

    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }

    public void setMinInterval(int minInterval) {

        this.minInterval = minInterval;
    }

    /**
     * The app's environment (env, hosts, config name and sign) sent with each upload; putEnvInfo
     * adds the given keys to it.
     */
    public JSONObject envInfo = new JSONObject();
    /**
     * TrackerManager keeps its own deviceId field, and onEvent reads that one rather than this.
     */
    public String deviceId = "";

    /**
     * Null input is ignored; each key is copied in turn, replacing an existing key of the same
     * name, and a key whose value cannot be read is skipped without stopping the rest.
     */
    public synchronized void putEnvInfo(JSONObject info) {
        if (info == null) {
            return;
        }
        java.util.Iterator<String> keys = info.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                envInfo.put(key, info.get(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    /**
     * Returns the live object rather than a copy, so changes made through it show up in later
     * reads.
     */
    public synchronized JSONObject getEnvInfo() {
        return envInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
