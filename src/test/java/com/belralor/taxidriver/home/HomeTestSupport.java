package com.belralor.taxidriver.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.belralor.taxidriver.app.TaxiDriverApplication;

import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import server.ServerState;
import server.StubServer;

/** The state the home screens run in: an installed, signed app whose driver agreed to the terms and signed in. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    public static ServerState.Driver signedInDriver(String phone) {
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        StubServer s = StubServer.get();
        ServerState.Driver d = s.state.addDriver(phone, "pw", "Driver" + phone.substring(phone.length() - 2));
        UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        UserSession.getInstance().setCid(d.cid);
        TaxiDriverApplication.onPrivacyGranted();
        return d;
    }

    /** The device's GPS gives a fix at this place now. */
    public static void deviceAt(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TaxiDriverApplication.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Runs the main looper until done (answers of the app's client are posted to it), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
