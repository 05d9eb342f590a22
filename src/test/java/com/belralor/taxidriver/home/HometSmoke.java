package com.belralor.taxidriver.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scratch smoke run of homet (deleted before the report). */
@RunWith(RobolectricTestRunner.class)
public class HometSmoke {
    @BeforeClass
    public static void startServer() {
        server.StubServer.start();
    }

    @Test
    public void all() throws Exception {
        android.content.Context ctx = com.belralor.taxidriver.app.TaxiDriverApplication.getContext();
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3})};
        shadowOf((android.app.Application) ctx).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.belralor.taxidriver.app.TaxiDriverApplication.onPrivacyGranted();
        System.out.println("HOMET allLibInited=" + com.belralor.taxidriver.app.TaxiDriverApplication.getInstance().allLibInited + " privacy=" + app.util2.PrivacyUtils.shouldShowPrivacy(ctx));
        java.lang.reflect.Field f = app.location.LocationProvider.class.getDeclaredField("application"); f.setAccessible(true);
        System.out.println("HOMET locapp=" + f.get(app.location.LocationProvider.getInstance()));
        server.StubServer s = server.StubServer.get();
        server.ServerState.Driver d = s.state.addDriver("13800000066", "pw", "Driver");
        app.common2.UserSession.getInstance().saveAccessToken(s.state.signIn(d));
        app.common2.UserSession.getInstance().setCid(d.cid);
        String[] names = System.getProperty("homet.names", "ThermodynamicChartActivity,HeatPredictActivity,SafetyCenterActivity,SafetyEmergencyCardActivity,CarInfoComplainActivity,AllToolListActivity").split(",");
        for (String n : names) {
            try {
                Class<? extends Activity> c = Class.forName("com.belralor.taxidriver.home.activity." + n).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
                for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
                System.out.println("HOMET OK " + n + " finishing=" + a.isFinishing() + " next=" + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            } catch (Throwable t) {
                System.out.println("HOMET FAIL " + n + ": " + t);
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement[] st = r.getStackTrace();
                System.out.println("HOMET   root " + r);
                for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("HOMET     at " + st[i]);
            }
        }
        System.out.println("HOMET unhandled " + server.StubServer.get().unhandled());
    }
}
