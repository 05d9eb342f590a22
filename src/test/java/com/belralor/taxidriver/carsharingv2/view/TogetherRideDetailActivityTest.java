package com.belralor.taxidriver.carsharingv2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import carsharing.dialog.VerifyPhoneSuffixDialog;
import server.CarsharingCruiseRoutes;
import server.ServerState;
import server.StubServer;

/** Job 22 (v2): a together ride's detail is loaded from the server and the driver steps it on. */
@RunWith(RobolectricTestRunner.class)
public class TogetherRideDetailActivityTest {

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

    @SuppressWarnings("unchecked")
    @Test
    public void driverSetsOffArrivesAndChecksThePassenger() throws Exception {
        // an installed app is signed; the driver agreed to the terms at the start
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        StubServer s = StubServer.get();
        ServerState.Driver d = s.state.addDriver("13800000022", "pw", "Driver");
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        Map<String, Object> ride = CarsharingCruiseRoutes.addTogetherRide(s, d.cid, 1);
        Map<String, Object> sub = ((List<Map<String, Object>>) ride.get("rideList")).get(0);
        long rideId = (Long) ride.get("togetherRideId");

        Intent intent = new Intent(TaxiDriverApplication.getContext(), TogetherRideDetailActivity.class)
                .putExtra(TogetherRideDetailActivity.EXTRA_TOGETHER_RIDE_ID, rideId);
        TogetherRideDetailActivity activity = Robolectric.buildActivity(TogetherRideDetailActivity.class, intent).setup().get();
        await(() -> activity.findFragmentByTag2("TogetherParentInRideDetailFragment") != null);
        TogetherBaseInRideDetailFragment parent =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag2("TogetherParentInRideDetailFragment");
        assertNotNull("ride detail shown", parent);
        assertEquals("去接乘客", parent.statusTitle.getText().toString());

        // set off: the ride goes to 20 on the server, the sub-ride page follows
        parent.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> activity.findFragmentByTag2("TogetherSubInRideDetailFragment") != null);
        assertEquals(20, ride.get("status"));
        TogetherBaseInRideDetailFragment subPage =
                (TogetherBaseInRideDetailFragment) activity.findFragmentByTag2("TogetherSubInRideDetailFragment");
        assertNotNull(subPage);

        // arrive at the pickup: the sub-ride goes to 3
        await(() -> subPage.getView() != null);
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> Integer.valueOf(3).equals(sub.get("status")));
        assertEquals(3, sub.get("status"));

        // passenger aboard: the phone-suffix dialog checks the passenger first
        await(() -> "确认上车".contentEquals(subPage.statusTitle.getText()));
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        VerifyPhoneSuffixDialog dialog = subPage.phoneSuffixDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String suffix = (String) sub.get("phoneSuffix");
        dialog.digitInputs.get(2).setText(suffix.substring(2, 3));
        dialog.digitInputs.get(3).setText(suffix.substring(3));
        await(() -> Integer.valueOf(10).equals(sub.get("status")));
        assertEquals(10, sub.get("status"));

        // start the ride, then arrive: the fare page asks for the tolls and requests the payment
        await(() -> "开始行程".contentEquals(subPage.statusTitle.getText()));
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> Integer.valueOf(4).equals(sub.get("status")));
        assertEquals(30, ride.get("status"));
        await(() -> "到达乘客目的地".contentEquals(subPage.statusTitle.getText()));
        subPage.getView().findViewById(R.id.llStatusTextParent).performClick();
        await(() -> subPage.getPayFragment() instanceof TogetherRidePayFragment);
        TogetherRidePayFragment pay = (TogetherRidePayFragment) subPage.getPayFragment();
        await(() -> pay.binding != null);
        pay.binding.priceEditText.setText("5");
        pay.binding.statusTextParent.performClick();
        await(() -> Boolean.TRUE.equals(sub.get("initiatePay")));
        assertEquals("25.00", sub.get("price"));
    }
}
