package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.databinding.FragmentRideCompletedListBinding;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.home.fragment.HistoryTripFragment;
import com.belralor.taxidriver.home.fragment.TodoListFragment;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.OrderRoutes;
import server.ServerState;
import server.StubServer;

/** The trips screen lists the driver's finished rides under its filters and, on its second tab, the ones still to serve. */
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
        // its card shows the ride's passenger and places
        View card = history.rvTripList.getChildAt(0);
        assertEquals(((Map<?, ?>) paid.get("passenger_info")).get("nick_name"), ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        assertEquals(((Map<?, ?>) paid.get("from_poi")).get("short_address"), ((TextView) card.findViewById(R.id.tv_start_point)).getText().toString());
        // before any choice the filters name what the list shows
        assertEquals("本月", history.tvMonth.getText().toString());
        assertEquals("全部类型", history.tvType.getText().toString());
        assertEquals("全部状态", history.tvStatus.getText().toString());
    }

    @Test
    public void theFirstLoadOfOpenRidesHidesTheEmptyView() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000085");
        OrderRoutes.addRide(StubServer.get(), d.cid, RideStatus.STATUS_RELIED, false);

        HistoryTabActivity activity = Robolectric.buildActivity(HistoryTabActivity.class).setup().get();
        TodoListFragment todo = (TodoListFragment) activity.fragments.get(1);
        HomeTestSupport.await(() -> todo.adapter != null);

        assertEquals(1, todo.todoList.size());
        assertEquals(View.GONE, todo.layoutNoData.getVisibility());
    }

    @Test
    public void rideListShowsItsBarTabsAndFiltersOneBelowTheOther() throws Exception {
        HomeTestSupport.signedInDriver("13800000082");
        RideListActivity activity = Robolectric.buildActivity(RideListActivity.class).setup().get();
        HomeTestSupport.await(() -> activity.completedFragment.binding != null);
        FragmentRideCompletedListBinding filters = activity.completedFragment.binding;

        assertEquals("本月订单", filters.tvMonth.getText().toString());
        assertEquals("全部类型", filters.tvType.getText().toString());
        assertEquals("全部状态", filters.tvStatus.getText().toString());
        assertTrue("tabs below the tool bar", top(activity.binding.orderTabLayout) >= bottom(activity.binding.toolBar));
        assertTrue("filters below the tabs", top(filters.tvMonth) >= bottom(activity.binding.orderTabLayout));
        assertTrue("filters side by side", top(filters.tvType) == top(filters.tvMonth) && left(filters.tvType) >= left(filters.tvMonth) + filters.tvMonth.getWidth());
    }

    @Test
    public void aCompletedCardOpensItsRide() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000083");
        Map<String, Object> paid = OrderRoutes.addRide(StubServer.get(), d.cid, RideStatus.STATUS_PAID, true);
        RideListActivity activity = Robolectric.buildActivity(RideListActivity.class).setup().get();
        HomeTestSupport.await(() -> activity.completedFragment.binding != null && activity.completedFragment.binding.tripListView.getChildCount() > 0);

        activity.completedFragment.binding.tripListView.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(paid.get("taxi_ride_id"), opened.getLongExtra(OrderInfoActivity.EXTRA_RIDE_ID, 0));
    }

    @Test
    public void panoramaCardsShowThePickupDistanceAndPrice() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000084");
        StubServer s = StubServer.get();
        d.extra.put("home.position", new double[]{116.397, 39.908}); // where the home page saw the driver: the rides' default pickup
        OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_PAID, true).put("price", "30");
        OrderRoutes.addRide(s, null, RideStatus.STATUS_NEW, true).put("ride_type", 16); // the same trip offered at a price (the cards show one for types 15 and 16)
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        HomeTestSupport.await(() -> activity.recyclerView.getChildCount() > 0);

        View card = activity.recyclerView.getChildAt(0);
        assertEquals("距您0.0公里", ((TextView) card.findViewById(R.id.tv_secondary)).getText().toString());
        String price = ((TextView) card.findViewById(R.id.tv_price)).getText().toString();
        assertTrue(price, price.startsWith("¥") && price.endsWith("30.0")); // what the paid ride earned per km, for as many km
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static int left(View view) {
        return at(view)[0];
    }

    private static int top(View view) {
        return at(view)[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }
}
