package com.belralor.taxidriver.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.setting.service.DownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.FileUtils2;
import server.Reply;
import server.StubServer;

/** Update version: the update download fetches the APK, reports progress and opens the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    public static class ProgressWatcher {
        final List<Bundle> seen = new ArrayList<>();
        @Subscribe(msgs = 701)
        public MessageListener listener = new MessageListener() {
            @Override
            public void onMessage(Message2 msg) {
                seen.add((Bundle) msg.payload);
            }
        };
    }

    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsTheApkReportsProgressAndOpensInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiteApplication.init(app, null);
        byte[] apk = new byte[100 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        StubServer server = StubServer.get();
        server.route("download/taxi_9.0.0.apk", r -> Reply.status(200, apk));
        ProgressWatcher watcher = new ProgressWatcher();
        MessageBus.getInstance().register(watcher);

        Intent start = new Intent(app, DownloadService.class)
                .putExtra("url", server.baseUrl() + "download/taxi_9.0.0.apk")
                .putExtra("fileName", "dida_taxi_9.0.0");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        assertTrue(DownloadService.r);

        Intent[] install = new Intent[1];
        runUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File file = new File(FileUtils2.getAppCacheDir() + "/downloads/", "dida_taxi_9.0.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertFalse(DownloadService.r);
        Bundle last = watcher.seen.get(watcher.seen.size() - 1);
        assertEquals(apk.length, last.getInt(DownloadService.KEY_TOTAL_SIZE));
        assertEquals(apk.length, last.getInt(DownloadService.KEY_DONE_SIZE));
        MessageBus.getInstance().unregister(watcher);
    }

    @Test
    public void failedDownloadKeepsNoFileAndOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiteApplication.init(app, null);
        Intent start = new Intent(app, DownloadService.class)
                .putExtra("url", StubServer.get().baseUrl() + "download/missing.apk")
                .putExtra("fileName", "dida_taxi_0.0.1");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        runUntil(() -> !DownloadService.r);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(FileUtils2.getAppCacheDir() + "/downloads/", "dida_taxi_0.0.1.apk").exists());
    }
}
