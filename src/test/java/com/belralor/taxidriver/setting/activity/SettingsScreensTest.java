package com.belralor.taxidriver.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.FakeApplication;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import com.evterix.dordetec.location.entity.LocationOption;
import com.evterix.dordetec.map.model.TYPE;
import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.LocationSdk;
import app.config3.HostListCache;
import app.prefs.PrefStore;
import im.client.ImManager;
import app.location.LocationProvider;
import app.tracker.LogStore;
import app.util3.FileUtils2;
import com.belralor.taxidriver.setting.service.DownloadService;
import server.AccountWalletRoutes;
import server.MapWebRoutes;
import server.Reply;
import server.ServerState;
import server.SettingsLoginRoutes;
import server.SignedInDriver;
import server.StubServer;

/** The settings hub and its screens: function, map and nav, SCTX, location, about and update, environment check, developer, JSON, logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreensTest {
    static StubServer server;
    Application app;
    ServerState.Driver driver;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        driver = SignedInDriver.signIn(server, app, "孙师傅");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 5000);
    }

    static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out; requests: " + server.requests().stream().map(r -> r.method + " " + r.path).collect(java.util.stream.Collectors.toList())
                + ", unhandled: " + server.unhandled(), ok);
    }

    Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    <T extends Activity> T open(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Intent checkVersion(AboutActivity about, String version, String minVersion) throws Exception {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("version", version);
        answer.put("minversion", minVersion);
        answer.put("size", "30M");
        answer.put("download", server.baseUrl() + "download/taxi.apk");
        answer.put("description", "修复问题");
        server.state.data.put(SettingsLoginRoutes.VERSION_KEY, answer);
        about.checkUpdate.performClick();
        Intent[] seen = new Intent[1];
        await(() -> (seen[0] = next()) != null);
        assertEquals(UpdateVersionActivity.class.getName(), seen[0].getComponent().getClassName());
        return seen[0];
    }

    @Test
    public void settingsOpenFunctionsAboutAndTheUpdate() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_function).performClick();
        FunctionSettingsActivity functions = open(FunctionSettingsActivity.class);
        functions.findViewById(R.id.ll_day_and_night).performClick();
        open(DayAndNightActivity.class);

        settings.findViewById(R.id.setting_about).performClick();
        AboutActivity about = open(AboutActivity.class);
        // a newer minimum version forces the update: no cancel
        UpdateVersionActivity forced = Robolectric.buildActivity(UpdateVersionActivity.class, checkVersion(about, "9.0.0", "9.0.0")).setup().get();
        assertEquals(View.GONE, forced.cancelButton.getVisibility());
        assertEquals("立即更新", forced.confirmButton.getText().toString());
        Thread.sleep(1100); // the check button ignores a tap within a second of the last (ThrottledClickListener)
        UpdateVersionActivity optional = Robolectric.buildActivity(UpdateVersionActivity.class, checkVersion(about, "9.0.0", "1.0.0")).setup().get();
        assertEquals(View.VISIBLE, optional.cancelButton.getVisibility());
        assertTrue(optional.infoText.getText().toString().contains("V9.0.0"));

        // the fifth tap on the WeChat row shows the system log entry
        for (int i = 0; i < 5; i++) {
            about.weChatOfficialLl.performClick();
        }
        assertEquals(View.VISIBLE, about.sysLog.getVisibility());
    }

    @Test
    public void aNewerFourPartVersionIsOffered() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_about).performClick();
        Intent update = checkVersion(open(AboutActivity.class), "4.19.0.1", "1.0.0");
        UpdateVersionActivity page = Robolectric.buildActivity(UpdateVersionActivity.class, update).setup().get();
        assertEquals(View.VISIBLE, page.cancelButton.getVisibility());
    }

    @Test
    public void logsListTheFilesOfATypeAndShowTheLines() throws Exception {
        LogStore.init(app, app.getFilesDir().getAbsolutePath(), "taxi");
        File dir = new File(LogStore.getTypeDir(LogStore.TYPE_MAP));
        dir.mkdirs();
        String name = LogStore.getFilePrefix(LogStore.TYPE_MAP) + "_20261218.log";
        Files.write(new File(dir, name).toPath(), "路线规划\n到达上车点\n".getBytes(StandardCharsets.UTF_8));

        LogTypeActivity types = Robolectric.buildActivity(LogTypeActivity.class).setup().get();
        types.findViewById(R.id.tv_map_log).performClick();
        LogFileListActivity files = open(LogFileListActivity.class);
        assertEquals(1, files.fileList.getAdapter().getItemCount());
        files.onFileSelected(name);
        LogActivity log = open(LogActivity.class);
        log.onWindowFocusChanged(true);
        await(() -> log.logList.getAdapter() != null && log.logList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void otherSettingScreensStart() throws Exception {
        MapAndNavActivity nav = Robolectric.buildActivity(MapAndNavActivity.class,
                new Intent(app, MapAndNavActivity.class).putExtra(MapAndNavActivity.EXTRA_SELECT_NAV, MapAndNavActivity.NAV_GAODE)).setup().get();
        assertEquals(View.VISIBLE, nav.gaodeCheckIcon.getVisibility());
        nav.baiduNav.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(nav).getResultCode());
        assertEquals(MapAndNavActivity.NAV_BAIDU, shadowOf(nav).getResultIntent().getIntExtra(MapAndNavActivity.EXTRA_SELECT_NAV, 0));

        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        developer.sctxSettingsText.performClick();
        open(SCTXSettingActivity.class);

        JsonViewActivity.start(developer, "{\"city\":\"北京\"}");
        assertFalse(open(JsonViewActivity.class).isFinishing());
        assertFalse(Robolectric.buildActivity(MonitorEnvironmentCheckActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(LocationProvideActivity.class).setup().get().isFinishing());
    }

    /** The device's GPS fix, as the location provider the app starts gets it. */
    void gpsFix(double lat, double lng) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        LocationSdk.getInstance().setMapType(TYPE.TENCENT);
        LocationSdk.getInstance().initWithOption(app, null, true, LocationOption.newBuild(4).setLocationServiceType(TYPE.TENCENT).build());
        LocationProvider.getInstance().startLocation();
        simulateFix(lat, lng);
    }

    void simulateFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void environmentCheckAndSctxSettingsShowWhereTheFixIs() throws Exception {
        TaxiDriverApplication.manager = new ImManager(app); // as the app's start makes it
        gpsFix(31.2284, 121.4782); // WGS-84; the fix in GCJ-02 lies by 人民广场
        // no place known yet: the row reports that the position was not found
        MonitorEnvironmentCheckActivity failed = Robolectric.buildActivity(MonitorEnvironmentCheckActivity.class).setup().get();
        failed.findViewById(R.id.tv_one_key).performClick();
        await(() -> shows(failed.getWindow().getDecorView(), "无法获取您的位置，请检测GPS开关和网络连接"), 15000); // after the network check's ping (up to 3 s)

        MapWebRoutes.addPlace(server, "人民广场", "上海市黄浦区人民大道120号", "人民大道", "上海市", "310000", 31.2300, 121.4740);
        MapWebRoutes.addPlace(server, "浦东机场", "上海市浦东新区启航路900号", "启航路", "上海市", "310000", 31.1443, 121.8083);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the next fix, a second or more later
        simulateFix(31.2284, 121.4782);
        await(() -> LocationProvider.getInstance().getLocation() != null && "人民大道".equals(LocationProvider.getInstance().getLocation().street));
        MonitorEnvironmentCheckActivity check = Robolectric.buildActivity(MonitorEnvironmentCheckActivity.class).setup().get();
        check.findViewById(R.id.tv_one_key).performClick();
        await(() -> shows(check.getWindow().getDecorView(), "定位：上海市黄浦区人民大道120号"), 15000);

        SCTXSettingActivity sctx = Robolectric.buildActivity(SCTXSettingActivity.class).setup().get();
        assertTrue(sctx.mapInfoView.getText().toString().contains("当前位置:人民大道"));
    }

    /** The system's fix (LocationProvider.getGpsLocation) has no street: SCTX settings open with it too. */
    @Test
    public void sctxSettingsOpenWithTheSystemsFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationSdk.getInstance().initWithOption(app, null, true, LocationOption.newBuild(4).setLocationServiceType(TYPE.TENCENT).build());
        simulateFix(39.904, 116.420); // the system's last known fix
        LocationProvider.getInstance().onPosition(2, LocationProvider.getInstance().getGpsLocation());
        SCTXSettingActivity sctx = Robolectric.buildActivity(SCTXSettingActivity.class).setup().get();
        assertTrue(sctx.mapInfoView.getText().toString().contains("当前位置:百度没有短地址"));
    }

    @Test
    public void environmentCheckAccountRowFollowsTheDriversState() throws Exception {
        TaxiDriverApplication.manager = new ImManager(app); // as the app's start makes it
        MonitorEnvironmentCheckActivity check = Robolectric.buildActivity(MonitorEnvironmentCheckActivity.class).setup().get();
        ViewGroup bar = check.findViewById(R.id.common_tool_bar); // the title is light on the page's dark bar
        int titleColor = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View c = bar.getChildAt(i);
            if (c instanceof TextView && ((TextView) c).getText().toString().equals("听单环境检测")) titleColor = ((TextView) c).getCurrentTextColor();
        }
        assertEquals(0xFFFFFFFF, titleColor);
        assertTrue(bar.findViewById(R.id.ib_navigation) instanceof ImageButton); // the bar's back button, by its id
        MonitorOrderCheckLayout account = check.checkLayouts.get(3);
        check.findViewById(R.id.tv_one_key).performClick();
        await(() -> check.currentIndex >= check.checkLayouts.size(), 20000);
        assertEquals("账号状态：异常", account.titleView.getText().toString());
        assertEquals("您还没有通过认证", account.stateView.getText().toString());

        // certified but owing money, then paid: pull to refresh each time, as the failed check offers
        driver.extra.put("certify_state", 3);
        AccountWalletRoutes.wallet(driver).put("debt", 500);
        check.onRefresh();
        await(() -> check.currentIndex >= check.checkLayouts.size(), 20000);
        assertEquals("您的账户存在欠款，需要完成支付后才能继续接单", account.stateView.getText().toString());
        AccountWalletRoutes.wallet(driver).put("debt", 0);
        check.onRefresh();
        await(() -> check.currentIndex >= check.checkLayouts.size(), 20000);
        assertEquals("账号状态", account.titleView.getText().toString());
        assertEquals("正常", account.stateView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("each row reported once", check.checkLayouts.size(), check.currentIndex);
    }

    @Test
    public void systemPermissionRowOpensItsPage() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView row = settings.findViewById(R.id.system_permission_settings);
        assertEquals("系统权限设置", row.getText().toString());
        row.performClick();
        Intent opened = next();
        assertTrue(String.valueOf(opened), opened != null && opened.toUri(0).contains("web-driver-permissionsetting"));
    }

    @Test
    public void developerOptionsListTheEnvironmentsAndLanes() throws Exception {
        server.state.data.put(SettingsLoginRoutes.GRAYS_KEY, new java.util.ArrayList<>(Arrays.asList("lane-b", "lane-a")));
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        await(() -> developer.envListView.getAdapter() != null && developer.grayListView.getAdapter() != null);
        assertEquals(2, developer.envListView.getAdapter().getCount()); // ONLINE and this machine's environment
        assertEquals(3, developer.grayListView.getAdapter().getCount()); // no lane, lane-a, lane-b
    }

    @Test
    @Config(application = FakeApplication.class) // the app's own: the button refreshes its hosts
    public void developerOptionsRefreshTheHosts() throws Exception {
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        PrefStore.getInstance().putString3(HostListCache.SP_HOST_CACHE, "");
        long before = System.currentTimeMillis();
        server.setImAddress("127.0.0.1:1"); // the UNI host list names another IM host
        try {
            developer.ipConfigButton.performClick();
            await(() -> "127.0.0.1:1".equals(developer.imHostText.getText().toString()));
            assertEquals(server.baseUrl(), developer.restHostText.getText().toString());
            await(() -> PrefStore.getInstance().getLong3("sp_ip_update_time", 0) >= before);
            assertEquals("[]", PrefStore.getInstance().getString3(HostListCache.SP_HOST_CACHE, null));
        } finally {
            server.setImAddress(null);
        }
    }

    @Test
    public void aDownloadedUpdateIsOfferedForInstall() throws Exception {
        server.route("download/taxi.apk", r -> Reply.status(200, new byte[]{'P', 'K', 3, 4}));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_about).performClick();
        Intent update = checkVersion(open(AboutActivity.class), "9.1.0", "1.0.0");
        UpdateVersionActivity page = Robolectric.buildActivity(UpdateVersionActivity.class, update).setup().get();
        assertEquals("下载并安装", page.confirmButton.getText().toString());
        page.confirmButton.performClick();
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        await(() -> FileUtils2.getDownloadApkFile("9.1.0").exists());

        UpdateVersionActivity again = Robolectric.buildActivity(UpdateVersionActivity.class, update).setup().get();
        assertEquals("立即安装", again.confirmButton.getText().toString());
    }
}
