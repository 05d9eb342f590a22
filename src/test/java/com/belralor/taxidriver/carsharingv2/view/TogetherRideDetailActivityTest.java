package com.belralor.taxidriver.carsharingv2.view;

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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideInfoViewHolder;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideSubRideViewHolder;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common2.UserSession;
import app.location.LocationProvider;
import app.push.MessageCenter;
import carsharing.dialog.NewTogetherRideDialog;
import carsharing.dialog.PassengerCancelDialog;
import carsharing.dialog.PassengerCountDialog;
import carsharing.dialog.VerifyPhoneSuffixDialog;
import server.CarsharingCruiseRoutes;
import server.ServerState;
import server.StubServer;

/** Carsharing v2: a together ride's detail is loaded from the server and the driver steps it on. */
@RunWith(RobolectricTestRunner.class)
public class TogetherRideDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }


    /** A signed-in driver with a together ride of this many passengers, not yet set off. */
    static Map<String, Object> signInWithRide(String phone, int passengers) {
        // an installed app is signed; the driver agreed to the terms at the start
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        StubServer s = StubServer.get();
        ServerState.Driver d = s.state.addDriver(phone, "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        return CarsharingCruiseRoutes.addTogetherRide(s, d.cid, passengers);
    }

    static TogetherRideDetailActivity open(Map<String, Object> ride) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), TogetherRideDetailActivity.class)
                .putExtra(TogetherRideDetailActivity.EXTRA_TOGETHER_RIDE_ID, (Long) ride.get("togetherRideId"));
        return Robolectric.buildActivity(TogetherRideDetailActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void parentPageListsThePassengersAndCancelsOne() throws Exception {
        Map<String, Object> ride = signInWithRide("13800000522", 2);
        List<Map<String, Object>> subs = (List<Map<String, Object>>) ride.get("rideList");
        Map<String, Object> first = subs.get(0);
        RecyclerView list = passengerList(open(ride));
        // header, the ride with its first passenger, the second passenger
        await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());
        TogetherRideInfoViewHolder info = (TogetherRideInfoViewHolder) list.findViewHolderForAdapterPosition(1);
        TogetherRideSubRideViewHolder second = (TogetherRideSubRideViewHolder) list.findViewHolderForAdapterPosition(2);
        String suffix = (String) first.get("phoneSuffix");
        assertEquals("尾号" + suffix.substring(0, 2) + "**・1人", info.binding5.includedSubRide.nickNameText.getText().toString());
        assertEquals("天安门", second.binding6.startText.getText().toString());
        // the ride's price and distance lie above its first passenger
        int[] fare = new int[2], passenger = new int[2];
        info.binding5.tvPriceDescription.getLocationInWindow(fare);
        info.binding5.includedSubRide.nickNameText.getLocationInWindow(passenger);
        assertTrue(fare[1] + info.binding5.tvPriceDescription.getHeight() <= passenger[1]);

        // cancel the second passenger's ride on its row: the server drops that one, the page reloads with one passenger
        Map<String, Object> tapped = subs.get(1);
        second.binding6.cancelLayout.performClick();
        DialogItemHolder dialog = (DialogItemHolder) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.positiveButton.performClick();
        await(() -> subs.size() == 1 && list.getChildCount() == 2);
        assertFalse(subs.contains(tapped));
        assertTrue(subs.contains(first));
        assertEquals(2, list.getChildCount());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void passengerWhoCancelsIsAnnouncedAndLeavesTheList() throws Exception {
        Map<String, Object> ride = signInWithRide("13800000722", 2);
        List<Map<String, Object>> subs = (List<Map<String, Object>>) ride.get("rideList");
        RecyclerView list = passengerList(open(ride));
        await(() -> list.getChildCount() == 3);

        // the passenger cancels on the server, which sends the driver the notice (push 2037)
        Map<String, Object> gone = subs.remove(0);
        Map<String, String> push = new HashMap<>();
        push.put("pushInfoType", "2037");
        push.put("togetherId", String.valueOf(ride.get("togetherRideId")));
        push.put("rideJoinType", "12");
        push.put("taxiride", new JSONObject().put("id", String.valueOf(gone.get("taxiRideId"))).put("nickname", "小王")
                .put("peopleNum", 2).put("isRealTime", 1).put("startAddr", "天安门").put("endAddr", "中关村").toString());
        MessageCenter.getInstance().onPushReceived(push, new HashMap<>());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PassengerCancelDialog);
        PassengerCancelDialog notice = (PassengerCancelDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("乘客已取消", notice.titleText.getText().toString());
        assertEquals("小王 · 2人", notice.nickNameText.getText().toString());
        // the page reloads the ride: one passenger left
        await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void newPassengerNoticeOpensTheRideWithTheNewcomer() throws Exception {
        Map<String, Object> ride = signInWithRide("13800000822", 2);
        Map<String, Object> newcomer = ((List<Map<String, Object>>) ride.get("rideList")).get(1);

        // the server tells the driver a passenger joined his ride (push 2036): the ride's page opens
        Map<String, String> push = new HashMap<>();
        push.put("pushInfoType", "2036");
        push.put("togetherId", String.valueOf(ride.get("togetherRideId")));
        push.put("taxiride", new JSONObject().put("id", String.valueOf(newcomer.get("taxiRideId"))).put("nickname", "小李")
                .put("peopleNum", 1).put("isRealTime", 1).put("startAddr", "天安门").put("endAddr", "中关村").toString());
        MessageCenter.getInstance().onPushReceived(push, new HashMap<>());
        Intent started;
        do {
            started = shadowOf((Application) TaxiDriverApplication.getContext()).getNextStartedActivity();
        } while (started != null && !TogetherRideDetailActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("ride page started", started);
        TogetherRideDetailActivity activity = Robolectric.buildActivity(TogetherRideDetailActivity.class, started).setup().get();

        NewTogetherRideDialog notice = activity.dialog;
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        assertEquals("小李 · 1人", notice.nickNameText.getText().toString());
        notice.confirmButton.performClick();
        assertFalse(notice.isShowing());
        RecyclerView list = passengerList(activity);
        await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());
    }

    /** Four passengers fill more than the phone's page: the sheet pulled up stops below the page's bar (返回, 去接乘客). */
    @Test
    public void expandedSheetStopsBelowTheBar() throws Exception {
        TogetherRideDetailActivity activity = open(signInWithRide("13800000622", 4));
        RecyclerView list = passengerList(activity);
        await(() -> list.getChildCount() > 3);
        BottomSheetBehaviorPro<?> sheet = BottomSheetBehaviorPro.from(list);
        sheet.setState(BottomSheetBehaviorPro.STATE_EXPANDED);
        await(() -> sheet.state == BottomSheetBehaviorPro.STATE_EXPANDED);
        View bar = (View) activity.findViewById(R.id.tvBack).getParent();
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        list.getLocationInWindow(listAt);
        assertTrue("sheet top " + listAt[1] + " below the bar's bottom " + (barAt[1] + bar.getHeight()), listAt[1] >= barAt[1] + bar.getHeight());
    }

    static RecyclerView passengerList(TogetherRideDetailActivity activity) throws InterruptedException {
        await(() -> activity.findFragmentByTag("TogetherParentInRideDetailFragment") != null);
        TogetherBaseInRideDetailFragment parent =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag("TogetherParentInRideDetailFragment");
        await(() -> parent.getSurfaceFragment() instanceof TogetherParentInRideSurfaceFragment);
        return ((TogetherParentInRideSurfaceFragment) parent.getSurfaceFragment()).binding.recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void driverSetsOffArrivesAndChecksThePassenger() throws Exception {
        Map<String, Object> ride = signInWithRide("13800000022", 1);
        Map<String, Object> sub = ((List<Map<String, Object>>) ride.get("rideList")).get(0);
        LocationProvider.getInstance().startLocation(); // on duty, with a fix
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.900);
        fix.setLongitude(116.390);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TaxiDriverApplication.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TogetherRideDetailActivity activity = open(ride);
        await(() -> activity.findFragmentByTag("TogetherParentInRideDetailFragment") != null);
        TogetherBaseInRideDetailFragment parent =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag("TogetherParentInRideDetailFragment");
        assertNotNull("ride detail shown", parent);
        assertEquals("去接乘客", parent.statusTitle.getText().toString());

        // set off: the ride goes to 20 on the server, the sub-ride page follows
        parent.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> activity.findFragmentByTag("TogetherSubInRideDetailFragment") != null);
        assertEquals(20, ride.get("status"));
        TogetherBaseInRideDetailFragment subPage =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag("TogetherSubInRideDetailFragment");
        assertNotNull(subPage);
        // the sub-ride's map shows the route from the driver to the pickup
        TogetherSubRideMapFragment map = (TogetherSubRideMapFragment) subPage.getMapFragment();
        await(() -> map.mapPresenter != null && map.mapPresenter.routeOverlay != null);
        assertNotNull(map.mapPresenter.routeOverlay);

        // arrive at the pickup: the sub-ride goes to 3
        await(() -> subPage.getView() != null);
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> Integer.valueOf(3).equals(sub.get("status")));
        assertEquals(3, sub.get("status"));

        // two people came: the driver corrects the seats
        await(() -> "确认上车".contentEquals(subPage.statusTitle.getText()));
        TogetherSubInRideSurfaceFragment card = (TogetherSubInRideSurfaceFragment) subPage.getSurfaceFragment();
        card.binding.clUpdatePeopleNum.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PassengerCountDialog);
        PassengerCountDialog seats = (PassengerCountDialog) ShadowDialog.getLatestDialog();
        seats.num2Text.performClick();
        seats.confirmButton.performClick();
        await(() -> Integer.valueOf(2).equals(sub.get("peopleNum")));
        assertEquals(2, sub.get("peopleNum"));

        // passenger aboard: the phone-suffix dialog checks the passenger first
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        VerifyPhoneSuffixDialog dialog = subPage.phoneSuffixDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String suffix = (String) sub.get("phoneSuffix");
        dialog.digitInputs.get(2).setText(suffix.substring(2, 3));
        dialog.digitInputs.get(3).setText(suffix.substring(3));
        await(() -> Integer.valueOf(10).equals(sub.get("status")));
        assertEquals(10, sub.get("status"));

        // start the ride, then arrive: the fare page opens (fingerOnThePayActionSendsTheFare sends the fare)
        await(() -> "开始行程".contentEquals(subPage.statusTitle.getText()));
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> Integer.valueOf(4).equals(sub.get("status")));
        assertEquals(30, ride.get("status"));
        await(() -> "到达乘客目的地".contentEquals(subPage.statusTitle.getText()));
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> subPage.getPayFragment() instanceof TogetherRidePayFragment);
        // arrived (5): the map's route still ends at the destination (中关村), not back at the pickup
        assertEquals(5, sub.get("status"));
        await(() -> map.mapPresenter.subRide.getStatus() == 5 && map.mapPresenter.routeReady);
        assertEquals(39.983, map.mapPresenter.routePoints.get(map.mapPresenter.routePoints.size() - 1).lat, 0.02);
    }

    /** Arrived at the passenger's destination: a finger on the pay page's action (发起收款) sends the fare with the tolls. */
    @SuppressWarnings("unchecked")
    @Test
    public void fingerOnThePayActionSendsTheFare() throws Exception {
        Map<String, Object> ride = signInWithRide("13800001022", 1);
        Map<String, Object> sub = ((List<Map<String, Object>>) ride.get("rideList")).get(0);
        ride.put("status", 30);
        sub.put("status", 5);
        TogetherRideDetailActivity activity = open(ride);
        await(() -> activity.findFragmentByTag("TogetherSubInRideDetailFragment") != null);
        TogetherBaseInRideDetailFragment subPage =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag("TogetherSubInRideDetailFragment");
        await(() -> subPage.getPayFragment() instanceof TogetherRidePayFragment);
        TogetherRidePayFragment pay = (TogetherRidePayFragment) subPage.getPayFragment();
        pay.binding.priceEditText.setText("5");
        View send = pay.binding.statusTextParent;
        await(() -> send.getHeight() > 0);
        int[] at = new int[2];
        send.getLocationInWindow(at);
        float x = at[0] + send.getWidth() / 2f, y = at[1] + send.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> Boolean.TRUE.equals(sub.get("initiatePay")));
        assertEquals("25.00", sub.get("price"));
    }

    /** Two passengers, the first aboard: its card shows the distance and time left of the route its map planned to the destination. */
    @SuppressWarnings("unchecked")
    @Test
    public void subRideCardShowsTheDistanceAndTimeLeft() throws Exception {
        Map<String, Object> ride = signInWithRide("13800000922", 2);
        ride.put("status", 30);
        ((List<Map<String, Object>>) ride.get("rideList")).get(0).put("status", 4);
        LocationProvider.getInstance().startLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.900);
        fix.setLongitude(116.390);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TaxiDriverApplication.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TogetherRideDetailActivity activity = open(ride);
        await(() -> activity.findFragmentByTag("TogetherSubInRideDetailFragment") != null);
        TogetherBaseInRideDetailFragment subPage =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag("TogetherSubInRideDetailFragment");
        await(() -> subPage.getSurfaceFragment() instanceof TogetherSubInRideSurfaceFragment);
        TextView left = ((TogetherSubInRideSurfaceFragment) subPage.getSurfaceFragment()).binding.tvNaviSubTitle;
        await(() -> left.getText().toString().endsWith("分钟") && !left.getText().toString().contains("— —"));
        assertEquals("10.7公里  22分钟", left.getText().toString());
        // the card lies below the page's title bar (返回)
        View back = subPage.getView().findViewById(R.id.tvBack);
        int[] backAt = new int[2], cardAt = new int[2];
        back.getLocationInWindow(backAt);
        ((TogetherSubInRideSurfaceFragment) subPage.getSurfaceFragment()).binding.tvNaviTitle.getLocationInWindow(cardAt);
        assertTrue("the card lies below 返回", cardAt[1] >= backAt[1] + back.getHeight());
    }
}
