/*
 * Holds service configuration shared with native code through one static instance. The Java side
 * fills an AppConfig, whose constructor sets defaults, and hands it to init. Account, app and
 * network settings are read back through native getters as AccountConfig, AppConfig and
 * NetworkConfig objects. Account, session and network-type changes are pushed into native code
 * through the two observer objects.
 */
package com.tencent.pangu.mapbase;

import java.util.HashMap;

public class ServiceConfig extends NativeClassBase {
    /**
     * Created during class initialization, so loading the class runs the constructor and with it
     * nativeNew. getInstance returns this object, but the public constructor still allows further
     * instances and the field is not final.
     */
    public static ServiceConfig instance = new ServiceConfig();
    /**
     * Each instance owns one AccountObserver and one NetworkObserver, created along with the
     * instance and returned by the getters at the end of the class.
     */
    public AccountObserver accountObserver = new AccountObserver();

    /**
     * Holder of account and session values with public fields and getters only; getAccountConfig
     * is the native call that produces it.
     */
    public static class AccountConfig {
        public long clientNonce;
        public String defaultKey;
        public long serverNonce;
        public String sessionId;
        public String userId;

        public long getClientNonce() {
            return this.clientNonce;
        }

        public String getDefaultKey() {
            return this.defaultKey;
        }

        public long getServerNonce() {
            return this.serverNonce;
        }

        public String getSessionId() {
            return this.sessionId;
        }

        public String getUserId() {
            return this.userId;
        }
    }

    /**
     * Application and device settings passed to init. The fields are public, so they can also be
     * written directly; the setter and getter pairs perform no checks.
     */
    public static class AppConfig {
        public String appId;
        public String appVer;
        public boolean authEnabled;
        public String channel;
        public int chargePercent;
        public String deviceName;
        public String deviceType;
        public boolean hwpEnabled;
        public String imei;
        public String installId;
        public boolean laneGuideEnabled;
        public String language;
        public int lowestPowerPercent;
        public String offlineDataPath;
        public String offlineVersion;
        public String osVersion;
        public String platform;
        public int region;
        public int sdkVersionCode;
        public String sdkVersionName;
        public HashMap<Integer, String> url;
        public String testUrl;

        /**
         * These defaults hold for any field that is never set, for example chargePercent starts at
         * 85 and lowestPowerPercent at 10. String fields not set here, such as appId, imei and
         * testUrl, start as null, and so does the url map.
         */
        public AppConfig() {
            this.deviceType = "wecar";
            this.osVersion = "android";
            this.language = "zh-cn";
            this.offlineVersion = "0";
            this.sdkVersionCode = 2000;
            this.platform = "pangu";
            this.authEnabled = true;
            this.hwpEnabled = true;
            this.laneGuideEnabled = true;
            this.chargePercent = 85;
            this.lowestPowerPercent = 10;
            this.region = 0;
        }

        public void setAppId(String s) {
            this.appId = s;
        }

        public String getAppId() {
            return this.appId;
        }

        public void setAppVer(String s) {
            this.appVer = s;
        }

        public String getAppVer() {
            return this.appVer;
        }

        public void setChannel(String s) {
            this.channel = s;
        }

        public String getChannel() {
            return this.channel;
        }

        /**
         * Stored as given, with no range check, so a value such as 150 or -1 is kept unchanged.
         */
        public void setChargePercent(int val) {
            this.chargePercent = val;
        }

        public int getChargePercent() {
            return this.chargePercent;
        }

        /**
         * Keeps the caller's map by reference, so later changes to that map also show through
         * getCustomHost.
         */
        public void setCustomHost(HashMap<Integer, String> host) {
            this.url = host;
        }

        public HashMap<Integer, String> getCustomHost() {
            return this.url;
        }

        public void setDeviceName(String s) {
            this.deviceName = s;
        }

        public String getDeviceName() {
            return this.deviceName;
        }

