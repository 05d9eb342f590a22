package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import app.config3.AppConfig;
import server.ServerState;
import server.StubServer;

/** The app's API client reaches the backend through its interceptors, signed in or not. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The app as a signed-in driver reaches it: terms agreed, session stored. */
    static ServerState.Driver signIn(String phone) {
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        ServerState.Driver d = server.state.addDriver(phone, "pw", "Driver " + phone);
        UserSession.getInstance().saveAccessToken(server.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        return d;
    }

    static class Result<T> extends ApiClient.ApiCallback<T> {
        final AtomicReference<Object> got = new AtomicReference<>();

        @Override
        public void onSuccess(T data) {
            got.set(data);
        }

        @Override
        public void onApiResponse(BaseHttpResp resp) {
            super.onApiResponse(resp);
            got.set(resp);
        }

        @Override
        public void onError(Exception ex) {
            got.set(ex);
        }
    }

    @Test
    public void signedInDriverGetsAndPostsWithSessionHeaders() throws Exception {
        ServerState.Driver d = signIn("13800000032");

        Result<String> info = new Result<String>() { };
        ApiRequest.create("taxi/driver/home/info").get(info);
        await(() -> info.got.get() != null);
        assertEquals(d.name, new JSONObject((String) info.got.get()).getString("nick_name"));
        StubServer.Request sent = server.lastRequest("taxi/driver/home/info");
        assertEquals(d.token, sent.bearer());
        assertTrue(sent.header("User-Agent").startsWith("RideShare/"));

        Result<BaseHttpResp> duty = new Result<BaseHttpResp>() { };
        ApiRequest.create("taxi/driver/biddingOnAir/start").post(duty);
        await(() -> duty.got.get() != null);
        assertTrue(((BaseHttpResp) duty.got.get()).isSucceed());
        assertEquals(1, d.workStatus);
    }

    @Test
    public void refusedSessionAndRedirectedHosts() throws Exception {
        ServerState.Driver d = signIn("13800000033");
        server.state.signOut(d); // the server ended the session
        Result<String> info = new Result<String>() { };
        ApiRequest.create("taxi/driver/home/info").get(info);
        await(() -> info.got.get() != null);
        assertEquals(401, ((BaseHttpResp) info.got.get()).code);

        // a path mapped to an https host list goes to the first host not blocked
        String other = "http://localhost:" + server.baseUrl().replaceAll(".*:(\\d+)/?$", "$1") + "/";
        AppConfig.uriHostMap.put("/taxi/driver/home/info", "home");
        AppConfig.hostIdToUris.put("home", new ArrayList<>(Arrays.asList("http://127.0.0.1:1/", other)));
        AppConfig.blockedHosts.add("http://127.0.0.1:1/");
        d = signIn("13800000034");
        Result<String> again = new Result<String>() { };
        ApiRequest.create("taxi/driver/home/info").get(again);
        await(() -> again.got.get() != null);
        assertEquals(d.name, new JSONObject((String) again.got.get()).getString("nick_name"));
        assertTrue(server.lastRequest("taxi/driver/home/info").header("Host").startsWith("localhost:"));
        assertEquals(Arrays.asList(other), AppConfig.hostIdToUris.get("home"));
    }
}
