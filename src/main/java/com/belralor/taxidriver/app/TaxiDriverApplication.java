/*
 * Starts and wires up the driver app process as a Tinker application delegate: it stores the real
 * Application in statics, pre-initializes analytics, then branches by process so the main process
 * sets up lifecycle tracking, the default host table and startup helpers while the IM process only
 * starts its IM manager. Heavy SDK setup (map and location, IM, DNS, host lists, analytics, push,
 * local databases) waits until the privacy agreement is accepted, either at launch or later
 * through onPrivacyGranted, with allLibInited keeping it to one run. Host lists and dynamic config
 * are refreshed at startup, when hosts change and from a ten-minute timer that is throttled to
 * five minutes. Static flags record push and voice readiness so the app-launched request is posted
 * once.
 */
package com.belralor.taxidriver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.baidu.fsg.api.BaiduRIM;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.location.entity.LocationOption;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.jupiter.HostType;
import com.evterix.tracker.TrackerConfig;
import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.library.http.dns.IMDnsManager;
import com.belralor.library.http.dns.RestDnsManager;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.activity.InitActivity;
import com.google.gson.reflect.TypeToken;
import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.network.NetworkConfig;
import app.map.ride.SctxManager;
import app.util.ClockManager;
import app.util2.PrivacyUtils;
import app.net.http.ApiUtils;
import app.util3.ChannelUtils;
import app.util3.NetworkUtils;
import app.util3.GsonUtils;
import app.util3.DnsWhitelistConfig;
import app.util3.DebugLog;
import app.ad.util.TrackEventUtils;
import app.ad.util.BatteryOptimizationHelper;
import app.ad.util.IntentFlags;
import app.ad.util.UriMappingRegistry;
import app.ad.util.BackgroundPermissionUtils;
import app.ad.util.CrashReporter;
import app.ad.util.SettingsIntentHelper;
import app.state.ApiConfigProvider;
import app.state.ActivityTracker;
import im.client.ImManager;
import app.booster.NamedTimer;
import phone.sdk.PhoneSdk;
import app.config.fetch.ConfigFetchListener;
import app.config.fetch.ConfigFetcher;
import app.config.dynamic.DynamicConfig;
import app.udid.DidaUuid;
import app.common.LocationSdk;
import app.callback.LogCallback;
import app.callback.EventListener;
import app.location.LocationProvider;
import app.im.aidl.DidaIMManager;
import app.tracker.TrackerFacade;
import app.tracker.LogStore;
import app.tracker.location.LocationSource;
import app.support.PermissionUtils;
import app.support.CrashHandler;
import app.config3.AppConfig;
import app.config3.HostListCache;
import app.config3.DebugSwitch;
import app.prefs.PrefStore;
import app.net.http.TimeSyncInterceptor;
import app.net.http.LaneSelectManager;
import app.net.http.ApiRequest;
import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.common2.AntiFraudHelper;
import app.push.PushManager;
import app.model.DefaultMessageListener;
import push.model.MessageEvent;
import app.driver.util.OrderMonitor;
import app.map.ride2.RideMapUtils;
import app.push2.PushHandler;
import app.db.message.MessageDb;
import app.track.check.EventCheckEngine;
import app.startup.StartupHelper;
import jupiter.http.HttpClient;
import jupiter.host.HostManager;
import jupiter.host.JupiterContext;
import jupiter.host.HostCallback;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.weishu.reflection.Reflection;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * The real Application is reached through getApplication(). The static fields are shared by the
 * whole process and most are only filled in onCreate, so static helpers that use mApplication need
 * onCreate to have run first.
 */
public class TaxiDriverApplication extends DefaultApplicationLike {

    /**
     * Becomes true once the privacy-gated init has run in this process; onPrivacyGranted checks it
     * so that init is not repeated.
     */
    public boolean allLibInited = false;
    /**
     * Created lazily by initIM and reused by later calls; stays null until initIM first runs,
     * which is why onExit and the host refresh check it for null.
     */
    public static ImManager manager;
    public static Application mApplication;
    public static TaxiDriverApplication instance;
    /**
     * Handed to LocationSdk as its network config in initMap.
     */
    public final NetworkConfig factory = new ApiConfigProvider();
    /**
     * Registered by setInitActivity; initSCTX calls initSctx on it when set and launches a new
     * InitActivity when it is null.
     */
    public static InitActivity initActivity;
    public static boolean needKillProcess;
    /**
     * Time in milliseconds of the last initSCTX run; 0 means it has never run, which lets the
     * first call through the ten-second debounce.
     */
    public static long timeStamp;
    /**
     * This flag and the next two are set by their setters; once all three are true,
     * tryToPostAppLaunched posts the launch request, and hasNotifiedAppLaunched keeps it to a
     * single post.
     */
    public static boolean isInnerPushConnected;
    public static boolean isOuterPushConnected;
    public static boolean isVoiceManagerInitialed;
    public static boolean hasNotifiedAppLaunched;
    /**
     * Flipped by the foreground and background callbacks; the tracker's location source reads it
     * to choose between a live and a cached fix.
     */
    public static boolean isBackgroundState;
    public static String im_route_psg_cid;

