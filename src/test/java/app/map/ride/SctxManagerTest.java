package app.map.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.NavigatorConfig;

import app.common.LocationSdk;
import app.ride.listener.RouteEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** SCTX set-up as the home screen does it: the view config's intervals reach the position reporter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SctxManagerTest {

    private static final RouteEventListener NO_EVENTS = new RouteEventListener() {
        public void onRouteCleared() { }
        public void onRouteFinished() { }
        public void onNaviMessage(String message) { }
        public void onNaviError(int errMsg, String msg, String extra) { }
    };

    private static SctxViewConfig config(final float send, final float pick) {
        return new SctxViewConfig() {
            public int getEndPointIcon() { return 0; }
            public int getStartPointIcon() { return 0; }
            public float getSendInterval() { return send; }
            public float getPickInterval() { return pick; }
            public int getPassengerIcon() { return 0; }
            public int getEndSmallPointIcon() { return 0; }
            public int getStrategy() { return 3; }
            public boolean isRouteVisible() { return true; }
            public int getCarIcon() { return 0; }
            public String getFilePath() { return null; }
            public String getExtraText() { return null; }
            public View getCustomView() { return null; }
            public boolean isMarkerVisible() { return true; }
        };
    }

    @Test
    public void reporterTakesIntervalsInRangeOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the application does at start.
        NavigatorZygote.with(activity.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        SctxManager.getInstance().init(activity, NO_EVENTS, config(2.5f, 3f), true);
        assertNotNull(SctxManager.getInstance().getRoutePlanner());
        assertEquals(3f, SctxManager.getInstance().getRouteTracker().pickFrequency, 0);
        assertEquals(2.5f, SctxManager.getInstance().getRouteTracker().sendFrequency, 0);

        // 0 and 100 or more are out of range: the reporter keeps its 1.5 s default.
        SctxManager.getInstance().init(activity, NO_EVENTS, config(100f, 0f), true);
        assertEquals(1.5f, SctxManager.getInstance().getRouteTracker().pickFrequency, 0);
        assertEquals(1.5f, SctxManager.getInstance().getRouteTracker().sendFrequency, 0);
    }

    /** The home screen's map options carry the ETA report period in seconds: a pickup ETA report waits that long. */
    @Test
    public void etaReportWaitsForTheConfiguredPeriod() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigatorZygote.with(activity.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        SctxManager manager = SctxManager.getInstance();
        manager.init(activity, NO_EVENTS, config(2.5f, 3f), true);
        final List<Map<String, Object>> etas = new ArrayList<>();
        LocationSdk.getInstance().setEventListener((id, attributes) -> {
            if (id.endsWith("_calETA")) etas.add(attributes);
        });
        manager.getRideManager().addRideWithWays("ride-1", "driver-1", 1, USE_SDK.TX, false);
        MapOptions options = new MapOptions();
        // As InitActivity passes the config's ETA report frequency.
        options.setTilt(3);
        manager.setMapOptions(options);

        manager.lastEtaReportTime = System.currentTimeMillis() - 2000;
        manager.onRouteChanged(1200, 180, "");
        assertTrue(etas.isEmpty());

        // 5 s is past the configured 3 s, though short of the 10 s used without a configured period.
        manager.lastEtaReportTime = System.currentTimeMillis() - 5000;
        manager.onRouteChanged(1100, 170, "");
        assertEquals(1, etas.size());
        assertEquals("170", etas.get(0).get("eta"));
        assertEquals("1", etas.get(0).get("stage"));
    }
}
