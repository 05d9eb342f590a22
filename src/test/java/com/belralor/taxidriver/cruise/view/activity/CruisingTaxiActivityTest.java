package com.belralor.taxidriver.cruise.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.belralor.taxidriver.carsharing.view.activity.CarSharingOrderDetailActivityTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.common2.UserSession;
import app.dispatch.DispatchManager;
import app.location.LocationProvider;
import app.map.overlay2.TencentMapView;
import server.CarsharingCruiseRoutes;
import server.ServerState;
import server.StubServer;

/** The cruising page asks for the best road around the driver and starts cruising on it. */
@RunWith(RobolectricTestRunner.class)
public class CruisingTaxiActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }


    static Map<String, Object> road(String name, double lat, double lng, int heat) {
        Map<String, Object> w = new HashMap<>();
        w.put("wayName", name);
        w.put("startLat", String.valueOf(lat));
        w.put("startLon", String.valueOf(lng));
        w.put("endLat", String.valueOf(lat + 0.005));
        w.put("endLon", String.valueOf(lng));
        w.put("heat", heat);
        w.put("rideNum", heat / 10);
        w.put("emptyNum", 2);
        w.put("wayId", heat);
        return w;
    }

    @Test
    public void bestRoadNearbyIsShownAndCruisingStartsListening() throws Exception {
        // an installed app is signed; the driver agreed to the terms at the start and has a GPS fix
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        LocationProvider.getInstance().startLocation(); // as on duty
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        StubServer s = StubServer.get();
        ServerState.Driver d = s.state.addDriver("13800000023", "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        CarsharingCruiseRoutes.ways(s).add(road("长安街", 39.909, 116.398, 30));
        CarsharingCruiseRoutes.ways(s).add(road("王府井大街", 39.912, 116.405, 80));
        CarsharingCruiseRoutes.ways(s).add(road("远处的路", 40.5, 116.9, 99));

        DispatchManager.getInstance().setListening(false); // as the home page does with no ride to do
        CruisingTaxiHomeActivity home = Robolectric.buildActivity(CruisingTaxiHomeActivity.class).setup().get();
        await(() -> home.viewModel.getCruiseRouteInfo().getValue() != null && home.viewModel.getAroundRouteInfo().getValue() != null);
        CruiseRouteInfoResp best = home.viewModel.getCruiseRouteInfo().getValue();
        assertNotNull(best);
        assertTrue(best.getData().isShow());
        assertEquals("王府井大街", best.getData().getWayName());
        assertEquals(2, home.viewModel.getAroundRouteInfo().getValue().getData().length);
        assertEquals("2", s.lastRequest("taxi/driver/getCruiseRouteInfo").param("radius"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, home.mapFragment.cruisePoints.size()); // the best road is drawn on the map
        TencentMapView map = (TencentMapView) home.mapFragment.mapView.getDdMap().delegate;
        assertEquals(3, map.map.getPolylines().size()); // each of the two roads around, and the best road
        assertEquals(R.drawable.heat_map_driver_position, map.locationMarker.getOptions().getIcon().getResId()); // the driver's own icon
        assertEquals(View.GONE, home.findViewById(R.id.tv_modify_seek_bar_tips).getVisibility());
        // a ride's pickup gets a driving route and a marker, and both go when the map is reset
        int markers = map.map.getMarkers().size();
        home.mapFragment.drawRouteTo(new com.evterix.dordetec.entity.LatLng(39.915, 116.402));
        await(() -> map.map.getPolylines().size() == 4);
        assertEquals(markers + 1, map.map.getMarkers().size());
        home.mapFragment.clearRoutes();
        assertEquals(3, map.map.getPolylines().size());
        assertEquals(markers, map.map.getMarkers().size());

        home.findViewById(R.id.tv_start_cruise).performClick();
        Intent route = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(CruisingTaxiRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(2, route.getIntExtra(CruisingTaxiRouteActivity.EXTRA_RADIUS, 0));

        CruisingTaxiRouteActivity page = Robolectric.buildActivity(CruisingTaxiRouteActivity.class, route).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CruisingTaxiRouteActivity.DELAY_TIME));
        await(() -> page.viewModel.getBidStatus().getValue() != null);
        assertEquals("王府井大街", page.viewModel.getCruiseRouteInfo().getValue().getData().getWayName());
        // its 8 passengers among them and 2 empty taxis with the driver's; 0.56 km at 15 km/h, 3 taxis for 8 passengers
        assertEquals("72.7 %", ((TextView) page.findViewById(R.id.probabilityValue)).getText().toString());
        assertEquals("1 分钟", ((TextView) page.findViewById(R.id.waitingTimeValue)).getText().toString());
        assertEquals(1, d.workStatus); // listening for orders while cruising
        page.viewModel.getCruiseRouteInfo().setValue(new CruiseRouteInfoResp()); // no road in range: its figures go too
        assertFalse(page.findViewById(R.id.probabilityValue).isShown());
    }
}
