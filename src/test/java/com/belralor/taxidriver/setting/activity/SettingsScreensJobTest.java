package com.belralor.taxidriver.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.tracker.LogStore;
import server.SettingsLoginRoutes;
import server.SignedInDriver;
import server.StubServer;

/** Job 21: the settings hub and its screens: function, map and nav, SCTX, location, about and update, environment check, developer, JSON, logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreensJobTest {
    static StubServer server;
    Application app;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SignedInDriver.signIn(server, app, "孙师傅");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
