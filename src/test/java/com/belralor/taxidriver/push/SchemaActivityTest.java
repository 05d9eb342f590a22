package com.belralor.taxidriver.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.belralor.taxidriver.app.base.WebViewActivity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.activity.PermissionCheckActivity;
import com.belralor.taxidriver.home.activity.ThermodynamicChartActivity;
import com.belralor.taxidriver.login.activity.StartActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.zhm.view.activity.ZHMHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.build.router.DeepLinkRouter;
import app.common2.UserSession;

/** Links: a link, from outside through SchemaActivity or inside through DeepLinkRouter, opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class SchemaActivityTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().setCid("1001");
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void linkOpensTheScreenItNames() {
        // the app's own scheme reaches SchemaActivity from outside
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("didataxi://pushhwnew")).setPackage(app.getPackageName());
        assertEquals(SchemaActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // a web link opens the page (after home, when home is not up yet)
        String page = "https://h5.samplecab.com/static/h5/notice.html";
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SchemaActivity.DELAY_MILLIS));
        Intent web = next();
        if (HomeActivity.class.getName().equals(name(web))) {
            web = next();
        }
        assertEquals(WebViewActivity.class.getName(), name(web));
        assertEquals(page, web.getStringExtra("url"));
        // another site's page is not opened in the signed-in web view
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example.org/a.html"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SchemaActivity.DELAY_MILLIS));
        for (Intent started = next(); started != null; started = next()) {
            assertNotEquals(WebViewActivity.class.getName(), name(started));
        }

        // an in-app link names a screen by its host
        DeepLinkRouter.getInstance().route("didataxi://rideDetail?id=12", null, null);
        Intent ride = next();
        assertEquals(OrderInfoActivity.class.getName(), name(ride));
        assertEquals(12L, ride.getLongExtra(OrderInfoActivity.EXTRA_RIDE_ID, 0));
    }

    @Test
    public void reviewedDriverOpensTheSmartCodeHome() {
        // certify_state as the server and the certification page number it: 3 is passed
        UserSession.getInstance().saveVerifyStatus(3);
        DeepLinkRouter.getInstance().route("didataxi://ZHMHome", null, null);
        assertEquals(ZHMHomeActivity.class.getName(), name(next()));
    }

    @Test
    public void signedOutPushLinkGoesToTheStart() {
        UserSession.getInstance().clearSession();
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("didataxi://pushOPPO"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SchemaActivity.DELAY_MILLIS));
        assertEquals(StartActivity.class.getName(), name(next()));
        assertNull(next());
    }

    @Test
    public void linkNeedingAPermissionWaitsForItAndUnknownLinksOpenNothing() {
        String thermo = "didataxi://thermo?permissionFlag=2";
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[0];
        info.requestedPermissionsFlags = new int[0];
        DeepLinkRouter.getInstance().route(thermo, null, null);
        Intent check = next();
        assertEquals(PermissionCheckActivity.class.getName(), name(check));
        assertEquals(thermo, check.getStringExtra(PermissionCheckActivity.EXTRA_URL));

        info.requestedPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        DeepLinkRouter.getInstance().route(thermo, null, null);
        assertEquals(ThermodynamicChartActivity.class.getName(), name(next()));

        DeepLinkRouter.getInstance().route("didataxi://noSuchScreen", null, null);
        DeepLinkRouter.getInstance().route("ftp://h5.samplecab.com/x", null, null);
        DeepLinkRouter.getInstance().route("", null, null);
        assertNull(next());
    }
}
