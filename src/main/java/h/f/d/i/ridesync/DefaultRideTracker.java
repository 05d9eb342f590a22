/*
 * Concrete tracker that draws only the driver's moving marker plus start and end markers, with no
 * location or routing of its own. Driver points from onLatLngChanged are stored in currentPoint
 * and fed to a SmoothMovingBase renderer, which is created in the constructor or lazily near the
 * first point. The renderer calls back through onMoveStep and onMoveEnd, which estimate remaining
 * distance and time at a fixed 30 km/h and refit the camera. rideInfo.status picks the target and
 * the camera span: below 3 the start point, 3 the end point, 4 the whole trip. suspendRoute and
 * resumeRoute gate animation through the resumed flag, and onDestroy releases the renderer,
 * markers and ride state.
 */
package h.f.d.i.ridesync;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;

import app.geo.GeoUtils;
import app.map.view.listener.SctxCallback;
import app.map.view.marker.MarkerViewProvider;
import app.map.view.moving.SmoothMovingBase;
import app.map.overlay2.MarkerOptions2;
import app.route.ViewportPadding;

import java.util.ArrayList;

/*
* 只有sctx路线
* 不包含定位，不包含routing
* */
public class DefaultRideTracker extends AbstractRideTracker implements SctxCallback,
        MarkerViewProvider, SmoothMovingBase.MovingListener{

    /**
     * rideInfo must be non-null here, even though the base class tolerates null, because curPoint
     * is read directly. With a current point, the renderer is queried with a 15000 radius argument
     * around it for statuses below 3, or around the start point for status 3; other cases wait for
     * onLatLngChanged. The start marker is always added at priority 6, and the end marker at 7
     * only when an end point exists.
     */
    public DefaultRideTracker(DordeTecView mapView, RideConfig rideConfig, SimpleRideInfo rideInfo, Rect padding) {
        super(mapView, rideConfig, rideInfo, padding, false);
        this.mapView = mapView;
        averageSpeed = 30;// 平均行驶速度
        this.config = rideConfig;
        if (rideInfo.curPoint != null) {
            if (rideInfo.status < 3) {
                this.routeRenderer = mapView.getDdMap().queryNearby(rideInfo.curPoint.getLatLng(),
                        15000,rideConfig.getZoomLevel());
            } else if (rideInfo.status == 3) {
                this.routeRenderer = mapView.getDdMap().queryNearby(rideInfo.getSingleStartPoint().getLatLng(),
                        15000,rideConfig.getZoomLevel());
            }
        }
        if(rideInfo.curPoint != null){
            this.currentPoint = rideInfo.curPoint.getLatLng();
        }
        if (this.routeRenderer != null) {
            this.routeRenderer.setMarkerView(this);
            this.routeRenderer.setListener(this);
        }

        startMarker = mapView.getDdMap().addMarker(new MarkerOptions2()
                .setPriority(6)
                .setPosition(rideInfo.getSingleStartPoint().getLatLng())
                .setAnimated(false)
                .setIconResource(mapView.getType(), rideConfig.getStartIconId()));
        if(rideInfo.getSingleEndPoint() != null){
            endMarker = mapView.getDdMap().addMarker(new MarkerOptions2()
                    .setPriority(7)
                    .setPosition(rideInfo.getSingleEndPoint().getLatLng())
                    .setAnimated(false)
                    .setIconResource(mapView.getType(), rideConfig.getEndIconId()));
        }
    }

    /**
     * Called from the base constructor before this class's fields are set, so it checks only its
     * argument.
     */
    @Override
    public boolean canAttach(DordeTecView mapView) {
        return mapView != null;
    }

    @Override
    public void updateRouteView() {
        // Fits the camera to the current phase. Status 1 frames start and driver, or centres on
        // the start when no driver point exists yet. Status 2 frames start and driver but does
        // nothing without a point, status 3 frames the end (if any) and the driver, and status 4
        // frames start and end. Other statuses leave the camera alone.
        if (rideInfo.status == 1) {
            if(currentPoint != null) {
                ArrayList<LatLng> latLngList = new ArrayList<>();
                latLngList.add(rideInfo.getSingleStartPoint().getLatLng());
                latLngList.add(currentPoint);
                mapView.getDdMap().zoomToSpan(latLngList, true,padding.left,padding.right,padding.top,padding.bottom);
            }else{
                mapView.getDdMap().animateTo(rideInfo.getSingleStartPoint().getLatLng(),100);
            }
        } else if (rideInfo.status == 2) {
            if(currentPoint == null){
                return;
            }
            ArrayList<LatLng> latLngList = new ArrayList<>();
            latLngList.add(rideInfo.getSingleStartPoint().getLatLng());
            latLngList.add(currentPoint);
            mapView.getDdMap().zoomToSpan(latLngList, true,padding.left,padding.right,padding.top,padding.bottom);
        } else if (rideInfo.status == 3) {
            if(currentPoint == null) {
                return;
            }
            ArrayList<LatLng> latLngList = new ArrayList<>();
            if(rideInfo.getSingleEndPoint() != null) {
                latLngList.add(rideInfo.getSingleEndPoint().getLatLng());
            }
            latLngList.add(currentPoint);
            mapView.getDdMap().zoomToSpan(latLngList, true,padding.left,padding.right,padding.top,padding.bottom);
        } else if (rideInfo.status == 4) {
            ArrayList<LatLng> latLngList = new ArrayList<>();
            latLngList.add(rideInfo.getSingleStartPoint().getLatLng());
            if(rideInfo.getSingleEndPoint() != null) {
                latLngList.add(rideInfo.getSingleEndPoint().getLatLng());
            }
            mapView.getDdMap().zoomToSpan(latLngList, true,padding.left,padding.right,padding.top,padding.bottom);
        }

    }

    @Override
    public void onPointUpdated(IMapPoint mapPoint) {

    }

    @Override
    public void onEnterRoute() {

    }

    @Override
    public void onExitRoute() {

    }


    @Override
    public void onSctxStart() {

    }

    @Override
    public void onSctxUpdate(USE_SDK useSdk, float distance, long eta, boolean enduring) {
        //只转发
        if (callback != null) {
            // Forwards the values unchanged except enduring, which is always passed as false.
            callback.onSctxUpdate(useSdk, distance, eta,false);
        }
    }

    @Override
    public void handleStatus(int status) {
        // Stores the status first so updateRouteView reads the new value; statuses 1 to 3 refit
        // the camera and 4 starts the renderer if one exists.
        rideInfo.status = status;
        if (status == 1) {
            this.updateRouteView();
        } else if (status == 2) {
            this.updateRouteView();
        } else if (status == 3) {
            this.updateRouteView();
        } else if (status == 4) {
            if (routeRenderer != null) {
                routeRenderer.start();
            }
        }
    }

    /**
     * 在SCTX这个行程场景，外界专注中聚焦与失焦
     * @param isFocus
     */
    public void setFocus(boolean isFocus) {
        // Ignored after onDestroy, which nulls rideInfo.
        if (rideInfo == null) {
            return;
        }
        rideInfo.isFocus = isFocus;
    }

    @Override
    public void onDriverLocation(LatLng point) {

    }

    @Override
    public void onSpecialDriverLocation(LatLng point) {

    }

    @Override
    public void startTimer() {

    }

    @Override
    public void stopTimer() {

    }

    @Override
    public void refreshRoute() {

    }

    @Override
    public void suspendRoute() {
        // Stops the renderer; onLatLngChanged keeps recording points meanwhile, so resumeRoute can
        // jump to the latest one.
        resumed = false;
        if (routeRenderer != null) {
            routeRenderer.stop();
        }
    }

    @Override
    public void resumeRoute() {
        // Moves the renderer to the latest point with bearing 0 only when that point is a
        // different object from the ride's initial point and the trip has not reached status 4.
        resumed = true;
        if (currentPoint != null) {
            if(rideInfo.curPoint != null &&
                    currentPoint != rideInfo.curPoint.getLatLng() && rideInfo.status < 4) {
                if (this.routeRenderer != null) {
                    routeRenderer.move(0, currentPoint);
                }
            }
        }
    }

    @Override
    public void onLocationChanged(DDLocation location) {

    }

    @Override
    public void onDestroy(){
        // Base cleanup runs first, stopping polling and detaching listeners. Marker-removal errors
        // are ignored so the remaining fields are still cleared, and with rideInfo null, later
        // onMoveStep and onMoveEnd calls return at once.
        super.onDestroy();
        if(routeRenderer != null) {
            this.routeRenderer.stop();
        }

        try {
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
        }catch (Exception ignored){

        }
        rideInfo = null;
        currentPoint = null;
    }

    @Override
    public void onSctxError(USE_SDK useSdk, int code, String msg) {

    }

    @Override
    public int getHeight() {
        // Fixed marker view height of 60 reported to the renderer.
        return 60;
    }

    @Override
    public LatLng getPosition() {
        return null;
    }

    @Override
    public View createView(LatLng pos, Object extra) {
        // The marker view is built by the bridge with the tag "SMOOTH_EXTRA"; without a bridge no
        // view is returned.
        if (bridge != null) {
            return bridge.createView(null, "SMOOTH_EXTRA");
        }
        return null;
    }


    @Override
    public void drawRouteBitmap(Bitmap bitmap) {
        if (this.routeRenderer != null) {
            routeRenderer.updateIcon(bitmap);
        }
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onPointsChanged(LatLng latlng, LatLng target) {
        if (this.routeRenderer != null) {
            // Hands the animated hop between the two points to the renderer, if one exists.
            routeRenderer.smoothMove(latlng, target);
        }
    }
    public LatLng getCurrentPoint(){
        return currentPoint;
    }


    private void reportDistanceTime(LatLng curPoint, LatLng target) {
        // Needs both points and a callback. Treating GeoUtils' distance as meters, the time in
        // seconds is distance / 1000 / 30 × 3600, rounded up: 1500 gives 180, and 1001 gives 121
        // because 120.12 rounds up. The result is reported as USE_SDK.DD with enduring false.
        if (null == curPoint || null == target || callback == null) {
            return;
        }
        //乘客侧预估还是按照30km/h计算剩余距离和时间
        double distance = GeoUtils.distance(curPoint.lat, curPoint.lng, target.lat, target.lng);
        int averageTime = (int) Math.ceil((float) (distance * 0.001 / 30 * 3600));
        callback.onSctxUpdate(USE_SDK.DD, (float) distance, averageTime,false);
    }


    @Override
    public void onMoveStep(LatLng curPoint) {
        if(rideInfo == null){
            return;
        }
        // The target is the start point while the driver is on the way (status below 3), or the
        // end point during the trip when one exists; otherwise nothing is reported.
        LatLng target = null;
        if (rideInfo.status < 3) {
            target = rideInfo.getSingleStartPoint().getLatLng();
        } else if (rideInfo.status == 3 && rideInfo.getSingleEndPoint() != null) {
            target = rideInfo.getSingleEndPoint().getLatLng();
        }
        if (null != target) {
            reportDistanceTime(curPoint, target);
        }

    }

    @Override
    public void onMoveEnd(LatLng curPoint) {
        if(rideInfo == null){
            return;
        }
        LatLng target = null;
        if (rideInfo.status < 3) {
            target = rideInfo.getSingleStartPoint().getLatLng();
        } else if (rideInfo.status == 3 && rideInfo.getSingleEndPoint() != null) {
            target = rideInfo.getSingleEndPoint().getLatLng();
        }

        if (null == target) {
            return;
        }

        // After reporting, the camera frames the target together with the point where the
        // animation stopped, using the current padding.
        reportDistanceTime(curPoint, target);
        if (rideInfo.status < 3) {
            ArrayList<LatLng> latLngList = new ArrayList<>();
            latLngList.add(rideInfo.getSingleStartPoint().getLatLng());
            latLngList.add(curPoint);
            mapView.getDdMap().zoomToSpan(latLngList, true,padding.left,padding.right,padding.top,padding.bottom);
        } else if (rideInfo.status == 3) {
            ArrayList<LatLng> latLngList = new ArrayList<>();
            if(rideInfo.getSingleEndPoint() != null) {
                latLngList.add(rideInfo.getSingleEndPoint().getLatLng());
            }
            latLngList.add(curPoint);
            mapView.getDdMap().zoomToSpan(latLngList, true,padding.left,padding.right,padding.top,padding.bottom);
        } else if (rideInfo.status == 4) {
            if (routeController != null) {
                routeController.onViewportChanged(padding);
            }
        }
    }

    @Override
    public void onLatLngChanged(LatLng point, int degree) {
        // The point is stored before the checks, so resumeRoute can use the latest one even when
        // animation is skipped.
        this.currentPoint = point;
        if (!resumed) {
            //后台切到前台才生效
            return;
        }
        if (rideInfo.status >= 4) {
            //点来得比status晚，需要抛弃
            return;
        }
        //更新地图中心点 并且开始smooth move
        if (routeRenderer == null) {
            // The first point reaching a tracker without a renderer creates one centred on that
            // point. Unlike the constructor, the marker view provider set here is the bridge
            // rather than this tracker.
            if (rideInfo.status < 3) {
                this.routeRenderer = mapView.getDdMap().queryNearby(currentPoint, 15000,config.getZoomLevel());
            } else {
                this.routeRenderer = mapView.getDdMap().queryNearby(currentPoint, 15000,config.getZoomLevel());
            }
            this.routeRenderer.setMarkerView(bridge);
            this.routeRenderer.setListener(this);
            routeRenderer.move(degree, point);
        } else {
            routeRenderer.move(degree, point);
        }
    }

    public ViewportPadding routeController;

    public IMarker startMarker;
    public IMarker endMarker;
    /**
     * Created by the constructor when a current point exists and status is at most 3, otherwise by
     * the first onLatLngChanged that passes its checks.
     */
    public SmoothMovingBase routeRenderer = null;
    public DordeTecView mapView;
    /**
     * Latest driver point, set by onLatLngChanged and cleared by onDestroy.
     */
    public LatLng currentPoint = null;
    public final int averageSpeed;
    public RideConfig config;

}
