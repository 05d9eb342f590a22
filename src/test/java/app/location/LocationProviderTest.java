/*
 * Starts the location stack the way the app does and checks that one device fix reaches a
 * LocationProvider listener. The test grants location permissions, initialises the navigation SDK
 * and LocationSdk with Tencent options, registers a listener and starts the provider. It then
 * injects a GPS fix through Robolectric's LocationManager shadow and idles the main looper. The
 * delivered DDLocation must carry converted coordinates and the original accuracy, and must equal
 * what the provider returns as its current location.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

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

import java.util.ArrayList;
import java.util.List;

import app.callback.LogCallback;
import app.common.LocationSdk;

/** Job 15: the location provider started as the app starts it passes the device's fixes to its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProviderTest {

    @Test
    public void deviceFixReachesListenersAsTencentFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // as TaxiDriverApplication.initMap
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        // The map type is set before initWithOption, so the SDK is set up for Tencent.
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
        List<DDLocation> got = new ArrayList<>();
        // The listener is added before start, so the first fix cannot be missed.
        LocationProvider.getInstance().addListener(got::add);
        LocationProvider.getInstance().startLocation();
        assertTrue(LocationProvider.isStarted());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the LocationManager; the
        // idle then runs callbacks posted to the main looper.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // One injected fix must give exactly one DDLocation.
        assertEquals(1, got.size());
        DDLocation loc = got.get(0);
        assertEquals(2, loc.from);
        assertEquals(1, loc.locationType); // gps
        // the device's WGS-84 fix arrives in GCJ-02, a few hundred metres off in Shanghai
        assertTrue(Math.abs(loc.latitude - 31.2304) > 1e-4 && Math.abs(loc.latitude - 31.2304) < 1e-2);
        assertTrue(Math.abs(loc.longitude - 121.4737) > 1e-4 && Math.abs(loc.longitude - 121.4737) < 1e-2);
        // Accuracy passes through unchanged as 8 m.
        assertEquals(8f, loc.accuracy, 0f);
        assertNotNull(LocationProvider.getInstance().getLastLocation());
        // getLastLocation must be set, and getLocation returns a DDLocation equal to the one the
        // listener got.
        assertEquals(loc, LocationProvider.getInstance().getLocation());
    }
}
