package com.belralor.taxidriver.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.WebViewActivity;
import com.belralor.taxidriver.app.jsbridage.BridgeWebView;
import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.home.activity.InitActivity;
import com.belralor.taxidriver.order.adapter.OutRidePaymentInfoAdapter;
import com.belralor.taxidriver.order.fragment.InOrderFragment;
import com.belralor.taxidriver.order.fragment.OrderNavFragment;
import com.belralor.taxidriver.order.fragment.OutRideFragment;
import com.belralor.taxidriver.order.fragment.RideWaitingPayOrOtherStatusFragment;
import com.belralor.taxidriver.order.fragment.RideWaitingSendOrderStatusFragment;
import com.belralor.taxidriver.order.viewholder.OutRidePaymentDetailViewHolder;
import com.belralor.taxidriver.order.widget.CancelCheckDialog;
import com.belralor.taxidriver.widget.OrderSafetyCenterDialog;
import com.caltavex.hollyphonesdk_a.page.HollyPhoneCallActivity;
import com.caltavex.hollyphonesdk_a.page.HollyPhoneInitActivity;
import com.tencent.navix.api.NavigatorZygote;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.nav.walk.CoordinateTransform;
import app.common2.UserSession;
import app.map.ride.RideMapManager;
import app.map.ride.SctxManager;
import app.ride.report.DriverSctxManager;
import app.db.message.MessageDb;
import app.order.dialog.CallVirtualNumDialog;
import app.ui.click.ThrottledClickListener;
import io.agora.rtc2.RtcEngine;
import server.OrderRoutes;
import server.ServerState;
import server.StubServer;
import server.VoicePhoneRoutes;

