package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.common.LocationSdk;
import app.common2.UserSession;
import app.config3.AppConfig;
import jupiter.host.HostManager;
import org.robolectric.Robolectric;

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

    /** Idles the main looper until done holds; fails after 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", ok);
    }

    /** The activity that from starts next, checked to be of type, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] seen = new Intent[1];
        await(() -> (seen[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), seen[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, seen[0]).setup().get();
    }
}
