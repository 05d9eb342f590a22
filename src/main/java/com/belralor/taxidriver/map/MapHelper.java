/*
 * Static helpers for a Baidu MapView: one-time gesture and control setup, showing and centring on
 * the device's last known location, building marker options, and planning a driving route. The two
 * location methods read the fix held by the LocationManager singleton, and each quietly does
 * nothing when that fix or the map is null. requestDrivingRoute is asynchronous. It creates its
 * own RoutePlanSearch, starts the search, and returns; the listener later flattens the first route
 * into a PolylineOptions, hands it to the MapCallback and destroys the search. No state is kept
 * between calls.
 */
package com.belralor.taxidriver.map;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belralor.library.manager.LocationManager;

import java.util.ArrayList;
import java.util.List;

//地图基本配置
public class MapHelper {

    /**
     * Turns off the zoom buttons, rotation, overlook and compass, leaves dragging on, and returns
     * the UiSettings so the caller can change more settings.
     */
    public static UiSettings initMapView(MapView mMapView) {
        //隐藏缩放控件并获取UiSettings
        mMapView.showZoomControls(false);
        UiSettings mUiSettings = mMapView.getMap().getUiSettings();
        // 设置是否可旋转
        mUiSettings.setRotateGesturesEnabled(false);
        // 设置俯视
        mUiSettings.setOverlookingGesturesEnabled(false);
        // 设置是否显示指南针
        mUiSettings.setCompassEnabled(false);
        // 设置是否可拖动
        mUiSettings.setScrollGesturesEnabled(true);

        // 隐藏第二个子控件（图片或缩放控件）
        View child = mMapView.getChildAt(1);
        // A null child, or a child of any other type, is left alone; INVISIBLE keeps the view's
        // layout space, unlike GONE.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        return mUiSettings;
    }

    //显示我的位置
    public static void showMyLocation(BaiduMap bdMap) {
        // Null until the location manager has a fix, so this method is a no-op before the first
        // location arrives.
        BDLocation bdLocation = LocationManager.getInstance().getBdLocation();
        if (bdLocation != null && bdMap != null) {
            // 开启定位图层
            bdMap.setMyLocationEnabled(true);
            double locationLatitude = bdLocation.getLatitude();
            double locationLongitude = bdLocation.getLongitude();
            // 构造定位数据
            MyLocationData.Builder builder = new MyLocationData.Builder();
            // 设置定位数据
            builder.latitude(locationLatitude)
                    .longitude(locationLongitude)
                    .accuracy(bdLocation.getRadius());
            // The fix's radius is passed as the accuracy value, and this data is drawn on the
            // location layer enabled above.
            bdMap.setMyLocationData(builder.build());
        }
    }

    //移动到我的位置
    public static void moveToMyLocation(BaiduMap bdMap) {
        BDLocation bdLocation = LocationManager.getInstance().getBdLocation();
        if (bdLocation != null && bdMap != null) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // newLatLng only changes the map centre, so the current zoom level stays as it is; the
            // move is animated rather than instant.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            bdMap.animateMapStatus(mapStatusUpdate);
        }
    }

    public static MarkerOptions addMark(LatLng latLng, int icon) {
        // The default zIndex of 10 puts markers above the route polyline, which
        // requestDrivingRoute draws at zIndex 0.
        return addMark(latLng, icon, 10);
    }

    public static MarkerOptions addMark(LatLng latLng, int icon, int zIndex) {
        MarkerOptions markerOptions = new MarkerOptions();
        // With a null position the options come back empty, with no position, icon or zIndex set.
        if (latLng != null) {
            markerOptions.position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(icon))
                    .zIndex(zIndex);
        }
        return markerOptions;
    }

    //计划行车路线
    public static void requestDrivingRoute(LatLng startLatLng, LatLng endLatLng, MapCallback mapCallback) {
        // A new search instance is made on every call and captured by the listener, so the
        // listener can destroy it once its result has arrived.
        final RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        //设置检索的起终点
        option.from(PlanNode.withLocation(startLatLng));
        option.to(PlanNode.withLocation(endLatLng));

        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            //室内换乘路线规划结果回调
            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            //跨城公共交通路线规划结果回调
            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            //步行线路规划结果回调
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                routePlanSearch.destroy();
            }
            //公交路径规划结果回调
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
                routePlanSearch.destroy();
            }
            //驾车结果回调
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                //取返回的第一条路线
                if (drivingRouteResult != null
                        && drivingRouteResult.getRouteLines() != null
                        && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first route line is drawn; any alternative routes in the result are
                    // ignored.
                    DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                    if (drivingRouteLine.getAllStep() != null && drivingRouteLine.getAllStep().size() > 0) {
                        List<DrivingRouteLine.DrivingStep> drivingSteps = drivingRouteLine.getAllStep();

                        int stepNum = drivingSteps.size();

                        List<LatLng> latLngList = new ArrayList<>();
                        ArrayList<Integer> traffics = new ArrayList<>();
                        for (int i = 0; i < stepNum; i++) {
                            // Every step except the last drops its final waypoint, so a point that
                            // ends one step and starts the next is added only once. For example,
                            // steps [A,B,C] and [C,D] give A,B,C,D.
                            if (i == stepNum - 1) {
                                latLngList.addAll(drivingSteps.get(i).getWayPoints());//最后一段保留终点，其余段去掉末点
                            } else {
                                latLngList.addAll(drivingSteps.get(i).getWayPoints().subList(0, drivingSteps.get(i).getWayPoints().size() - 1));
                            }

                            //traffic 属性
                            if (drivingSteps.get(i).getTrafficList() != null && drivingSteps.get(i).getTrafficList().length > 0) {
                                for (int j = 0; j < drivingSteps.get(i).getTrafficList().length; j++) {
                                    traffics.add(drivingSteps.get(i).getTrafficList()[j]);
                                }
                            }
                        }

                        //有路况数据时分段绘制
                        boolean dottedLine = traffics.size() > 0;
                        //画轨迹
                        PolylineOptions polyline = new PolylineOptions()
                                .points(latLngList)
                                .textureIndex(traffics)
                                .width(10)
                                .dottedLine(dottedLine)
                                .focus(true)
                                .color(Color.argb(234, 96, 203, 243))
                                .zIndex(0);

                        // The callback is optional. On an error, a null result or a route with no
                        // steps it is never called, so the caller gets no failure signal.
                        if (mapCallback != null) {
                            mapCallback.onGetDrivingRoute(polyline);
                        }
                    }
                }
                // The search is destroyed on every driving outcome, after the callback has run, so
                // the callback must not use it afterwards.
                routePlanSearch.destroy();
            }
            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                routePlanSearch.destroy();
            }
        });

        // Returns at once; the result arrives later through the listener above.
        routePlanSearch.drivingSearch(option);
    }
}