/** The driver serves a grabbed ride in OrderInfoActivity, from the pickup to the collected fare. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {
    private StubServer s;
    private ServerState.Driver d;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() {
        Context app = TaxiDriverApplication.getContext();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // the driver allowed location when the app asked
        info.requestedPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        s = StubServer.get();
        d = s.state.addDriver("1380000" + (1000 + s.state.nextId() % 9000), "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        UserSession.getInstance().setPhone(d.phone);
        MessageDb.getInstance().initDatabase(d.cid);
        startMapSession();
    }

    /** The app's map session (SCTX), which the app starts with location and which runs in InitActivity. */
    public static void startMapSession() {
        TaxiDriverApplication.initActivity = null;   // a fresh process: not running yet
        NavigatorZygote.applicationContext = TaxiDriverApplication.getContext();   // the navigation SDK's, of this run
        TaxiDriverApplication.initSCTX(TaxiDriverApplication.getContext(), true);
        Intent init = shadowOf((Application) TaxiDriverApplication.getContext()).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), init.getComponent().getClassName());
        Robolectric.buildActivity(InitActivity.class, init).setup();
    }

    /** Runs the main looper (the app's client posts its answers there) until done, at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second tap on the same view counts once the click guard's interval has passed. */
    static void awaitClickable(ThrottledClickListener l) throws InterruptedException {
        await(() -> System.currentTimeMillis() - l.lastClickTime >= l.intervalMillis);
    }

    private static int status(Map<String, Object> ride) {
        return ((Number) ride.get("status")).intValue();
    }

    private static OrderInfoActivity open(Map<String, Object> ride) throws InterruptedException {
        return open(new Intent(TaxiDriverApplication.getContext(), OrderInfoActivity.class)
                .putExtra(OrderInfoActivity.EXTRA_RIDE_ID, (Long) ride.get("taxi_ride_id")), ride);
    }

    /** Starts the ride page as the intent asks and waits until it shows the ride. */
    public static OrderInfoActivity open(Intent intent, Map<String, Object> ride) throws InterruptedException {
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        await(() -> activity.taxiRideEntity != null
                && (activity.taxiRideEntity.isInRide() ? inOrder(activity) != null && inOrder(activity).getView() != null : outRide(activity, Fragment.class) != null));
        assertEquals(((Long) ride.get("taxi_ride_id")).longValue(), activity.taxiRideEntity.taxi_ride_id);
        return activity;
    }

    /**
     * The one action button of the in-ride page, from the ride taken to its end: arrived at the
     * pickup, passenger aboard (the ride starts), arrived at the destination; then the fare page shows.
     */
    public static void driveToTheDestination(OrderInfoActivity activity, Map<String, Object> ride) throws InterruptedException {
        InOrderFragment inOrder = inOrder(activity);
        for (int to = RideStatus.STATUS_DRIVER_ARRIVED; to <= RideStatus.STATUS_ARRIVED; to++) {
            int next = to;
            inOrder.tvAction.performClick();
            await(() -> activity.taxiRideEntity.status == next);
            assertEquals(next, status(ride));
            assertEquals(next, activity.taxiRideEntity.status);
        }
        awaitOutRide(activity, RideWaitingSendOrderStatusFragment.class);
    }

    private static InOrderFragment inOrder(OrderInfoActivity activity) {
        OrderNavFragment nav = (OrderNavFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OrderInfoActivity.TAG_IN_ORDER_FRAGMENT);
        return nav == null ? null : nav.inOrderFragment;
    }

    /** The page OutRideFragment shows after the ride (fare entry, or waiting for payment / closed). */
    private static <T extends Fragment> T outRide(OrderInfoActivity activity, Class<T> type) {
        Fragment out = activity.getSupportFragmentManager().findFragmentByTag(OrderInfoActivity.TAG_OUT_RIDE_FRAGMENT);
        if (!(out instanceof OutRideFragment) || !out.isAdded() || out.getView() == null) return null;
        Fragment child = out.getChildFragmentManager().findFragmentById(R.id.flContainer);
        return type.isInstance(child) && child.getView() != null ? type.cast(child) : null;
    }

    private static <T extends Fragment> T awaitOutRide(OrderInfoActivity activity, Class<T> type) throws InterruptedException {
        await(() -> outRide(activity, type) != null);
        T page = outRide(activity, type);
        assertNotNull(type.getSimpleName() + " is shown", page);
        return page;
    }

    private Map<String, Object> arrivedRideWithFare(String fare) {
        Map<String, Object> ride = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_ARRIVED, true);
        OrderRoutes.fareSent(ride, fare, "0");
        return ride;
    }

    @Test
    public void rideRunsFromThePickupToItsEndAndTheFareIsCollected() throws Exception {
        Map<String, Object> ride = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, true);
        OrderInfoActivity activity = open(ride);
        // the map marks the pickup and the destination once it has loaded
        RideMapManager map = ((OrderNavFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OrderInfoActivity.TAG_IN_ORDER_FRAGMENT)).navPresenter.mapController;
        await(() -> map.startMarker != null && map.endMarker != null);
        assertNotNull(map.startMarker);
        assertNotNull(map.endMarker);
        driveToTheDestination(activity, ride);

        // the ride has ended: the driver enters the meter fare and sends it
        RideWaitingSendOrderStatusFragment fare = awaitOutRide(activity, RideWaitingSendOrderStatusFragment.class);
        fare.priceInput.setText("36.5");
        assertTrue(fare.sendPriceButton.isEnabled());
        fare.sendPriceButton.performClick();
        RideWaitingPayOrOtherStatusFragment waiting = awaitOutRide(activity, RideWaitingPayOrOtherStatusFragment.class);
        assertEquals("36.5", ride.get("single_price"));
        assertTrue(waiting.totalPriceText.getText().toString().contains("36.5"));

        // the passenger paid in cash: the driver confirms it
        waiting.receivedOfflineText.performClick();
        DialogItemHolder confirm = (DialogItemHolder) ShadowDialog.getLatestDialog();
        confirm.positiveButton.performClick();
        await(() -> activity.taxiRideEntity.status == RideStatus.STATUS_PAID_OFFLINE);
        assertEquals(RideStatus.STATUS_PAID_OFFLINE, status(ride));
        assertEquals(View.VISIBLE, waiting.rankParent.getVisibility());
        assertTrue("the settled fare list shows", waiting.priceList.isShown());
        // its items: the meter price the driver sent, and the total
        OutRidePaymentInfoAdapter fees = (OutRidePaymentInfoAdapter) waiting.priceList.getAdapter();
        assertEquals("出租车计价费 36.5", fees.items.get(1).title + " " + fees.items.get(1).price);
        assertEquals("合计 36.5", fees.items.get(2).title + " " + fees.items.get(2).price);
    }

    /** Aboard: the card's 详情 lies within the card, and the safety sheet's entries show their words. */
    @Test
    public void aboardTheCardShowsDetailsAndTheSafetySheetItsEntries() throws Exception {
        OrderInfoActivity activity = open(OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_ABOARD, true));
        InOrderFragment card = inOrder(activity);
        View more = card.getView().findViewById(R.id.tvSimpleOrderInfoMore);
        assertTrue("详情 lies within its card", more.isShown() && more.getTop() >= 0 && more.getBottom() <= card.clSimpleOrderInfo.getHeight());

        card.getView().findViewById(R.id.tvSafetyCenter).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderSafetyCenterDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int entry : new int[]{R.id.llPhoneProtect, R.id.ll_callpolice, R.id.ll_contacts, R.id.tv_more_safety}) {
            assertTrue(((TextView) sheet.findViewById(entry)).getText().length() > 0);
        }
    }

    @Test
    public void cancellingBeforeThePickupIsConfirmedAndCountsAgainstTheDriver() throws Exception {
        Map<String, Object> ride = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, true);
        OrderInfoActivity activity = open(ride);

        inOrder(activity).getView().findViewById(R.id.tvMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) menu.findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        assertEquals("取消订单", ((TextView) rows.getChildAt(2)).getText().toString());
        rows.getChildAt(2).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CancelCheckDialog);
        CancelCheckDialog check = (CancelCheckDialog) ShadowDialog.getLatestDialog();
        assertEquals("本次取消有责", check.title.getText().toString());

        check.findViewById(R.id.btn_cancel_order).performClick();
        await(() -> activity.taxiRideEntity.status == RideStatus.STATUS_CANCELLED);
        assertEquals(RideStatus.STATUS_CANCELLED, status(ride));
        assertEquals(1, ((Number) ride.get("cancel_blame")).intValue());
        awaitOutRide(activity, RideWaitingPayOrOtherStatusFragment.class);
    }

    @Test
    public void theDriverAsksForPaymentAndFollowsTheReminders() throws Exception {
        Map<String, Object> ride = arrivedRideWithFare("30");
        OrderInfoActivity activity = open(ride);
        RideWaitingPayOrOtherStatusFragment waiting = awaitOutRide(activity, RideWaitingPayOrOtherStatusFragment.class);
        assertTrue("the first reminder may be sent", waiting.remindPayText.isEnabled());

        waiting.remindPayText.performClick();
        await(() -> activity.taxiRideEntity.curPressMoneyTimes == 1);
        assertEquals(1, ((Number) ride.get("curPressMoneyTimes")).intValue());
        assertTrue("the next one waits", !waiting.remindPayText.isEnabled()
                && waiting.remindPayText.getText().toString().endsWith("分钟后可再次催款"));

        awaitClickable(waiting.clickListener);
        waiting.remindPayProgressText.performClick();
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(PressMoneyProgressActivity.class.getName(), progress.getComponent().getClassName());
        PressMoneyProgressActivity page = Robolectric.buildActivity(PressMoneyProgressActivity.class, progress).setup().get();
        await(() -> page.adapter.getItemCount() == 1);
        assertEquals("the reminder sent shows in the progress", 1, page.adapter.getItemCount());
    }

    @Test
    public void theDriverChangesTheFareOnceWithinTheTimeAllowed() throws Exception {
        Map<String, Object> ride = arrivedRideWithFare("30");
        OrderInfoActivity activity = open(ride);
        RideWaitingPayOrOtherStatusFragment waiting = awaitOutRide(activity, RideWaitingPayOrOtherStatusFragment.class);

        waiting.changePriceText.performClick();
        Intent change = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ModifyPaymentActivity.class.getName(), change.getComponent().getClassName());
        ModifyPaymentActivity modify = Robolectric.buildActivity(ModifyPaymentActivity.class, change).setup().get();
        assertEquals("30", modify.priceEdit.getText().toString());
        int[] bar = new int[2], tip = new int[2];
        modify.findViewById(R.id.toolBar).getLocationInWindow(bar);
        modify.subTitleView.getLocationInWindow(tip);
        assertTrue("the tool bar lies above the tip", bar[1] + modify.findViewById(R.id.toolBar).getHeight() <= tip[1]);
        modify.priceEdit.setText("42");
        modify.bottomNavigationBar.getTvAction().performClick();
        await(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("42", ride.get("single_price"));

        // back on the ride: the new fare shows, and a second change is no longer offered
        shadowOf(activity).receiveResult(change, Activity.RESULT_OK, null);
        await(() -> "42".equals(activity.taxiRideEntity.single_price));
        assertTrue(waiting.totalPriceText.getText().toString().contains("42"));
        awaitClickable(waiting.clickListener);
        waiting.changePriceText.performClick();
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(ModifyPaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        }
        assertEquals("仅在10分钟内可以修改一次",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString());
    }

    /** A ride update restarts the fare-change window's countdown; it still counts one second per second. */
    @Test
    public void theFareChangeWindowCountsOneSecondPerSecondAfterARideUpdate() throws Exception {
        OrderInfoActivity activity = open(arrivedRideWithFare("30"));
        RideWaitingPayOrOtherStatusFragment waiting = awaitOutRide(activity, RideWaitingPayOrOtherStatusFragment.class);
        waiting.onRideUpdated(activity.taxiRideEntity);
        shadowOf(Looper.getMainLooper()).idle();
        int left = waiting.changePriceCountdown;
        assertTrue(left > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, waiting.changePriceCountdown);
    }

    /** A key the fare refuses, typed inside the fare, is taken out again; the digits around it stay. */
    @Test
    public void aRefusedKeyInsideTheFareLeavesTheFareAsItWas() throws Exception {
        OrderInfoActivity activity = open(OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_ARRIVED, true));
        RideWaitingSendOrderStatusFragment fare = awaitOutRide(activity, RideWaitingSendOrderStatusFragment.class);
        fare.priceInput.setText("36");
        fare.priceInput.setSelection(0);
        fare.priceInput.getText().insert(0, ".");
        assertEquals("36", fare.priceInput.getText().toString());
    }

    @Test
    public void callingThePassengerDialsTheVirtualNumberAfterTheDriverChecksHisOwn() throws Exception {
        Map<String, Object> ride = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, true);
        OrderInfoActivity activity = open(ride);

        inOrder(activity).getView().findViewById(R.id.clCallParent).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CallVirtualNumDialog);
        CallVirtualNumDialog dialog = (CallVirtualNumDialog) ShadowDialog.getLatestDialog();
        assertEquals(d.phone.substring(0, 3) + "****" + d.phone.substring(7), dialog.numberText.getText().toString());

        dialog.callButton.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + dialog.virtualNumber, dial.getDataString());
        assertTrue(dialog.virtualNumber.startsWith("170"));
    }

    /** The next screen of this type the app starts (others started before it are passed over), created and resumed. */
    private static <T extends Activity> T started(Class<T> type) throws InterruptedException {
        Intent[] seen = new Intent[1];
        await(() -> {
            for (Intent i; seen[0] == null && (i = shadowOf((Application) TaxiDriverApplication.getContext()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) seen[0] = i;
            }
            return seen[0] != null;
        });
        assertNotNull(type.getSimpleName() + " is started", seen[0]);
        return Robolectric.buildActivity(type, seen[0]).setup().get();
    }

    @Test
    public void feedbackPageCallsCustomerServiceUntilTheDriverHangsUp() throws Exception {
        VoicePhoneRoutes.serviceLines(s).put("taxi", "95" + s.state.nextId());
        OrderInfoActivity activity = open(OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, true));
        inOrder(activity).getView().findViewById(R.id.tvMore).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("问题反馈", ((TextView) rows.getChildAt(4)).getText().toString());
        rows.getChildAt(4).performClick();
        WebViewActivity page = started(WebViewActivity.class);

        // the page's "call customer service" button: the app asks for the microphone, the driver allows it
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageFinished(page.webView, shadowOf(page.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page.webView, BridgeWebView.QUEUE_MESSAGE);
        client.shouldOverrideUrlLoading(page.webView, BridgeWebView.FETCH_QUEUE
                + Uri.encode("[{\"handlerName\":\"callPhoneWithHolly\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}]"));
        ((DialogItemHolder) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        PackageInfo info = shadowOf(page.getPackageManager()).getInternalMutablePackageInfo(page.getPackageName());
        info.requestedPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, asked[0], asked[1]};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED,
                PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf((Application) TaxiDriverApplication.getContext()).grantPermissions(asked);
        page.onRequestPermissionsResult(104, asked, new int[asked.length]);
        HollyPhoneInitActivity connecting = started(HollyPhoneInitActivity.class);
        HollyPhoneCallActivity call = started(HollyPhoneCallActivity.class);
        assertTrue(connecting.isFinishing());
        Map<String, String> placed = VoicePhoneRoutes.calls(s).values().iterator().next();
        assertEquals(VoicePhoneRoutes.serviceLines(s).get("taxi"), placed.get("destNumber"));
        assertEquals(d.phone, placed.get("cidNumber"));
        assertEquals(placed.get("channel"), RtcEngine.getCurrent().getChannel());

        call.findViewById(com.caltavex.hollyphonesdk_a.R.id.tv_hangup_HollyPhoneCallActivity).performClick();
        await(call::isFinishing);
        assertTrue(call.isFinishing());
        assertNull(RtcEngine.getCurrent().getChannel());
    }

    private static void deviceFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TaxiDriverApplication.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** On the way to the pickup, the order map's car and the distance left follow the device's fixes. */
    @Test
    public void carAndDistanceLeftFollowTheDevicesFixes() throws Exception {
        deviceFix(39.900, 116.397);
        Map<String, Object> ride = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, true);
        ride.put("sctx_sdk", 1);
        OrderInfoActivity activity = open(ride);
        DriverSctxManager planner = SctxManager.getInstance().getRoutePlanner();
        TextView left = inOrder(activity).tvNaviSubTitle;
        await(() -> planner.carMarker != null && left.getText().toString().endsWith("公里"));
        // the car stands where the device is: its fix in GCJ-02, the datum of the map
        double[] here = CoordinateTransform.wgs84ToGcj02(116.397, 39.900);
        assertEquals(here[1], planner.carMarker.getPosition().latitude, 0.0002);
        assertEquals(here[0], planner.carMarker.getPosition().longitude, 0.0002);
        assertEquals("前往乘客起点 剩余1.1公里", left.getText().toString());

        deviceFix(39.900, 116.391); // on west, towards the pickup (天安门)
        await(() -> planner.carMarker.getPosition().longitude < here[0] - 0.005);
        assertEquals(here[0] - 0.006, planner.carMarker.getPosition().longitude, 0.0002);
        assertEquals("前往乘客起点 剩余0.6公里", left.getText().toString());
        // the route followed reaches the server (SCTX path store)
        await(() -> Integer.valueOf(0).equals(SctxManager.getInstance().getRouteTracker().rideStatusSource.resultLiveData.getValue()));
        assertEquals(Integer.valueOf(0), SctxManager.getInstance().getRouteTracker().rideStatusSource.resultLiveData.getValue());
    }

    /** The fare list reuses its fee rows: a row bound again for a fee without a discount shows no discount label. */
    @Test
    public void aReusedFeeRowWithoutADiscountShowsNoDiscountLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OutRidePaymentDetailViewHolder row = new OutRidePaymentDetailViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_ride_sub_price_v3_14_0, new FrameLayout(activity), false));
        row.bindDetail("服务费", "10", "8", "会员", "8");
        assertEquals(View.VISIBLE, row.discountLabel.getVisibility());

        row.bindDetail("出租车计价费", "36.5", null, null, null);
        assertEquals(View.GONE, row.discountLabel.getVisibility());
    }
}
