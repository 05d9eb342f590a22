package com.belralor.taxidriver.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.home.activity.InitActivity;
import com.belralor.taxidriver.order.fragment.InOrderFragment;
import com.belralor.taxidriver.order.fragment.OrderNavFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import app.db.message.MessageDb;
import server.OrderRoutes;
import server.ServerState;
import server.StubServer;

/** Job 14: the driver serves a grabbed ride in OrderInfoActivity and steps its status on. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rideLoadsAndTheDriverReportsArrivalAtThePickup() throws Exception {
        Context app = TaxiDriverApplication.getContext();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // the driver allowed location when the app asked
        info.requestedPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        StubServer s = StubServer.get();
        ServerState.Driver d = s.state.addDriver("13800000014", "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        MessageDb.getInstance().initDatabase(d.cid);
        Map<String, Object> ride = OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_RELIED, true);
        long rideId = (Long) ride.get("taxi_ride_id");

        // the app's map session (SCTX) runs in InitActivity, which initSCTX starts
        TaxiDriverApplication.initSCTX(app, true);
        Intent init = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), init.getComponent().getClassName());
        Robolectric.buildActivity(InitActivity.class, init).setup();

        Intent intent = new Intent(app, OrderInfoActivity.class).putExtra(OrderInfoActivity.EXTRA_RIDE_ID, rideId);
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        await(() -> activity.taxiRideEntity != null && inOrder(activity) != null && inOrder(activity).getView() != null);
        InOrderFragment inOrder = inOrder(activity);
        assertNotNull("the in-ride page is shown", inOrder);
        assertEquals(rideId, activity.taxiRideEntity.taxi_ride_id);

        inOrder.getView().findViewById(R.id.tvAction).performClick();
        await(() -> ((Number) ride.get("status")).intValue() == RideStatus.STATUS_DRIVER_ARRIVED);
        assertEquals(RideStatus.STATUS_DRIVER_ARRIVED, ((Number) ride.get("status")).intValue());
    }

    private static InOrderFragment inOrder(OrderInfoActivity activity) {
        OrderNavFragment nav = (OrderNavFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OrderInfoActivity.TAG_IN_ORDER_FRAGMENT);
        return nav == null ? null : nav.inOrderFragment;
    }
}