    /**
     * Written on the timer thread by ipCheckTask, hence volatile.
     */
    public volatile long lastTime = 0;
    /**
     * Scheduled in initIpConfig to fire every ten minutes. Only this task updates lastTime; direct
     * calls to getIpListAndConfigInfo do not reset the throttle.
     */
    public TimerTask ipCheckTask = new TimerTask() {
        @Override
        public void run() {
            long cur = System.currentTimeMillis();
            // Skips the refresh when the last run was under five minutes ago. Math.abs also skips
            // it when the clock has gone back by less than five minutes. On the first run lastTime
            // is 0, so the gap is huge and the refresh runs; at the 10- and 20-minute ticks the
            // gap is ten minutes, so both ticks run.
            if (Math.abs(cur - lastTime) < 5 * 60 * 1000 /*5分钟*/) {
                return;
            }
            lastTime = cur;
            getIpListAndConfigInfo();
        }
    };

    /**
     * initMap uses this to pick TYPE.TENCENT; only a subclass that overrides it to return false
     * would select TYPE.BAIDU.
     */
    public boolean useTencentMap() {
        return true;
    }

    /**
     * Passes the Tinker launch arguments unchanged to DefaultApplicationLike.
     */
    public TaxiDriverApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Dereferences mApplication, so calling this before onCreate throws a NullPointerException.
     */
    public static Context getContext() {
        return mApplication.getApplicationContext();
    }

    public static ImManager getIMServiceManager() {
        return manager;
    }

    public static TaxiDriverApplication getInstance() {
        return instance;
    }

    public static Application getmApplication() {
        return mApplication;
    }

    /**
     * Runs before onCreate. MultiDex is installed here so that classes in secondary dex files can
     * be loaded by all later startup code.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Reflection.unseal(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are assigned first because nearly every later step, including the static
        // helpers, reads mApplication or instance.
        mApplication = getApplication();
        instance = this;
        LiteApplication.init(getApplication(), this);

        // Only the analytics pre-init runs before consent; the full UMConfigure.init happens later
        // in initThirdParty.
        preInitThirdPartySDK();

        if (NetworkUtils.isMainProcess(getApplication())) {
            BaseApplication.context = mApplication;
            // The following steps run in the main process even before consent, so session config,
            // activity tracking and the default host table exist while the privacy dialog is
            // showing.
            UserSession.getInstance().setConfigProvider(DynamicConfig.getInstance());
            ActivityTracker.getInstance().registerLifecycle(getApplication());
            LaneSelectManager.getInstance().init(getContext());
            initJupiterConfig();
            StartupHelper.init(mApplication);
            // When no privacy prompt is needed, consent was already given, so main-process init
            // runs now; otherwise onPrivacyGranted runs it once the user agrees.
            if (!PrivacyUtils.shouldShowPrivacy(mApplication)) {
                privacyGrantedMainProcess();
            }
        } else if (NetworkUtils.isImProcess(mApplication)) {
            // The IM process only initializes its IM manager and skips the main-process setup.
            DidaIMManager.init(getApplication(), false, 2);
        }

        // This check runs in every process, but privacyGrantedAllProcess itself only acts in the
        // main or push process.
        if (!PrivacyUtils.shouldShowPrivacy(mApplication)) {
            privacyGrantedAllProcess();
            // Set after the init so a later onPrivacyGranted in this process finds it true and
            // does not run the init again.
            allLibInited = true;
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the trim level as a string; no memory is released here.
        DebugLog.logVerbose(level + "");
    }

    public static void finishAllActivityAndExit() {
        LiteApplication.exitApp();
    }

    public static void setInitActivity(InitActivity initActivity) {
        TaxiDriverApplication.initActivity = initActivity;
    }

    /**
     * True when LiteApplication still holds an activity of the HomeActivity class.
     */
    public boolean isMainActivityAlive() {
        DebugLog.logVerbose("method isMainActivityAlive has been invoke");
        return LiteApplication.hasActivityOfClass(HomeActivity.class);
    }

