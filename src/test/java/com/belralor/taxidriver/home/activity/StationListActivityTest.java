package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.GeneralPredictEntity;
import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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

    /** Before ten o'clock the slot of the current hour ("…05…") is still called now, not "05时". */
    @Test
    public void theCurrentHourSlotIsNowAlsoBeforeTen() {
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minuteOfDay = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        TimeZone.setDefault(new SimpleTimeZone((5 * 60 + 30 - minuteOfDay) * 60000, "at 05:30"));
        try {
            GeneralPredictEntity slot = new GeneralPredictEntity();
            slot.time = new SimpleDateFormat("yyyyMMddHH0000").format(new Date());
            assertEquals("现在", slot.getTime());
            slot.time = new SimpleDateFormat("yyyyMMddHH0000").format(new Date(System.currentTimeMillis() + 3600000L));
            assertEquals("06时", slot.getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
