package app.map.overlay2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.map.listener.RouteListener;

/** A route drawn on the app's map takes one colour per traffic level from the given palette; a planned route goes through its waypoints. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentMapViewRouteTest {

    private final List<LatLng> points = Arrays.asList(new LatLng(31.2304, 121.4737, TYPE.TENCENT),
            new LatLng(31.2350, 121.4800, TYPE.TENCENT), new LatLng(31.2397, 121.4998, TYPE.TENCENT));
    // the order monitor's palette (MonitorOrderContentView): five traffic levels, no border colours
    private final MarkerParams style = new MarkerParams(20, 2, false, false, false, null,
            Arrays.asList("#111111", "#222222", "#333333", "#444444", "#555555"), null);

    private RouteEntity route(List<Integer> traffic) {
        return new RouteEntity("r1", 2600, 420, "", 0, 0.0, points.get(0), points.get(2), 0, points, traffic, "", "");
    }

    @Test
    public void routeIsColouredPerTrafficLevel() {
        DordeTecView view = new DordeTecView(RuntimeEnvironment.getApplication(), TYPE.TENCENT, null);
        TencentMapView map = (TencentMapView) view.getDdMap().delegate;

        assertNotNull(view.getDdMap().addRoute(route(Arrays.asList(3, 0, 2)), style));

        assertEquals(1, map.map.getPolylines().size());
        Polyline line = map.map.getPolylines().get(0);
        assertEquals(3, line.getPoints().size());
        assertArrayEquals(new int[]{Color.parseColor("#111111"), Color.parseColor("#222222"), Color.parseColor("#444444")},
                line.getPolylineOptions().getColors());
        assertEquals(20f, line.getPolylineOptions().getWidth(), 0f);
    }

    @Test
    public void moreTrafficLevelsThanPointsDrawsNothing() {
        DordeTecView view = new DordeTecView(RuntimeEnvironment.getApplication(), TYPE.TENCENT, null);
        TencentMapView map = (TencentMapView) view.getDdMap().delegate;

        assertNull(view.getDdMap().addRoute(route(Arrays.asList(0, 1, 2, 3)), style));
        assertEquals(0, map.map.getPolylines().size());
    }

    @Test
    public void plannedRoutePassesTheWaypoints() {
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build());
        DordeTecView view = new DordeTecView(RuntimeEnvironment.getApplication(), TYPE.TENCENT, null);
        List<RouteEntity> routes = new ArrayList<>();
        view.getDdMap().requestRoutePlanWithWaypoints(PlanEnum.DRIVINGROUTE, false, points.get(0), points.get(2),
                Collections.singletonList(points.get(1)), new RouteListener() {
                    public void onRouteResult(ArrayList<RouteEntity> items) { routes.addAll(items); }
                    public void onRouteError(int code, String msg) { }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, routes.size());
        assertEquals(3, routes.get(0).getPoints().size());
        assertEquals(31.2350, routes.get(0).getPoints().get(1).lat, 1e-6);
    }
}
