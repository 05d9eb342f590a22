package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.location.entity.LocationOption;
import com.evterix.dordetec.map.model.TYPE;
import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callback.LogCallback;
import app.common.LocationSdk;

/** The location provider started as the app starts it passes the device's fixes to its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProviderTest {

    /** The application with the location provider set up as the app's start does it. */
    static Application startAsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // as TaxiDriverApplication.initMap
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        NavigatorZygote.applicationContext = app;   // the navigation SDK's, of this run
        LocationSdk.getInstance().setMapType(TYPE.TENCENT);
        LocationSdk.getInstance().initWithOption(app, new LogCallback() {
            @Override
            public void onInfo(String info) {
            }

            @Override
            public void onWarn(String warn) {
            }

            @Override
            public void onError(String error) {
            }
        }, true, LocationOption.newBuild(4).setNeedAddress(false).setNeedSensor(false)
                .setLocationServiceType(TYPE.TENCENT).setCacheAliveTime(60 * 60 * 1000).build());
        return app;
    }

    @Test
    public void deviceFixReachesListenersAsTencentFix() throws Exception {
        Application app = startAsTheApp();
        List<DDLocation> got = new ArrayList<>();
        LocationProvider.getInstance().addListener(got::add);
        LocationProvider.getInstance().startLocation();
        assertTrue(LocationProvider.isStarted());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        DDLocation loc = got.get(0);
        assertEquals(2, loc.from);
        assertEquals(1, loc.locationType); // gps
        // the device's WGS-84 fix arrives in GCJ-02, a few hundred metres off in Shanghai
        assertTrue(Math.abs(loc.latitude - 31.2304) > 1e-4 && Math.abs(loc.latitude - 31.2304) < 1e-2);
        assertTrue(Math.abs(loc.longitude - 121.4737) > 1e-4 && Math.abs(loc.longitude - 121.4737) < 1e-2);
        assertEquals(8f, loc.accuracy, 0f);
        assertNotNull(LocationProvider.getInstance().getLastLocation());
        assertEquals(loc, LocationProvider.getInstance().getLocation());
    }

    /** On duty the monitor asks for a single fix every 56 s and checks the sources every 120 s: the device's fixes keep coming. */
    @Test
    public void fixesKeepComingMinutesAfterGoingOnDuty() throws Exception {
        Application app = startAsTheApp();
        List<DDLocation> got = new ArrayList<>();
        LocationProvider.getInstance().addListener(got::add);
        LocationProvider.getInstance().startLocation();
        LocationProvider.getInstance().resume(); // on duty: TaxiDriverApplication.initAndStartLocation
        for (int minute = 0; minute < 5; minute++) {
            got.clear();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2304 + minute * 0.001);
            fix.setLongitude(121.4737);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("a fix after " + minute + " min on duty", got.isEmpty());
            assertEquals(LocationProvider.getInstance().getLastLocation(), got.get(got.size() - 1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
    }
}
