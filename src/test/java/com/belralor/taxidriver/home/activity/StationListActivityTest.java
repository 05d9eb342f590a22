package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HomeRoutes;
import server.StubServer;

/** The heat map opens the station list, which shows the stations near the driver, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class StationListActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void nearbyStationsAreListedNearestFirst() throws Exception {
        HomeTestSupport.signedInDriver("13800000111");
        StubServer s = StubServer.get();
        HomeRoutes.addStation(s, "北京西站", 116.322, 39.895, 12, 8, "35");
        HomeRoutes.addStation(s, "北京站", 116.427, 39.903, 30, 15, "28");
        HomeRoutes.addStation(s, "上海虹桥站", 121.320, 31.194, 50, 20, "40");
        HomeTestSupport.deviceAt(39.904, 116.420);

        ThermodynamicChartActivity heatMap = Robolectric.buildActivity(ThermodynamicChartActivity.class).setup().get();
        heatMap.findViewById(R.id.ll_station_information).performClick();
        Intent opened = shadowOf(heatMap).getNextStartedActivity();
        assertEquals(StationListActivity.class.getName(), opened.getComponent().getClassName());

        StationListActivity activity = Robolectric.buildActivity(StationListActivity.class, opened).setup().get();
        HomeTestSupport.await(() -> activity.stations != null && !activity.stations.isEmpty());

        assertEquals(2, activity.stations.size());
        assertEquals("北京站", activity.stations.get(0).station_name);
        assertEquals("30", activity.stations.get(0).wait_taxi_num);
        assertEquals("北京西站", activity.stations.get(1).station_name);
    }
}
