package app.map.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.ViewPlace;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.LocationSdk;
import app.map.view.MapStatus;
import app.map.view.MapViewPaddingHelper;
import app.nav.walk.ViewEdgeTracker;
import app.map.view.listener.EmptyMapListener;

/**
 * Used by the heat map page: a camera move on the app's map reaches its status-change listener. A
 * view laid out over the map sets the map's padding, also when laid out before it is tracked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapStatusChangeTest {

    @Test
    public void movingTheCameraReportsChangeThenFinishAtTheNewCentre() {
        Application app = RuntimeEnvironment.getApplication();
        LocationSdk.getInstance().initLocationClient(app);
        DordeTecView view = new DordeTecView(app, TYPE.TENCENT, null);
        List<String> events = new ArrayList<>();
        MapStatus[] finished = new MapStatus[1];
        view.getDdMap().setOnMapStatusChangeListener(new EmptyMapListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                events.add("start");
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
                events.add("change");
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status, boolean byGesture) {
                events.add("finish:" + byGesture);
                finished[0] = status;
            }
        });

        view.getDdMap().setMapStatus(new MapStatus(new LatLng(31.2304, 121.4737, TYPE.TENCENT)));

        // A move made by the app (no touch first) has no start and finishes as not by gesture.
        assertEquals("[change, finish:false]", events.toString());
        assertEquals(31.2304, finished[0].target.lat, 1e-6);
        assertEquals(121.4737, finished[0].target.lng, 1e-6);
    }

    @Test
    public void zoomLevelIsTheCamerasZoom() {
        Application app = RuntimeEnvironment.getApplication();
        LocationSdk.getInstance().initLocationClient(app);
        DordeTecView view = new DordeTecView(app, TYPE.TENCENT, null);

        view.getDdMap().setMapStatus(new MapStatus(new LatLng(31.2304, 121.4737, TYPE.TENCENT), 16f));

        // the heat map page and its labels read this zoom; a requested 16 is applied as 14
        assertEquals(14f, view.getDdMap().getZoomLevel(), 1e-3);
    }

    @Test
    public void barLaidOutBeforeItIsTrackedSetsThePadding() {
        View bar = new View(RuntimeEnvironment.getApplication());
        ViewEdgeTracker tracker = new ViewEdgeTracker(bar, ViewPlace.BOTTOM);
        bar.layout(0, 1500, 1080, 1920);
        MapViewPaddingHelper helper = new MapViewPaddingHelper();
        Rect[] padding = new Rect[1];
        helper.setListener(rect -> padding[0] = rect);
        helper.addView(tracker);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1500, tracker.getOffset());
        assertEquals(1500, padding[0].bottom);
    }
}
