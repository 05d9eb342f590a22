/*
 * Exercises HostManager failover, access-point rerouting in HttpsRedirectInterceptor, and
 * AppConfig environment switching against a StubServer started once for the class. DEAD_HOST
 * refuses connections, so requests to it fail fast. LiteApplication is initialised before each
 * test. The environment test restores the app's hosts in a finally block, because AppConfig keeps
 * them in static state that later tests share.
 */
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.belralor.library.base.android.LiteApplication;

import app.config3.AppConfig;
import app.config3.HostListCache;
import jupiter.host.HostManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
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
        // The last argument receives each host type whose list runs out.
        HostManager.getInstance().init(RuntimeEnvironment.getApplication(), "taxi", AppConfig.getEnvironment(),
                Collections::emptyMap, exhausted::add);
        HostManager.getInstance().service.updateHostList(HostType.REST,
                new ArrayList<>(Arrays.asList(DEAD_HOST, "not a url", server.baseUrl())));

        // The unparsable entry is dropped and the order of the rest is kept.
        assertEquals(Arrays.asList(DEAD_HOST, server.baseUrl()), HostManager.getInstance().getHostList(HostType.REST));
        assertEquals(DEAD_HOST, HostManager.getInstance().getHostUrl(HostType.REST));
        // Marking the current host failed moves to the next one.
        HostManager.getInstance().markHostFailed(HostType.REST);
        assertEquals(server.baseUrl(), HostManager.getInstance().getHostUrl(HostType.REST));
        assertTrue(exhausted.isEmpty());
        // Failing the last host exhausts the list and reports REST to the callback exactly once.
        HostManager.getInstance().markHostFailed(HostType.REST);
        assertEquals(Collections.singletonList(HostType.REST), exhausted);
    }

    @Test
    public void accessPointRequestsSkipABlockedHost() throws IOException {
        // An access point in HostListCache's map form: its name under uri_host, its candidate
        // hosts, and the paths it serves.
        HashMap<String, Object> point = new HashMap<>();
        point.put("uri_host", "pay");
        point.put("hosts", new ArrayList<>(Arrays.asList(DEAD_HOST, server.baseUrl())));
        point.put("uris", Collections.singletonList("taxi/pay/info"));
        HostListCache.saveHostCache(new ArrayList<>(Collections.singletonList(point)));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpsRedirectInterceptor()).build();
        Request request = new Request.Builder().url(AppConfig.capisHost + "taxi/pay/info").build();
        // The request path is listed under the "pay" point, so the interceptor matches it.
        assertEquals("pay", HttpsRedirectInterceptor.findHttpsHost(request));

        IOException refused = null;
        try {
            // The first call goes to DEAD_HOST and is refused; the catch records that host from a
            // request to it, and the next call then avoids it.
            client.newCall(request).execute().close();
        } catch (IOException e) {
            refused = e;
            HostListCache.recordHostFromRequest(new Request.Builder().url(DEAD_HOST + "taxi/pay/info").build());
        }
        assertTrue(refused != null);
        try (Response response = client.newCall(request).execute()) {
            // The second call reaches StubServer and gets a 404; lastRequest confirms the path
            // arrived there.
            assertEquals(404, response.code());
        }
        assertEquals("taxi/pay/info", server.lastRequest("taxi/pay/info").path);
        // A path that no access point lists gets no match.
        assertNull(HttpsRedirectInterceptor.findHttpsHost(new Request.Builder().url(AppConfig.capisHost + "taxi/other").build()));
    }

    @Test
    public void anEnvironmentWithAnAddressMovesTheAppsHostsThereAndOnlineKeepsThem() {
        try {
            // The part before @ names the environment. The first address serves H5 pages and
            // rewritten URLs, and the second becomes the IM host.
            AppConfig.setEnvironment("DEV@127.0.0.1:3,127.0.0.1:4");
            assertEquals("DEV", AppConfig.getNonOnlineEnv());
            assertEquals("http://127.0.0.1:3/h5/a.html", AppConfig.buildH5Url("h5/a.html"));
            assertEquals("127.0.0.1:4", AppConfig.imHost);
            // toEnvUrl replaces scheme and host with the first address and keeps the path and
            // query.
            assertEquals("http://127.0.0.1:3/app/uni/v2?x=1", AppConfig.toEnvUrl("https://uni.acme.example/app/uni/v2?x=1"));
            AppConfig.setEnvironment(AppConfig.ENV_ONLINE);
            assertEquals("", AppConfig.getNonOnlineEnv());
            // In the online environment, URLs pass through unchanged.
            assertEquals("https://uni.acme.example/app/uni/v2", AppConfig.toEnvUrl("https://uni.acme.example/app/uni/v2"));
        } finally {
            // Runs even if an assertion fails.
            server.pointApp();
        }
    }
}
