package app.map.view.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.LocationOption;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.callback.LogCallback;
import app.common.LocationSdk;
import app.location.LocationProvider;
import app.map.overlay2.TencentMapView;

/** Navigation from the driver's position to a destination, asked through the app's map view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentNaviTest {

    static class Recorder implements RouteListener<NavDriveRoute, NavDriveDataInfo> {
        final List<NavDriveRoute> routes = new ArrayList<>();
        final List<NavDriveDataInfo> infos = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        public void onStart() { }
        public void onPrepared() { }
        public void onAttached(NavDriveDataInfo info) { infos.add(info); }
        public void onRoutes(List<NavDriveRoute> list) { routes.addAll(list); }
        public void onClear() { }
        public void onStop() { }
        public void onError(int errorCode, String errorMsg) { errors.add(errorMsg); }
    }

    @Test
    public void plansFromDriverPositionAndStartsGuidance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        LocationSdk.getInstance().setMapType(TYPE.TENCENT);
        LocationSdk.getInstance().initWithOption(app, new LogCallback() {
            public void onInfo(String info) { }
            public void onWarn(String warn) { }
            public void onError(String error) { }
        }, true, LocationOption.newBuild(4).setLocationServiceType(TYPE.TENCENT).build());
        LocationProvider.getInstance().startLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        DordeTecView mapView = new DordeTecView(app, TYPE.TENCENT, null);
        LatLng pickup = new LatLng(31.2397, 121.4998, TYPE.TENCENT);
        Recorder recorder = new Recorder();
        mapView.getDdMap().searchAddress(pickup, recorder);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.errors.isEmpty());
        assertEquals(1, recorder.routes.size());
        NavDriveRoute route = recorder.routes.get(0);
        // about 2.6 km from the driver's fix to the pickup point
        assertTrue(route.getDistance() > 2000 && route.getDistance() < 3500);
        com.tencent.tencentmap.mapsdk.maps.model.LatLng last = route.getRoutePoints().get(route.getRoutePoints().size() - 1);
        assertEquals(31.2397, last.latitude, 1e-6);

        TencentNaviManager navi = ((TencentMapView) mapView.getDdMap().delegate).naviEngine;
        assertNotNull(navi);
        assertTrue(navi.selectRouteById(route.getRouteId()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.infos.size());
        assertEquals(route.getDistance(), recorder.infos.get(0).getRemainingDistance());
    }
}
