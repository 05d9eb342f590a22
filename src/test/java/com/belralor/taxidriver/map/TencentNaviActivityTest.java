package com.belralor.taxidriver.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The navigation screen plans a drive route between the two points it is given and guides along it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentNaviActivityTest {

    @Test
    public void guidesAlongThePlannedRouteUntilClosed() {
        Application app = RuntimeEnvironment.getApplication();
        TaxiDriverApplication.mApplication = app;
        LatLng start = new LatLng(39.908, 116.397, TYPE.TENCENT);
        LatLng end = new LatLng(39.915, 116.404, TYPE.TENCENT);
        Intent intent = new Intent(app, TencentNaviActivity.class).putExtra("start", start).putExtra("end", end);

        ActivityController<TencentNaviActivity> controller = Robolectric.buildActivity(TencentNaviActivity.class, intent).setup();
        TencentNaviActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.navigator.isNavigating());
        List<Polyline> lines = activity.navigatorView.getMapApi().getPolylines();
        assertEquals(1, lines.size());
        List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> route = lines.get(0).getPoints();
        assertEquals(39.908, route.get(0).latitude, 1e-6);
        assertEquals(116.404, route.get(route.size() - 1).longitude, 1e-6);

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.navigator.isNavigating());
        assertTrue(activity.navigatorView.getMapApi().getPolylines().isEmpty());
    }

    @Test
    public void exitButtonEndsTheGuidanceAndClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        TaxiDriverApplication.mApplication = app;
        Intent intent = new Intent(app, TencentNaviActivity.class).putExtra("start", new LatLng(39.908, 116.397, TYPE.TENCENT))
                .putExtra("end", new LatLng(39.915, 116.404, TYPE.TENCENT));
        TencentNaviActivity activity = Robolectric.buildActivity(TencentNaviActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.navigator.isNavigating());

        activity.layerView.findViewById(com.tencent.navix.publish.R.id.navix_ui_bottom_exit_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.navigator.isNavigating());
        assertTrue(activity.isFinishing());
    }
}
