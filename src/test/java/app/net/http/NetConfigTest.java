package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.belralor.config.entity.ConfigDynamicHarley;
import com.belralor.library.base.android.LiteApplication;
import com.evterix.jupiter.HostType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.config.dynamic.DynamicConfig;
import app.config.fetch.ConfigFetchListener;
import app.config.fetch.ConfigFetcher;
import app.config3.AppConfig;
import app.udid.DidaUuid;
import jupiter.host.HostManager;
import server.StubServer;

/** Host lists, dynamic config and device ids, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetConfigTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void hostListsConfigAndDeviceIdsComeFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppConfig.isNotOnline());
        HostManager.getInstance().init(app, "taxi", AppConfig.getEnvironment(),
                () -> Collections.singletonMap("User-Agent", "RideShare/test"));

        AtomicReference<Boolean> hosts = new AtomicReference<>();
        HostManager.getInstance().fetchHosts((ok, accessPoints) -> hosts.set(ok));
        await(() -> hosts.get() != null);
        assertEquals(Boolean.TRUE, hosts.get());
        assertEquals(server.baseUrl(), HostManager.getInstance().getHostUrl(HostType.REST));
        assertEquals(AppConfig.getEnvironment(), server.lastRequest("app/uni/v2").param("env"));
        assertEquals("RideShare/test", server.lastRequest("app/uni/v2").header("User-Agent"));

        AtomicReference<String> sign = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("configName", "");
        ConfigFetcher.getInstance().fetch(params, new ConfigFetchListener() {
            @Override
            public void onSuccess(String result, String dynamicConfig, String dynamicText, String dynamicImage,
                                  String dynamicUrl, String dynamicHarley, String confName, String confSign) {
                sign.set(confName + "/" + confSign);
            }

            @Override
            public void onFailure(String reason) {
                sign.set("failed " + reason);
            }
        });
        await(() -> sign.get() != null);
        assertTrue(sign.get(), sign.get().startsWith("taxi_driver/"));

        DidaUuid uuid = DidaUuid.getInstance();
        uuid.init(app, app.getPackageName());
        String id = uuid.getUdid();
        assertFalse(id.isEmpty());
        await(() -> id.equals(uuid.getStore().read()));
        assertEquals(id, uuid.getStore().read());
        assertNotNull(server.lastRequest("appconfig/server/app/config"));
    }

    @Test
    public void harleyRoutingHoldsAfterAConfigChange() {
        LiteApplication.init(RuntimeEnvironment.getApplication(), null);
        DynamicConfig config = new DynamicConfig();
        config.onConfigChanged("taxi_driver", "sign-1", "", "", "", "", "", "",
                "{\"from_pluto\":[\"evt_route\"],\"evt_speed\":{\"status\":1,\"params_delete\":\"imei\"}}");
        config.onConfigChanged("taxi_driver", "sign-2", "", "", "", "", "", "", "{\"evt_grab\":{\"status\":1}}");
        // the merged section is what is applied and stored
        ConfigDynamicHarley h = config.getHarleyConfig();
        assertTrue(h.isPlutoToHarleyT("evt_route"));
        assertEquals("imei", h.getConfigedHarleyT("evt_speed").params_delete);
        assertEquals(1, h.getConfigedHarleyT("evt_grab").status);
    }
}
