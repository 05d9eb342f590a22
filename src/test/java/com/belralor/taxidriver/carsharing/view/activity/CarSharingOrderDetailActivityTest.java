package com.belralor.taxidriver.carsharing.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingPassengerInfoViewHolder;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingUnPaidViewHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.carsharing.dialog.MoreHelpDialog;
import app.carsharing.dialog.OnlineOrderDialog;
import app.carsharing.dialog.PassengerListDialog;
import app.carsharing.dialog.ScanCodeDialog;
import app.carsharing.dialog.UnpaidDialog;
import app.common2.UserSession;
import server.CarsharingCruiseRoutes;
import server.ServerState;
import server.StubServer;

/** Carsharing v1: the site-based shared ride page steps the driver through a pickup site, and takes in scanned passengers. */
@RunWith(RobolectricTestRunner.class)
public class CarSharingOrderDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ServerState.Driver signIn(String phone) {
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        StubServer s = StubServer.get();
        ServerState.Driver d = s.state.addDriver(phone, "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        return d;
    }

    static CarSharingOrderDetailActivity open(Map<String, Object> ride) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), CarSharingOrderDetailActivity.class)
                .putExtra(CarSharingOrderDetailActivity.EXTRA_TOGETHER_RIDE_ID, (Long) ride.get("togetherRideId"));
        return Robolectric.buildActivity(CarSharingOrderDetailActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> passenger(Map<String, Object> ride, int index) {
        Map<String, Object> site = ((List<Map<String, Object>>) ride.get("siteList")).get(0);
        return ((List<Map<String, Object>>) site.get("rideList")).get(index);
    }

    @Test
    public void driverHeadsForThePickupSiteAndArrives() throws Exception {
        ServerState.Driver d = signIn("13800000122");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 1);
        CarSharingOrderDetailActivity page = open(ride);
        // the ride's page comes in once its detail has loaded
        await(() -> page.findViewById(R.id.tvStatusTitle) != null);
        TextView banner = page.findViewById(R.id.tvStatusTitle);
        await(() -> banner.getText().length() > 0);

        page.findViewById(R.id.llStatusTextParent).performClick();
        await(() -> "已到达上车站点".contentEquals(banner.getText()));
        assertEquals(9, passenger(ride, 0).get("status"));

        page.findViewById(R.id.llStatusTextParent).performClick();
        await(() -> Integer.valueOf(3).equals(passenger(ride, 0).get("status")));
        assertEquals(3, passenger(ride, 0).get("status"));
    }

    @Test
    public void turnedPageStillStepsTheDriverThroughTheSite() throws Exception {
        ServerState.Driver d = signIn("13800000822");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 1);
        Intent intent = new Intent(TaxiDriverApplication.getContext(), CarSharingOrderDetailActivity.class)
                .putExtra(CarSharingOrderDetailActivity.EXTRA_TOGETHER_RIDE_ID, (Long) ride.get("togetherRideId"));
        ActivityController<CarSharingOrderDetailActivity> controller =
                Robolectric.buildActivity(CarSharingOrderDetailActivity.class, intent).setup();
        await(() -> controller.get().findViewById(R.id.tvStatusTitle) != null
                && ((TextView) controller.get().findViewById(R.id.tvStatusTitle)).getText().length() > 0);
        // the phone is turned: the page comes back with the fragment it had
        controller.recreate();
        CarSharingOrderDetailActivity page = controller.get();
        await(() -> page.findViewById(R.id.tvStatusTitle) != null);
        TextView banner = page.findViewById(R.id.tvStatusTitle);
        await(() -> banner.getText().length() > 0);

        page.findViewById(R.id.llStatusTextParent).performClick();
        await(() -> "已到达上车站点".contentEquals(banner.getText()));
        assertEquals(9, passenger(ride, 0).get("status"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void passengerWhoScannedAfterDepartureIsConfirmedWithHisSeats() throws Exception {
        ServerState.Driver d = signIn("13800000222");
        StubServer s = StubServer.get();
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(s, d.cid, 1);
        ride.put("status", 30);
        passenger(ride, 0).put("status", 4);
        Map<String, Object> scanned = CarsharingCruiseRoutes.passengerRide(s, 10, 1);
        ((List<Map<String, Object>>) ((List<Map<String, Object>>) ride.get("siteList")).get(0).get("rideList")).add(scanned);

        open(ride);
        await(() -> ShadowDialog.getLatestDialog() instanceof ScanCodeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ScanCodeDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_passenger_count2).performClick();
        dialog.findViewById(R.id.tv_confirm_passenger_num).performClick();
        await(() -> Integer.valueOf(4).equals(scanned.get("status")));
        assertEquals(4, scanned.get("status"));
        assertEquals(2, scanned.get("peopleNum"));
    }

    @Test
    public void onlineOrderNoticeCountsDownAndReloadsTheRide() throws Exception {
        ServerState.Driver d = signIn("13800000422");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 1);
        CarSharingOrderPushEntity order = new CarSharingOrderPushEntity((Long) ride.get("togetherRideId"));
        order.setRideJoinType(12);
        order.setNickname("乘客");
        order.setPeopleNum(2);
        Intent intent = new Intent(TaxiDriverApplication.getContext(), CarSharingOrderDetailActivity.class)
                .putExtra(CarSharingOrderDetailActivity.EXTRA_TOGETHER_RIDE_ID, (Long) ride.get("togetherRideId"))
                .putExtra(CarSharingOrderDetailActivity.EXTRA_NEW_ORDER_INFO, order);
        Robolectric.buildActivity(CarSharingOrderDetailActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OnlineOrderDialog && dialog.isShowing());
        String id = String.valueOf(ride.get("togetherRideId"));
        await(() -> detailLoads(id) > 0);
        int loads = detailLoads(id);
        // nobody taps: the notice confirms itself when its countdown runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(((OnlineOrderDialog) dialog).countdown + 2));
        assertFalse(dialog.isShowing());
        await(() -> detailLoads(id) > loads);
        assertEquals(loads + 1, detailLoads(id));
    }

    @Test
    public void passengersAlreadyAboardAreListedWhileHeadingForTheNextSite() throws Exception {
        ServerState.Driver d = signIn("13800000522");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 1, 1);
        Map<String, Object> aboard = passenger(ride, 0);
        aboard.put("status", 10);
        CarSharingOrderDetailActivity page = open(ride);
        await(() -> page.findViewById(R.id.includeOnWaitingDriverStartGoingStartSitePassengerList) != null);
        View row = page.findViewById(R.id.includeOnWaitingDriverStartGoingStartSitePassengerList);
        TextView title = row.findViewById(R.id.tvPassengerTitle);
        await(() -> "已上车乘客".contentEquals(title.getText()));

        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PassengerListDialog && dialog.isShowing());
        assertEquals("已上车乘客", ((TextView) dialog.findViewById(R.id.tv_title_passenger_info)).getText().toString());
        CarSharingPassengerInfoViewHolder only = (CarSharingPassengerInfoViewHolder) firstRow(dialog.findViewById(R.id.list_passenger_info), 1);
        assertEquals(aboard.get("passengerNickName") + " · 1人", only.binding2.passengerNickName.getText().toString());
    }

    @Test
    public void passengersWhoHaveNotPaidAreListedWithTheirFares() throws Exception {
        ServerState.Driver d = signIn("13800000622");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 2);
        ride.put("status", 30);
        passenger(ride, 0).put("status", 4);
        Map<String, Object> arrived = passenger(ride, 1);
        arrived.put("status", 5);
        CarSharingOrderDetailActivity page = open(ride);
        await(() -> page.findViewById(R.id.includeOnRideStartedPassengerList) != null);
        View row = page.findViewById(R.id.includeOnRideStartedPassengerList);
        TextView title = row.findViewById(R.id.tvPassengerTitle);
        await(() -> "1位乘客待支付".contentEquals(title.getText()));

        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnpaidDialog && dialog.isShowing());
        CarSharingUnPaidViewHolder only = (CarSharingUnPaidViewHolder) firstRow(dialog.findViewById(R.id.list_un_paid), 1);
        assertEquals(arrived.get("passengerNickName") + " · 1人", only.binding3.nickName.getText().toString());
        assertEquals("¥25.00", only.binding3.priceText.getText().toString());
        assertEquals("¥25.00", ((TextView) only.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(arrived.get("passengerNickName") + " · 1人", ((TextView) only.itemView.findViewById(R.id.tv_user_nick_name)).getText().toString());
        dialog.findViewById(R.id.img_top_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void driverCancelsAWaitingPassengerThroughMoreHelp() throws Exception {
        ServerState.Driver d = signIn("13800000722");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 2);
        Map<String, Object> first = passenger(ride, 0);
        first.put("status", 3);
        passenger(ride, 1).put("status", 3);
        CarSharingOrderDetailActivity page = open(ride);
        await(() -> page.findViewById(R.id.rvOnDriverWaitingPassengerAboardPassengerList) != null);
        RecyclerView waiting = page.findViewById(R.id.rvOnDriverWaitingPassengerAboardPassengerList);
        await(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 2);
        waiting.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        waiting.layout(0, 0, 1080, waiting.getMeasuredHeight());

        waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMoreHelp).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof MoreHelpDialog && more.isShowing());
        more.findViewById(R.id.ll_cancel_ride).performClick();
        assertFalse(more.isShowing());
        DialogItemHolder confirm = (DialogItemHolder) ShadowDialog.getLatestDialog();
        assertEquals("确认取消", confirm.positiveButton.getText().toString());
        confirm.positiveButton.performClick();
        List<?> left = (List<?>) ((List<Map<String, Object>>) ride.get("siteList")).get(0).get("rideList");
        await(() -> left.size() == 1);
        assertFalse(left.contains(first));
    }

    /** The first row of a dialog's list, which must hold this many rows. */
    static RecyclerView.ViewHolder firstRow(RecyclerView list, int rows) {
        assertEquals(rows, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0);
    }

    /** How often the detail of this ride was loaded (other tests' pages may still load theirs). */
    static int detailLoads(String rideId) {
        int n = 0;
        for (Object r : StubServer.get().requests().toArray()) {
            StubServer.Request q = (StubServer.Request) r;
            if (q.path.contains("together/ride/site/detail") && rideId.equals(q.param("togetherRideId"))) n++;
        }
        return n;
    }
}
