package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evterix.jupiter.HostType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.library.base.entity.BaseHttpResp;

import app.config3.AppConfig;
import app.config3.HostListCache;
import jupiter.host.HostManager;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Host failover of the host lists, and access points with blocked hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostRulesTest {
    static StubServer server;
    /** Nothing listens there: connections are refused. */
    static final String DEAD_HOST = "http://127.0.0.1:2/";

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void startApp() {
        LiteApplication.init(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void failedRestHostsMoveToTheNextAndAnExhaustedListAsksForNewHosts() {
        List<HostType> exhausted = new ArrayList<>();
        HostManager.getInstance().init(RuntimeEnvironment.getApplication(), "taxi", AppConfig.getEnvironment(),
                Collections::emptyMap, exhausted::add);
        HostManager.getInstance().service.updateHostList(HostType.REST,
                new ArrayList<>(Arrays.asList(DEAD_HOST, "not a url", server.baseUrl())));

        assertEquals(Arrays.asList(DEAD_HOST, server.baseUrl()), HostManager.getInstance().getHostList(HostType.REST));
        assertEquals(DEAD_HOST, HostManager.getInstance().getHostUrl(HostType.REST));
        HostManager.getInstance().markHostFailed(HostType.REST);
        assertEquals(server.baseUrl(), HostManager.getInstance().getHostUrl(HostType.REST));
        assertTrue(exhausted.isEmpty());
        HostManager.getInstance().markHostFailed(HostType.REST);
        assertEquals(Collections.singletonList(HostType.REST), exhausted);
    }

    /** Going off duty on an access point whose first host is dead: the dead host is blocked, the second tap goes through. */
    @Test
    public void aFailedAccessPointHostIsBlockedAndTheNextRequestGoesToTheNextHost() throws Exception {
        ServerState.Driver driver = SignedInDriver.signIn(server, RuntimeEnvironment.getApplication(), "钱师傅");
        driver.workStatus = 1;
        HashMap<String, Object> point = new HashMap<>();
        point.put("uri_host", "bidding");
        point.put("hosts", new ArrayList<>(Arrays.asList(DEAD_HOST, server.baseUrl())));
        point.put("uris", Collections.singletonList("taxi/driver/biddingOnAir/stop"));
        HostListCache.saveHostCache(new ArrayList<>(Collections.singletonList(point)));
        List<String> taps = new ArrayList<>();
        ApiClient.ApiCallback<BaseHttpResp> callback = new ApiClient.ApiCallback<BaseHttpResp>() {
            @Override
            public void onSuccess(BaseHttpResp data) {
                taps.add("stopped");
            }

            @Override
            public void onError(Exception e) {
                taps.add("failed");
            }
        };

        ApiRequest.create("taxi/driver/biddingOnAir/stop").post(callback);
        SignedInDriver.await(() -> taps.size() == 1);
        assertNull(server.lastRequest("taxi/driver/biddingOnAir/stop"));
        ApiRequest.create("taxi/driver/biddingOnAir/stop").post(callback);
        SignedInDriver.await(() -> taps.size() == 2);
        assertEquals(Arrays.asList("failed", "stopped"), taps);
        assertEquals(0, driver.workStatus);
    }

    @Test
    public void anEnvironmentWithAnAddressMovesTheAppsHostsThereAndOnlineKeepsThem() {
        try {
            AppConfig.setEnvironment("DEV@127.0.0.1:3,127.0.0.1:4");
            assertEquals("DEV", AppConfig.getNonOnlineEnv());
            assertEquals("http://127.0.0.1:3/h5/a.html", AppConfig.buildH5Url("h5/a.html"));
            assertEquals("127.0.0.1:4", AppConfig.imHost);
            assertEquals("http://127.0.0.1:3/app/uni/v2?x=1", AppConfig.toEnvUrl("https://uni.acme.example/app/uni/v2?x=1"));
            AppConfig.setEnvironment(AppConfig.ENV_ONLINE);
            assertEquals("", AppConfig.getNonOnlineEnv());
            assertEquals("https://uni.acme.example/app/uni/v2", AppConfig.toEnvUrl("https://uni.acme.example/app/uni/v2"));
        } finally {
            server.pointApp();
        }
    }
}
