package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.common.LocationSdk;
import app.common2.UserSession;
import app.config3.AppConfig;
import jupiter.host.HostManager;

/** For tests of signed-in screens: the app's singletons set up as at start, and a new driver signed in on the stand-in. */
public final class SignedInDriver {
    private SignedInDriver() {
    }

    public static ServerState.Driver signIn(StubServer server, Application app, String name) throws Exception {
        TaxiDriverApplication.mApplication = app;
        LiteApplication.init(app, null);
        LocationSdk.getInstance().init(app, null, true);
        HostManager.getInstance().init(app, "taxi", AppConfig.getEnvironment(), () -> Collections.singletonMap("User-Agent", "test"));
        AtomicReference<Boolean> hosts = new AtomicReference<>();
        HostManager.getInstance().fetchHosts((ok, accessPoints) -> hosts.set(ok));
        long end = System.currentTimeMillis() + 5000;
        while (hosts.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ServerState.Driver driver = server.state.addDriver("139" + (10000000 + server.state.nextId()), "pw", name);
        UserSession.getInstance().saveAccessToken(server.state.signIn(driver));
        UserSession.getInstance().setCid(driver.cid);
        return driver;
    }
}
