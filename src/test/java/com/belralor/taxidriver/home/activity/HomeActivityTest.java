package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.entity.NearbyStationInfo;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.home.fragment.HomePageFragment;
import com.belralor.taxidriver.home.vm.HomePageViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.HomeRoutes;
import server.OrderRoutes;
import server.ServerState;
import server.StubServer;

/** Job 6: the home page shows the driver's home info, today's figures and the nearest station, and takes the driver on and off duty. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void homeInfoThenOnDutyAndOffDuty() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000061");
        StubServer s = StubServer.get();
        OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_PAID, true);
        HomeRoutes.addStation(s, "北京站", 116.427, 39.903, 30, 75, "28");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.904);
        here.setLongitude(116.420);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TaxiDriverApplication.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment page = (HomePageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomePageFragment.class.getSimpleName());
        HomePageViewModel model = page.homePageViewModel;
        HomeTestSupport.await(() -> page.getHomePageInfo() != null && model.todayOperateData.getValue() != null
                && model.nearbyStation.getValue() != null);
        assertNotNull("home info loaded", page.getHomePageInfo());
        assertEquals(d.name, page.getHomePageInfo().nick_name);
        assertEquals("today's figures", 1, model.todayOperateData.getValue().today_serve_num);
        NearbyStationInfo.Aoi station = model.nearbyStation.getValue().getNearbyStationInfo().aoi_list.get(0);
        assertEquals("北京站", station.name);
        assertEquals("1", station.wait_hour);
        assertEquals("15", station.wait_minute);

        activity.findViewById(R.id.tv_monitor_start).performClick();
        HomeTestSupport.await(() -> activity.monitorState == 1);
        assertEquals("on duty", 1, d.workStatus);
        assertEquals("listening", 1, activity.monitorState);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // clicks are taken once per 200 ms

        activity.findViewById(R.id.tv_monitor_stop).performClick();
        HomeTestSupport.await(() -> activity.monitorState == 0);
        assertEquals("off duty", 0, d.workStatus);
        assertEquals(0, activity.monitorState);
    }
}
