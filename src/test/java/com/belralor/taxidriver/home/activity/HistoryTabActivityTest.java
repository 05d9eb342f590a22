package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.home.fragment.HistoryTripFragment;
import com.belralor.taxidriver.home.fragment.TodoListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.OrderRoutes;
import server.ServerState;
import server.StubServer;

/** Job 8: the trips screen lists the driver's finished rides and, on its second tab, the ones still to serve. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void finishedAndOpenRidesGoToTheirTabs() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000081");
        StubServer s = StubServer.get();
        Map<String, Object> paid = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_PAID, true);
        Map<String, Object> open = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, false);
        OrderRoutes.addRide(s, "someone-else", RideStatus.STATUS_PAID, true);

        HistoryTabActivity activity = Robolectric.buildActivity(HistoryTabActivity.class).setup().get();
        HistoryTripFragment history = (HistoryTripFragment) activity.fragments.get(0);
        TodoListFragment todo = (TodoListFragment) activity.fragments.get(1);
        HomeTestSupport.await(() -> !history.tripList.isEmpty() && !todo.todoList.isEmpty());

        assertEquals(1, history.tripList.size());
        assertEquals(paid.get("taxi_ride_id"), ((TaxiRideItemEntity) history.tripList.get(0)).focus_taxi_ride.taxi_ride_id);
        assertEquals(1, todo.todoList.size());
        assertEquals(open.get("taxi_ride_id"), ((TaxiRideItemEntity) todo.todoList.get(0)).focus_taxi_ride.taxi_ride_id);
        assertTrue(history.rvTripList.getAdapter().getItemCount() >= 1);
    }
}
