package taxi.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiRouteActivity;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBinding;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivityTest;
import com.belralor.taxidriver.voice.TaxiVoiceManager;
import com.evterix.imlib.DidaIMService;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import app.db.message.MessageDb;
import app.dispatch.DispatchManager;
import server.HomeRoutes;
import server.OrderRoutes;
import server.ServerState;
import server.StubServer;
import server.im.ImServer;

/**
 * An order the IM channel brings is shown in the grab dialog; grabbing it bids and shows
 * the result; the won ride opens and is served to its end (see OrderInfoActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderDialogTest {
    private static ImServer im;
    private StubServer s;
    private ServerState.Driver driver;

    @BeforeClass
    public static void startServers() throws Exception {
        im = new ImServer();
        im.start(0);
        StubServer.start().setImAddress(im.getAddress());
    }

    @AfterClass
    public static void stopIm() {
        StubServer.get().setImAddress(null);
        im.stop();
    }

    @Before
    public void signIn() {
        Context app = TaxiDriverApplication.getContext();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        info.requestedPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        s = StubServer.get();
        driver = s.state.addDriver("1380000" + (1000 + s.state.nextId() % 9000), "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(driver));
        UserSession.getInstance().setCid(driver.cid);
        MessageDb.getInstance().initDatabase(driver.cid);
        imServiceRuns();
        // a fresh process: the app makes its IM manager again on this application
        TaxiDriverApplication.manager = null;
        TaxiDriverApplication.initIM("Application.init");
        DispatchManager.getInstance().setOrderMode(0);
    }

    /** The IM process: binding the app's IM service reaches the service the stand-in talks to. */
    private static void imServiceRuns() {
        Context app = TaxiDriverApplication.getContext();
        Intent intent = new Intent(app, DidaIMService.class).putExtra("key_new_im", true);
        DidaIMService service = Robolectric.buildService(DidaIMService.class, intent).create().get();
        shadowOf((Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DidaIMService.class), service.onBind(intent));
    }

    /**
     * Runs the main looper (answers of the app's client and IM are posted to it) a frame at a
     * time, at most 10 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    private HomeActivity home() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        c.windowFocusChanged(true);
        // From here frames run only as the test moves the clock: otherwise each frame that the grab
        // dialog's countdown animation asks for moves Robolectric's clock on by a frame, so one
        // idle() plays the whole animation and the countdown with it, and the dialog closes
        // before the driver can tap.
        ShadowChoreographer.setPaused(true);
        return c.get();
    }

    /** The order as the dispatch side offers it: the passenger's ride in focus, real time. */
    private static String offer(Map<String, Object> ride) {
        Map<String, Object> item = new HashMap<>();
        item.put("focus_taxi_ride", ride);
        item.put("real_time", 1);
        item.put("ride_type", 1);
        item.put("start_distance", "1.5");
        item.put("total_distance", "12.3");
        return new Gson().toJson(item);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Lets the dialog's clock run until the grace period is over and grabbing is allowed. */
    private static void awaitEnabled(GrabOrderDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 30 && !dialog.binding.bidOrderText.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("grabbing is allowed after the grace period", dialog.binding.bidOrderText.isEnabled());
    }

    /** The result dialog was shown (it closes itself after its countdown). */
    private static boolean resultShown(HomeActivity home) {
        return home.bidResultDialog != null && ShadowDialog.getShownDialogs().contains(home.bidResultDialog);
    }

    private static GrabOrderDialog grab(HomeActivity home) {
        return ((GrabOrderController) home.bidDialog).dialog;
    }

    /** The first screen of the given class that the app started from the activity, waiting up to 10 s of the app's clock. */
    private static Intent awaitStarted(Activity from, Class<?> screen) {
        for (int i = 0; i < 100; i++) {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    @Test
    public void anOrderPushedOverImIsGrabbedAndServedToItsEnd() throws Exception {
        OrderInfoActivityTest.startMapSession();
        HomeRoutes.dispatchProfile(driver).put("listen_type", 0);   // orders of any range: spoken, not only rung
        HomeActivity home = home();
        home.onMonitorStateChanged(1);   // the driver starts listening: IM connects, dispatch takes orders
        await(() -> im.isAuthenticated(driver.cid));
        assertTrue("IM connected", im.isAuthenticated(driver.cid));
        // the "listening" announcement ends before orders are voiced and shown
        for (int i = 0; i < 100 && TaxiVoiceManager.getInstance().isPlaying; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Map<String, Object> ride = OrderRoutes.addRide(s, null, RideStatus.STATUS_NEW, true);
        im.sendOrder(driver.cid, offer(ride));
        await(() -> home.bidDialog != null && ShadowDialog.getShownDialogs().contains(grab(home)));
        assertTrue("the grab dialog shows the order", home.bidDialog != null && ShadowDialog.getShownDialogs().contains(grab(home)));
        GrabOrderDialog dialog = grab(home);
        assertEquals(ride.get("taxi_ride_id"), dialog.rideItem.getFocusRideId());
        assertEquals("实时", dialog.binding.orderTitleText.getText().toString());
        // after its ring the order is read out, its places with their business areas
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        for (int i = 0; i < 100 && !shadowOf(tts).getLastSpokenText().contains("公里"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("实时， 全程12.3公里，乘客距您1.5公里从东城区天安门到海淀区中关村", shadowOf(tts).getLastSpokenText());

        // the driver reads the order: grab and close show their words, the two places lie one under the other
        assertEquals("抢单", dialog.binding.bidOrderText.getText().toString());
        assertEquals("关闭", dialog.binding.closeButton.getText().toString());
        View window = dialog.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        LayoutMonitorOrderPoiBinding places = dialog.binding.orderContentView.contentBinding.poiBinding;
        assertTrue("the pickup lies above the destination", places.startBusinessText.getBottom() <= places.endAddressText.getTop());

        awaitEnabled(dialog);
        tap(dialog.binding.bidOrderText);
        await(() -> resultShown(home));
        assertTrue("the result dialog shows the win", resultShown(home) && home.bidResultDialog.isBidSuccess());
        assertEquals(RideStatus.STATUS_RELIED, ((Number) ride.get("status")).intValue());
        assertEquals(driver.cid, ((Map<?, ?>) ride.get("driver_info")).get("cid"));

        // the result closes by itself and the won ride opens, where the driver serves it to its end
        ShadowChoreographer.setPaused(false);
        OrderInfoActivity serve = OrderInfoActivityTest.open(awaitStarted(home, OrderInfoActivity.class), ride);
        OrderInfoActivityTest.driveToTheDestination(serve, ride);
    }

    @Test
    public void anOrderAnotherDriverTookShowsTheFailure() throws Exception {
        HomeActivity home = home();
        ServerState.Driver other = s.state.addDriver("13900000013", "pw", "Other");
        Map<String, Object> taken = OrderRoutes.addRide(s, other.cid, RideStatus.STATUS_RELIED, true);
        grabOffered(home, taken);
        assertTrue("the result dialog shows", resultShown(home));
        assertFalse(home.bidResultDialog.isBidSuccess());
        assertEquals("订单已被抢走", home.bidResultDialog.messages.get(0));
        assertEquals(other.cid, ((Map<?, ?>) taken.get("driver_info")).get("cid"));
    }

    @Test
    public void aGrabDispatchDecidesLaterWaitsAndAsksForTheResult() throws Exception {
        HomeActivity home = home();
        Map<String, Object> ride = OrderRoutes.addRide(s, null, RideStatus.STATUS_NEW, true);
        OrderRoutes.decideLater(ride, 3);
        tapGrab(home, ride);
        await(() -> home.waitingDialog != null && home.waitingDialog.isShowing());
        assertTrue("the driver waits for the result", home.waitingDialog.isShowing());
        assertNull(s.lastRequest("taxi/driver/bid/status"));

        // the pending answer may come in later than the waiting dialog: time runs on until the app asks
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return resultShown(home);
        });
        assertTrue("the result dialog shows the win", resultShown(home) && home.bidResultDialog.isBidSuccess());
        assertEquals(String.valueOf(ride.get("taxi_ride_id")), s.lastRequest("taxi/driver/bid/status").param("taxi_ride_id"));
        assertEquals(driver.cid, ((Map<?, ?>) ride.get("driver_info")).get("cid"));
    }

    @Test
    public void closingTheWonResultOpensTheRideOnce() throws Exception {
        HomeActivity home = home();
        Map<String, Object> ride = OrderRoutes.addRide(s, null, RideStatus.STATUS_NEW, true);
        grabOffered(home, ride);
        assertTrue("the result dialog shows the win", resultShown(home) && home.bidResultDialog.isBidSuccess());
        // the driver closes the result at once; the app's clock then runs past its 2 s timer
        home.bidResultDialog.binding.closeText.performClick();
        int opened = 0;
        for (int i = 0; i <= 40; i++) {
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (OrderInfoActivity.class.getName().equals(next.getComponent().getClassName())) opened++;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("the won ride opens once", 1, opened);
    }

    /** The driver grabs the order (tapGrab) and the result shows. */
    private static void grabOffered(HomeActivity home, Map<String, Object> ride) throws InterruptedException {
        tapGrab(home, ride);
        await(() -> resultShown(home));
    }

    /** Dispatch hands the order to the screen on top (as DispatchManager does), the driver taps grab. */
    private static void tapGrab(HomeActivity home, Map<String, Object> ride) {
        TaxiRideItemEntity item = new Gson().fromJson(offer(ride), TaxiRideItemEntity.class);
        home.showBidDialog(item, DispatchManager.COUNT_DOWN_SECONDS_LONG, GrabOrderDialog.ShowSource.SOURCE_HOME);
        awaitEnabled(grab(home));
        tap(grab(home).binding.bidOrderText);
    }

    @Test
    public void aCarpoolOrderIsTitledAsCarpool() {
        HomeActivity home = home();
        TaxiRideItemEntity item = new Gson().fromJson(offer(OrderRoutes.addRide(s, null, RideStatus.STATUS_NEW, true)), TaxiRideItemEntity.class);
        item.ride_type = 15;
        item.setSubRideList(Collections.singletonList(item.focus_taxi_ride));
        home.showBidDialog(item, DispatchManager.COUNT_DOWN_SECONDS_LONG, GrabOrderDialog.ShowSource.SOURCE_HOME);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("拼车实时单", grab(home).binding.orderTitleText.getText().toString());
    }

    @Test
    public void realTimeOrdersQueueAheadOfBookedOnesByScore() {
        DispatchManager dm = new DispatchManager();
        dm.setOrderMode(1);
        dm.orderListener.onRideItem(item(1, false, 90));
        dm.orderListener.onRideItem(item(2, true, 50));
        dm.orderListener.onRideItem(item(3, true, 80));
        dm.orderListener.onRideItem(item(4, false, 95));
        dm.orderListener.onRideItem(item(2, true, 70));   // the same ride again replaces the first copy
        StringBuilder order = new StringBuilder();
        for (TaxiRideItemEntity e : dm.rideQueue) order.append(e.getFocusRideId());
        assertEquals("3241", order.toString());

        dm.setOrderMode(0);
        assertTrue("leaving listening mode drops the queue", dm.rideQueue.isEmpty());
        dm.orderListener.onRideItem(item(5, true, 10));
        assertTrue("no orders are taken while not listening", dm.rideQueue.isEmpty());
    }

    private static TaxiRideItemEntity item(long id, boolean realTime, int score) {
        Map<String, Object> ride = new HashMap<>();
        ride.put("taxi_ride_id", id);
        Map<String, Object> m = new HashMap<>();
        m.put("focus_taxi_ride", ride);
        m.put("real_time", realTime ? 1 : 0);
        m.put("score", score);
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(m), TaxiRideItemEntity.class);
    }

    @Test
    public void aTouchTheHalfScreenDialogLeavesReachesTheCruisingPageWhereItWas() {
        ActivityController<CruisingTaxiRouteActivity> c = Robolectric.buildActivity(CruisingTaxiRouteActivity.class).setup();
        CruisingTaxiRouteActivity page = c.get();
        float[] seen = new float[1];
        View behind = new View(page);
        behind.setOnTouchListener((v, e) -> {
            seen[0] = e.getY();
            return true;
        });
        page.addContentView(behind, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();
        // the half-screen dialog's window starts 1000 px down; the driver touches the map 1500 px down
        long t = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1500, 0);
        touch.offsetLocation(0, -1000);
        new GrabOrderDialog(page, null).onTouchEvent(touch);
        assertEquals(1500f, seen[0], 1f);
        c.pause().stop().destroy();
    }
}