        public void setDeviceType(String s) {
            this.deviceType = s;
        }

        public String getDeviceType() {
            return this.deviceType;
        }

        public void setImei(String s) {
            this.imei = s;
        }

        public String getImei() {
            return this.imei;
        }

        public void setInstallId(String s) {
            this.installId = s;
        }

        public String getInstallId() {
            return this.installId;
        }

        public void setLanguage(String s) {
            this.language = s;
        }

        public String getLanguage() {
            return this.language;
        }

        public void setLowestPowerPercent(int val) {
            this.lowestPowerPercent = val;
        }

        public int getLowestPowerPercent() {
            return this.lowestPowerPercent;
        }

        public void setOfflineDataPath(String s) {
            this.offlineDataPath = s;
        }

        public String getOfflineDataPath() {
            return this.offlineDataPath;
        }

        public void setOfflineVersion(String s) {
            this.offlineVersion = s;
        }

        public String getOfflineVersion() {
            return this.offlineVersion;
        }

        public void setOsVersion(String s) {
            this.osVersion = s;
        }

        public String getOsVersion() {
            return this.osVersion;
        }

        public void setPlatform(String s) {
            this.platform = s;
        }

        public String getPlatform() {
            return this.platform;
        }

        public void setRegion(int code) {
            this.region = code;
        }

        public int getRegion() {
            return this.region;
        }

        public void setSdkVersionCode(int val) {
            this.sdkVersionCode = val;
        }

        public int getSdkVersionCode() {
            return this.sdkVersionCode;
        }

        public void setSdkVersionName(String s) {
            this.sdkVersionName = s;
        }

        public String getSdkVersionName() {
            return this.sdkVersionName;
        }

        public void setTestUrl(String s) {
            this.testUrl = s;
        }

        public String getTestUrl() {
            return this.testUrl;
        }

        public void setAuthEnabled(boolean enabled) {
            this.authEnabled = enabled;
        }

        public boolean isAuthEnabled() {
            return this.authEnabled;
        }

        public void setHWPEnabled(boolean enabled) {
            this.hwpEnabled = enabled;
        }

        public boolean isHWPEnabled() {
            return this.hwpEnabled;
        }

        public void setLaneGuideEnabled(boolean enabled) {
            this.laneGuideEnabled = enabled;
        }

        public boolean isLaneGuideEnabled() {
            return this.laneGuideEnabled;
        }
    }

    /**
     * Both callbacks are native, so an account or session change is forwarded straight to native
     * code; the Java class keeps no state of its own.
     */
    public static class AccountObserver {
        public native void onAccountChanged(String str, String str2, long j);

        public native void onSessionChanged(String str, long j);
    }

    /**
     * Carries only the network type as an int; getNet is the native call that fills it.
     */
    public static class NetworkConfig {
        public int networkType;

        public int getNetworkType() {
            return this.networkType;
        }
    }

    /**
     * Forwards a new network type to native code without storing it on the Java side.
     */
    public static class NetworkObserver {
        public native void onNetworkTypeChanged(int networkType);
    }

    public NetworkObserver networkObserver = new NetworkObserver();

    public native AccountConfig getAccountConfig();

    public native AppConfig getAppConfig();

    public native NetworkConfig getNet();

    /**
     * Receives the AppConfig built on the Java side, with its defaults unless the caller overrode
     * them.
     */
    public native void init(AppConfig appConfig);

    @Override
    public native void nativeDelete();

    @Override
    public native void nativeNew();

    /**
     * Returns the object created at class load and never constructs a new one.
     */
    public static ServiceConfig getInstance() {
        return instance;
    }

    /**
     * Instance field initializers, including both observers, run before this body, so the
     * observers already exist when nativeNew is called.
     */
    public ServiceConfig() {
        nativeNew();
    }

    public AccountObserver getAccountObserver() {
        return this.accountObserver;
    }

    public NetworkObserver getNetworkObserver() {
        return this.networkObserver;
    }
}
