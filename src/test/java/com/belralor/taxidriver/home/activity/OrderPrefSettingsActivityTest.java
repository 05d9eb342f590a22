package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.setting.activity.LocationProvideActivity;
import com.belralor.taxidriver.setting.item.LocationItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.DispatchManager;
import app.location.LocationProvider;
import server.HomeRoutes;
import server.MapWebRoutes;
import server.ServerState;
import server.StubServer;

/** The order preferences are saved on the server and read back as the driver's dispatch profile. */
@RunWith(RobolectricTestRunner.class)
public class OrderPrefSettingsActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void onlyRealtimeRidesIsSavedAndReadBack() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000071");
        OrderPrefSettingsActivity activity = Robolectric.buildActivity(OrderPrefSettingsActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(false);
        activity.findViewById(R.id.tvSettingDone).performClick();
        HomeTestSupport.await(activity::isFinishing);

        assertTrue("the screen closes once saved", activity.isFinishing());
        assertEquals(2L, HomeRoutes.dispatchProfile(d).get("prefer_type"));
        DispatchManager.getInstance().fetchDispatchConfig(null);
        HomeTestSupport.await(() -> DispatchManager.getInstance().getDriverProfile() != null
                && DispatchManager.getInstance().getDriverProfile().prefer_type == 2);
        assertEquals(2, DispatchManager.getInstance().getDriverProfile().prefer_type);
    }

    @Test
    public void helpTheElderlyStaysOnWhenRealtimeIsTurnedOffAndOnAgain() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000074");
        HomeRoutes.dispatchProfile(d).put("help_oldman_switch", 0); // offered to the driver, off
        DispatchManager.getInstance().fetchDispatchConfig(null);
        HomeTestSupport.await(() -> DispatchManager.getInstance().getDriverProfile() != null
                && DispatchManager.getInstance().getDriverProfile().help_oldman_switch == 0);
        OrderPrefSettingsActivity activity = Robolectric.buildActivity(OrderPrefSettingsActivity.class).setup().get();
        CompoundButton realtime = activity.findViewById(R.id.swcNormalRealtimeRide);
        realtime.setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalRideHelpOld)).setChecked(true);
        realtime.setChecked(false);
        realtime.setChecked(true);
        activity.findViewById(R.id.tvSettingDone).performClick();
        HomeTestSupport.await(activity::isFinishing);

        assertTrue("the screen closes once saved", activity.isFinishing());
        assertEquals(1L, HomeRoutes.dispatchProfile(d).get("help_oldman_switch"));
    }

    @Test
    public void turningBothRideKindsOffBlocksSaving() throws Exception {
        HomeTestSupport.signedInDriver("13800000072");
        OrderPrefSettingsActivity activity = Robolectric.buildActivity(OrderPrefSettingsActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(false);
        assertTrue("the realtime rows show while realtime is on", activity.findViewById(R.id.tvNormalRideRadiusTitle).isShown());
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(false);

        assertFalse("done is disabled", activity.findViewById(R.id.tvSettingDone).isEnabled());
        assertFalse("the realtime rows hide with it", activity.findViewById(R.id.tvNormalRideRadiusTitle).isShown());
    }

    @Test
    public void grantedSameWayQuotaLetsTheDriverSearchADestination() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000073");
        d.extra.put("sameway_dispatch_num", 2); // the server grants two same-way rides
        MapWebRoutes.addPlace(StubServer.get(), "虹桥火车站", "上海市闵行区申贵路1500号", "申贵路", "上海市", "310000", 31.1942, 121.3206);
        MapWebRoutes.addPlace(StubServer.get(), "浦东机场", "上海市浦东新区启航路900号", "启航路", "上海市", "310000", 31.1443, 121.8083);
        LocationProvider.getInstance().startLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TaxiDriverApplication.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        DispatchManager.getInstance().fetchDispatchConfig(null);
        HomeTestSupport.await(() -> DispatchManager.getInstance().getDriverProfile() != null
                && DispatchManager.getInstance().getDriverProfile().sameway_dispatch_num == 2);

        OrderPrefSettingsActivity activity = Robolectric.buildActivity(OrderPrefSettingsActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(true);
        CompoundButton sameWay = activity.findViewById(R.id.swcNormalRideOnlySameWay);
        assertEquals(View.VISIBLE, sameWay.getVisibility());
        sameWay.setChecked(true);
        activity.findViewById(R.id.etNormalRideOnlySameWayDestination).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationProvideActivity.class.getName(), opened.getComponent().getClassName());

        LocationProvideActivity search = Robolectric.buildActivity(LocationProvideActivity.class, opened).setup().get();
        search.searchEditText.setText("虹桥火车站");
        HomeTestSupport.await(() -> search.resultList.getAdapter() != null && search.resultList.getAdapter().getItemCount() > 0);
        assertEquals(1, search.resultList.getAdapter().getItemCount());
        search.resultList.measure(0, 0);
        search.resultList.layout(0, 0, 1080, 1920);
        search.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        LocationItem picked = shadowOf(search).getResultIntent().getParcelableExtra(LocationProvideActivity.EXTRA_POI_INFO);
        assertEquals("虹桥火车站", picked.shortAddress);

        search.searchEditText.setText("火星基地"); // no place matches: the earlier rows go
        HomeTestSupport.await(() -> search.resultList.getAdapter().getItemCount() == 0);
        assertEquals(0, search.resultList.getAdapter().getItemCount());
    }
}