    public void startHomeActivity() {
        DebugLog.logVerbose("method startHomeActivity has been invoke");

        Intent intent = new Intent(mApplication, HomeActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        mApplication.startActivity(intent);
    }

    /**
     * Returns the provider's last known fix, or null when there has been none yet.
     */
    private LatLng getCacheLocation() {
        System.out.println("taxi_tag,获取缓存位置");
        DDLocation location = LocationProvider
                .getInstance().getLastLocation();
        if (location != null) {
            return location.getLatLng();
        }

        return null;
    }

    /**
     * Does nothing for a null class or before onCreate. SINGLE_TOP reuses an instance that is
     * already on top instead of stacking a duplicate.
     */
    public static void startActivity(Class clazz) {
        if (clazz == null || mApplication == null) {
            return;
        }

        Intent intent = new Intent(mApplication, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        if (mApplication == null || intent == null) {
            return;
        }
        // Leaves the decision about the new-task flag to IntentFlags, unlike the Class overload,
        // which always adds it.
        IntentFlags.addNewTaskFlag(intent, mApplication);
        mApplication.startActivity(intent);
    }

    /**
     * Brings the app forward by relaunching the class of the current top activity with SINGLE_TOP
     * and NEW_TASK; does nothing when no activity is tracked.
     */
    public static void startTopActivity() {
        Activity topActivity = LiteApplication.getTopActivity();
        if (topActivity != null) {
            startActivity(topActivity.getClass());
        }
    }

    public static void stopLocation() {
        LocationProvider.getInstance().stop();
    }

    private void trackAppWakeUp() {
        // 记录当前进程启动
        TrackEventUtils.onEvent(mApplication, "sjd_wakeup");
        TrackEventUtils.onHarleyTEvent("T_sjd_wakeup");
        HashMap<String, Object> params = new HashMap<>();
        // The payload is the Base64 of the certificate fingerprint string from getsInfo; if the
        // lookup failed, that string is empty and so is the encoded value.
        params.put("start", Base64.encodeToString(getsInfo(getApplication()).getBytes(), Base64.DEFAULT));
        TrackEventUtils.onEvent(getContext(), "sjd_wakeup_vy", params);
    }

    /**
     * Builds an uppercase, colon-separated SHA-1 fingerprint of the first signing certificate. For
     * a 20-byte digest, each byte becomes two hex digits followed by ':', giving 60 characters
     * that end in a colon. If the package or the algorithm cannot be found, it returns "".
     */
    private String getsInfo(Context context) {
        PackageInfo packageInfo;
        String sInfo = "";
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                // The 0xFF mask stops a negative byte from sign-extending: byte -1 becomes "FF"
                // instead of "ffffffff". A byte such as 0x0A gives "A", which the next line pads
                // to "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            sInfo = hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sInfo;
    }

    private void initHollySDK() {
        PhoneSdk.init(getApplication());
    }

    /**
     * Brings the IM connection up step by step and skips any step that is already satisfied, so it
     * can be called on every foreground. callChain records the steps taken as digits, with the
     * results of bindImService and connect appended. On a first call with a full session it reads
     * "0", "1"+bind result, "2", "3", "4", "5", "6"+connect result.
     */
    public static void initIM(String sourceFrom) {
        Map<String, Object> params = new HashMap<>();
        params.put("sourceFrom", sourceFrom);
        String callChain = "";
        if (manager == null) {
            callChain = callChain + "0";
            manager = new ImManager(mApplication);
        }
        if (manager.isDisconnected()) {
            callChain = callChain + "1";
            callChain = callChain + manager.bindImService();
        }
        // Config, base URL and user binding are only pushed while the manager reports an invalid
        // config; later calls on a configured manager go straight to the connection check.
        if (!manager.isConfigValid()) {
            callChain = callChain + "2";
            CommonConfigEntity commonConfigEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
            if (commonConfigEntity != null && commonConfigEntity.im_config != null) {
                callChain = callChain + "3";
                manager.updateConfig(commonConfigEntity.im_config);
            }
            // The IM host comes from HostManager, so this needs initIpConfig to have initialized
            // it; otherwise an empty host leaves the base URL unchanged.
            String im_host = HostManager.getInstance().getHostUrl(HostType.IM);
            if (!TextUtils.isEmpty(im_host)) {
                callChain = callChain + "4";
                manager.setBaseUrl(im_host);
            }
            String cid = UserSession.getInstance().getCid();
            String token = UserSession.getInstance().getAccessToken();
            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(token)) {
                callChain = callChain + "5";
                manager.bindUser(UserSession.getInstance().getCid(), UserSession.getInstance().getAccessToken());
            }
        }
        if (!manager.isConnected()) {
            callChain = callChain + "6";
            callChain = callChain + manager.connect();
        }
        params.put("callChain", callChain);
        // The step trail is uploaded on every call, even when no step ran and callChain is empty.
        TrackEventUtils.onEvent(getContext(), "sjd_socket", params);
    }

    /**
     * Called from privacyGrantedMainProcess after the IM setup. The log store is initialized first
     * so that the later SDKs have somewhere to log.
     */
    private void initThirdParty() {
        LogStore.initAndUpload(mApplication, false, mApplication.getCacheDir().getPath(), "taxi");
        UMConfigure.init(mApplication, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(false);
        CrashReporter.initCrashReporting();
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);//自己手动管理页面
        // Uncaught exceptions are left to CrashReporter and CrashHandler rather than to the
        // analytics SDK.
        MobclickAgent.setCatchUncaughtExceptions(false);//禁用捕获异常
        //配置微信AppKey
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.belralor.taxidriver.provier");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setSinaFileProvider("com.belralor.taxidriver.provier");
        // Tracker setup is wrapped on its own so that a failure there still lets LitePal, the
        // message database and the remaining SDKs initialize.
        try {
            TrackerConfig trackerConfig = new TrackerConfig();
            trackerConfig.setUserId(UserSession.getInstance().getCid());
            trackerConfig.setVersion(AppConfig.getUserToken());
            trackerConfig.setAppKey(DynamicConfig.getInstance().getConfName());
            trackerConfig.putEnvInfo(ApiUtils.buildEnvInfo());
            // Gives the tracker a live fix only when passive location is enabled and the provider
            // is paused or the app is in the foreground, and only if a live fix exists; every
            // other case falls back to the cached last location. Example: passive enabled, app in
            // background, provider not paused, so the cached fix is used.
            TrackerFacade.initWithConfig(mApplication, trackerConfig, AppConfig.isNotOnline(), new LocationSource() {
                @Override
                public LatLng getLocation() {
                    if (LocationProvider.getInstance().isPassiveEnabled()) {
                        if (LocationProvider.getInstance().isPaused() || !isBackgroundState) {
                            if (LocationProvider.getInstance().getLocation() != null) {
                                DDLocation location = LocationProvider.getInstance().getLocation();
                                System.out.println("taxi_tag,获取实时位置");
                                return location.getLatLng();
                            } else {
                                return getCacheLocation();
                            }
                        } else {
                            return getCacheLocation();
                        }
                    } else {
                        return getCacheLocation();
                    }
                }

                @Override
                public boolean hasPermission(String permission) {
                    return false;
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LitePal has to be initialized before MessageDb opens its database on the next lines.
        LitePal.initialize(mApplication);
        if (UserSession.getInstance().hasCid()) {
            // Each account gets its own message store file named after its cid plus ".db"; without
            // a cid no database is opened.
            MessageDb.getInstance().initDatabase(UserSession.getInstance().getCid() + ".db");
            // Empty notices are only pruned when the database reports the current version.
            if (MessageDb.getInstance().isVersionCurrent()) {
                MessageDb.getInstance().deleteEmptyNotices();
            }
        }
        HashMap<String, Object> option = new HashMap<>();
        // 设置RIM服务的AppId
        String rimId = "YOUR_BAIDU_RIM_ID";
        option.put("rimid", rimId);
        BaiduRIM.getInstance().initRIM(mApplication, option);
        AntiFraudHelper.initAntiFraud(mApplication, true);//设置反诈工具
        UriMappingRegistry.getInstance().init();
        initHollySDK();
    }

    private void trackFloatPermissionStatus() {
        Map<String, Object> values = new HashMap<>();
        values.put("is_open", SettingsIntentHelper.hasOverlayPermission(getContext(), getContext().getPackageName()) ? 1 : 0);
        TrackEventUtils.onEvent(getContext(), "sjd_system_overlay_window_permission_status", values);
    }

    private void trackIgnoreBatteryOptimizationsStatus() {
        Map<String, Object> values = new HashMap<>();
        values.put("is_open", BatteryOptimizationHelper.isIgnoringBatteryOptimizations(getContext()) ? 1 : 0);
        TrackEventUtils.onEvent(getContext(), "sjd_ignore_battery_optimizations_status", values);
    }

    private void trackPopPageFromBackgroundPermissionStatus() {
        Map<String, Object> values = new HashMap<>();
        values.put("is_open", BackgroundPermissionUtils.isBackgroundAllowed(getContext()) ? 1 : 0);
        TrackEventUtils.onEvent(getContext(), "sjd_pop_page_from_background_permission_status", values);
    }

    /**
     * Sends the three permission-status events with is_open as 1 or 0. Any exception is swallowed
     * so startup goes on, but it also skips the events after the one that failed.
     */
    private void trackEvent() {
        try {
            trackIgnoreBatteryOptimizationsStatus();
            trackPopPageFromBackgroundPermissionStatus();
            trackFloatPermissionStatus();
        } catch (Exception ignore) {
        }
    }

    /**
     * Resets ride-map state, stops order monitoring and clears the session, then resets the IM
     * connection. The IM manager is dereferenced directly, so initIM must have run before this is
     * called.
     */
    public static void loginOut() {
        RideMapUtils.refreshSctx();
        OrderMonitor.setMonitoring(false);
        UserSession.getInstance().logout();
        getIMServiceManager().resetConnection();
    }

    public static boolean isBackgroundState() {
        return isBackgroundState;
    }

    public void getIpListAndConfigInfo() {
        getIpListAndConfigInfo(null);
    }

    /**
     * Saves the agreement time as a 14-digit yyyyMMddHHmmss string, then runs the gated init once.
     * The check and set on allLibInited stop a second tap from initializing twice. It needs
     * instance, which onCreate sets.
     */
    public static void onPrivacyGranted() {
        PrivacyUtils.saveAgreementDate(getmApplication(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()));
        TaxiDriverApplication application = TaxiDriverApplication.getInstance();
        if (!application.allLibInited) {
            application.allLibInited = true;
            application.privacyGrantedMainProcess();
            application.privacyGrantedAllProcess();
        }
    }

    /**
     * Push is set up only in the main or push process. Registration of the outer push channel
     * marks it connected, which may trigger the app-launched request.
     */
    public void privacyGrantedAllProcess() {
        // 集成推送
        if (NetworkUtils.isMainProcess(mApplication)
                || NetworkUtils.isPushProcess(mApplication)) {
            PushManager.getInstance().init(mApplication, new DefaultMessageListener() {
                @Override
                public void onRegistered(MessageEvent event) {
                    super.onRegistered(event);
                    setIsOuterPushConnected();
                }
            });
        }
    }

    /**
     * Order matters here. initIpConfig initializes HostManager before initIM reads the IM host
     * from it, and initThirdParty opens the per-user database after the session lib is set up in
     * initDidaLib.
     */
    public void privacyGrantedMainProcess() {
        //注册程序前后台回调
        LiteApplication.getInstance().addListener(new LiteApplication.AppStateListener() {

            @Override
            public void onForeground() {
                // Every return to the foreground calls initIM again; steps that are already done
                // are skipped inside it.
                isBackgroundState = false;
                initIM("Application.onFront");
            }

            @Override
            public void onBackground() {
                isBackgroundState = true;
            }

            @Override
            public void onExit() {
                if (manager != null) {
                    manager.enableConnectFlag();
                }
            }
        });
        // Sets the process-wide default night mode from the session's hasFullAccess result: dark
        // when true, light otherwise.
        if (UserSession.getInstance().hasFullAccess()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        initDidaLib();
        // The device id must be initialized before initMap, because the navigation config reads
        // its udid.
        DidaUuid.getInstance().initStrict(mApplication, "com.belralor.taxidriver", false);
        DidaUuid.Flags flags = new DidaUuid.Flags();
        flags.setLogEnabled(true);
        flags.setCacheEnabled(true);
        flags.setSyncEnabled(true);
        flags.setVerbose(false);
        DidaUuid.getInstance().setFlags(flags);
        // 集成地图 (after DidaUuid, whose udid is the navigation SDK's device id)
        initMap();

        initIpConfig();
        initDns();
        initIM("Application.init");
        initThirdParty();
        //追踪应用唤醒
        trackAppWakeUp();

        // Receives the client/server clock difference reported by TimeSyncInterceptor.
        TimeSyncInterceptor.setListener(new TimeSyncInterceptor.TimeSyncListener() {
            @Override
            public void onTimeDiff(final int timeDiff, final String date, final long timeDate, final int requestSlowStandard) {
                // The difference is stored synchronously so ClockManager corrects times right
                // away; only the tracking upload is handed to the executor, keeping the
                // interceptor's thread free.
                ClockManager.getInstance().setTimeDiff(timeDiff);
                try {
                    ExecutorHelper.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap<String, Object> param = new HashMap<>();
                                param.put("time_diff", timeDiff);
                                param.put("date", date);
                                param.put("time_date", timeDate);
                                param.put("request_slow_standard", requestSlowStandard);
                                TrackEventUtils.onEvent(getContext(), "sjd_time_diff_server_change", param);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //追踪事件部分
        trackEvent();
    }

    private void initIpConfig() {
        // A saved "sp_env" preference overrides the built-in environment and falls back to it when
        // unset, so HostManager below is initialized with the chosen environment.
        AppConfig.setEnvironment(PrefStore.getInstance().getString3("sp_env", AppConfig.getEnvironment()));
        EventCheckEngine.getInstance().startFetch();
        HostManager.getInstance().init(getApplication(), "taxi", AppConfig.getEnvironment(), new HttpClient.HeaderProvider() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("User-Agent", ApiUtils.buildUserAgent(""));
                headers.put("ddcinfo", ApiUtils.buildDeviceInfo());

                return headers;
            }
        }, new HttpClient.HostTypeListener() {
            @Override
            public void onHostsUpdated(HostType type) {
                // Refreshes only when the last successful save is over 60 seconds old. Example: a
                // save 30 s ago skips the refresh, one 90 s ago allows it. A timestamp of 0,
                // meaning never saved, always allows it.
                long ts = PrefStore.getInstance().getLong3("sp_ip_update_time", 0);
                if (System.currentTimeMillis() - ts > 60 * 1000) {
                    getIpListAndConfigInfo();
                }
            }
        });

        // Cached hosts are loaded before the network fetch so requests have hosts while the fetch
        // is pending.
        HostListCache.loadHostCache();
        getIpListAndConfigInfo();

        Timer timer = new NamedTimer("\u200bcom.belralor.taxidriver.app.TaxiDriverApplication");
        try {
            // The first run is after ten minutes, then every ten minutes. A TimerTask can only be
            // scheduled once, so a second call here would throw IllegalStateException, which is
            // swallowed.
            timer.schedule(ipCheckTask, 10 * 60 * 1000, 10 * 60 * 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Seeds the default host for each host type before any host list is fetched; online builds and
     * non-online builds use different HARLEYT and IM hosts.
     */
    private void initJupiterConfig() {
        JupiterContext ctx = JupiterContext.getInstance();
        ctx.setApplication(getApplication());
        ctx.putHost(HostType.REST, AppConfig.capisHost);
        ctx.putHost(HostType.H5, AppConfig.webHost);
        ctx.putHost(HostType.PLUTO, AppConfig.emptyHost);
        ctx.putHost(HostType.CLOUDFS, AppConfig.cloudFsHost);
        if (AppConfig.isOnline()) {
            ctx.putHost(HostType.HARLEYT, AppConfig.harleyHost);
            ctx.putHost(HostType.IM, AppConfig.imHost);
        } else {
            ctx.putHost(HostType.HARLEYT, AppConfig.harleyEcsHost);
            ctx.putHost(HostType.IM, AppConfig.imHostBackup);
        }
    }

    private void preInitThirdPartySDK() {
        UMConfigure.preInit(mApplication, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannelName());
    }

    /**
     * Only called after consent, which is why both map privacy flags are passed as true. Only
     * RemoteException is caught, and the city code below is applied even when that exception was
     * thrown.
     */
    private void initMap() {
        try {
            TencentMapInitializer.setAgreePrivacy(mApplication, true);
            NavigatorZygote.with(mApplication).init(NavigatorConfig.builder().setUserAgreedPrivacy(true)
                    .setDeviceId(DidaUuid.getInstance().getUdid()).experiment()
                    .setUseSharedMap(false).build());
            LocationSdk.getInstance().setDebugMode(true);
            LocationSdk.getInstance().setLocationMode(0);
            LocationSdk.getInstance().setNetworkConfig(factory);
            LocationSdk.getInstance().setMapType(useTencentMap() ? TYPE.TENCENT : TYPE.BAIDU);
            LocationSdk.getInstance().setTrackingEnabled(true);
            /* 设置事件监听器 */
            LocationSdk.getInstance().setEventListener(new EventListener() {
                @Override
                public void onEvent(String event, Map<String, Object> data) {
                    DebugLog.logVerbose(event + "\n" + data.toString());
                    TrackEventUtils.onEvent(mApplication, event, data);
                    if (!TextUtils.isEmpty(event)) {
                        if (event.equals("sjd_czc_sctx_start")) {
                            TrackEventUtils.onHarleyTEvent("T_sjd_czc_sctx_start", data);
                        } else if (event.equals("sjd_czc_sctx_finish")) {
                            TrackEventUtils.onHarleyTEvent("T_sjd_czc_sctx_finish", data);
                        }
                    }
                }
            });

            // The cache alive time is 60 × 60 × 1000 = 3,600,000 ms, one hour.
            LocationOption.Builder builder = LocationOption.newBuild(4).setNeedGDProvider(true).setNeedAddress(false)
                    .setNeedSensor(false).setLocationServiceType(LocationSdk.getInstance().getMapType())
                    .setCacheAliveTime(60 * 60 * 1000);
            // 定位库初始化
            LocationSdk.getInstance().initWithOption(mApplication, new LogCallback() {
                @Override
                public void onSourceLog(LogSource source, String log) {
                    // Log lines from the LOC source go to the position log; lines from any other
                    // source go to the map log.
                    if (source == LogSource.LOC) {
                        // 定位Log
                        LogStore.logPos(log);
                    } else {
                        LogStore.logMap(log);
                    }
                }

                @Override
                public void onInfo(String info) {
                    DebugLog.logVerbose(info);
                    LogStore.logMap(info);
                }

                @Override
                public void onWarn(String msg) {
                    DebugLog.logVerbose(msg);
                }

                @Override
                public void onError(String errorInfo) {
                    DebugLog.logCallerError(errorInfo);
                    LogStore.logMap(errorInfo);
                }
            }, true, builder.build());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The map target value from dynamic config is used as the SDK's city code.
        String mapCityCode = DynamicConfig.getInstance().getDynamicConfig().getTaxi_MapKey_Target_Android_Tencent();
        LocationSdk.getInstance().setCityCode(mapCityCode);
    }

    /**
     * Registers the IM and REST host whitelists with their DNS managers; the same lists are passed
     * to clearCache after each host refresh.
     */
    public void initDns() {
        IMDnsManager.Companion.getInstanceLazy().init(mApplication, DnsWhitelistConfig.INSTANCE.getImHosts());
        RestDnsManager.Companion.getInstanceLazy().init(mApplication, DnsWhitelistConfig.INSTANCE.getRestHosts());
    }

    public void initDidaLib() {
        //注册异常拦截器
        CrashHandler.getInstance().init(mApplication);
        DebugSwitch.setDebugEnabled(false);

        AppConfig.setSession("4.19.0", "com.belralor.taxidriver", 1772766268774L, false);

        PushHandler.registerPushCallbacks();
    }

    /**
     * Sends cid and the current config name and signature. On success it saves the new name and
     * signature, hands the payloads to DynamicConfig and then to the callback, if there is one.
     * Failures are ignored, so the existing config stays in use.
     */
    public void updateConfig(final ConfigCallback callback) {
        HashMap<String, String> event = new HashMap<>();
        event.put("cid", UserSession.getInstance().getCid());
        event.put("configName", DynamicConfig.getInstance().getConfName());
        event.put("configSign", DynamicConfig.getInstance().getConfSign());
        ConfigFetcher.getInstance().fetch(event, new ConfigFetchListener() {
            @Override
            public void onSuccess(String result, String dynamicConfig, String dynamicText, String dynamicImage, String dynamicUrl, String dynamicHarley, String confName, String confSign) {
                HostListCache.saveAppUniConfig(confName, confSign);
                DynamicConfig.getInstance().onConfigChanged(confName, confSign, "", result, dynamicConfig, dynamicText, dynamicImage, dynamicUrl, dynamicHarley);
                if (callback != null) {
                    callback.onConfigLoaded(DynamicConfig.getInstance().getConfig());
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * The host fetch is asynchronous and updateConfig is called right after it starts without
     * waiting for it, so the two requests run independently. The listener hears the outcome first,
     * and a failed fetch stops there.
     */
    public void getIpListAndConfigInfo(final HostListCache.Listener listener) {
        HostManager.getInstance().fetchHosts(new HostCallback() {
            @Override
            public void onResult(boolean success, JSONArray data) {
                if (listener != null) {
                    if (success) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
                if (!success) {
                    return;
                }
                if (null != data) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic List<HashMap<String,
                        // Object>> type that erasure would otherwise lose, so Gson builds maps
                        // instead of raw objects.
                        Type listType = new TypeToken<List<HashMap<String, Object>>>() {
                        }.getType();
                        List<HashMap<String, Object>> hostArray = GsonUtils.getGson().fromJson(data.toString(), listType);
                        HostListCache.saveHostCache(hostArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The DNS caches for both whitelists are cleared so later lookups resolve against
                // the newly fetched hosts.
                IMDnsManager.Companion.getInstanceLazy().clearCache(DnsWhitelistConfig.INSTANCE.getImHosts());
                RestDnsManager.Companion.getInstanceLazy().clearCache(DnsWhitelistConfig.INSTANCE.getRestHosts());

                // The timestamp is written on every successful fetch, even when data is null;
                // onHostsUpdated reads it for its 60-second throttle.
                PrefStore.getInstance().putLong3("sp_ip_update_time", System.currentTimeMillis());

                if (manager != null) {
                    manager.setBaseUrl(HostManager.getInstance().getHostUrl(HostType.IM));
                }

                // The PLUTO host list is handed to the tracker as tags only when it is non-empty.
                List<String> tags = HostManager.getInstance().getHostList(HostType.PLUTO);
                if (tags != null && tags.size() > 0) {
                    TrackerFacade.setTags(tags);
                }
            }
        });

        updateConfig(null);
    }


    /**
     * Posts "taxi/driver/openAppClient" once inner push, outer push and voice are all ready.
     * Example: inner push and voice are done, outer is pending, so nothing is sent; when outer
     * registers, its setter calls this again and the post goes out. The flag is set before the
     * request, so it is never retried.
     */
    public static void tryToPostAppLaunched() {
        //如果已经发过RPC，则退出
        if (hasNotifiedAppLaunched) {
            return;
        }
        //事件推送流程都已初始化后 && 语音初始化完成 ，则发送配置的RPC
        if (isInnerPushConnected && isOuterPushConnected && isVoiceManagerInitialed) {
            hasNotifiedAppLaunched = true;
            ApiRequest.create("taxi/driver/openAppClient")
                    .post(null);
        }
    }

    public static void setIsInnerPushConnected() {
        isInnerPushConnected = true;
        tryToPostAppLaunched();
    }

    private void setIsOuterPushConnected() {
        isOuterPushConnected = true;
        tryToPostAppLaunched();
    }

    public void setIsVoiceManagerInitialed() {
        isVoiceManagerInitialed = true;
        tryToPostAppLaunched();
    }

    public interface ConfigCallback {

        void onConfigLoaded(CommonConfigEntity commonConfig);

    }

    /**
     * Does nothing in SctxManager night mode on Android M and above. Unless force is true, calls
     * within ten seconds are debounced: a run at t=0 s, a skip at t=4 s, a run at t=12 s. It then
     * either launches InitActivity with NEW_TASK, using mApplication when context is null, or
     * calls initSctx on the registered InitActivity. Below M the night-mode check is skipped.
     */
    public static void initSCTX(Context context, boolean force) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SctxManager.getInstance().isNightMode()) {
                return;
            }

            if (!force) {
                if (timeStamp != 0 && System.currentTimeMillis() - timeStamp < 10 * 1000) {
                    return;
                }
            }
            timeStamp = System.currentTimeMillis();
            if (initActivity == null) {
                Context c = context != null ? context : mApplication;
                Intent intent = new Intent(c, InitActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
            } else {
                initActivity.initSctx();
            }
        } else {
            if (!force) {
                if (timeStamp != 0 && System.currentTimeMillis() - timeStamp < 10 * 1000) {
                    return;
                }
            }
            timeStamp = System.currentTimeMillis();
            if (initActivity == null) {
                Context c = context != null ? context : mApplication;
                Intent intent = new Intent(c, InitActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
            } else {
                initActivity.initSctx();
            }
        }
    }

    /**
     * Only acts after privacy consent and with fine-location permission. It forces initSCTX past
     * its debounce, starts the provider if it has not started yet, and resumes it on every call.
     */
    public static void initAndStartLocation() {
        if (PrivacyUtils.shouldShowPrivacy(mApplication)) {
            return;
        }
        if (!PermissionUtils.hasPermissionFlags(mApplication, PermissionUtils.PermissionFlags.FINE_LOCATION)) {
            return;
        }
        initSCTX(mApplication, true);
        if (!LocationProvider.isStarted()) {
            LocationProvider.getInstance().startLocation();
        }
        LocationProvider.getInstance().resume();
    }

}
