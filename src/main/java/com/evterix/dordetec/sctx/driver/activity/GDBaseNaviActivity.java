/*
 * A base screen for turn-by-turn navigation on the AMap navigation SDK, left for subclasses to
 * complete. onCreate lays out the navigation view and registers this activity as a listener on
 * both the shared AMapNavi instance and the view. It also sets the emulated-drive speed. The view
 * then gets every lifecycle call it needs, and onDestroy unregisters both listeners. Most
 * navigation callbacks are empty; those with bodies show toasts on failure, log spoken text and
 * parallel-road changes, and close the screen on back. Route endpoints, waypoints and the start
 * and end lists are public fields for subclasses to fill.
 */
package com.evterix.dordetec.sctx.driver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import common.maps.base.log.MapLogger;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.evterix.dordetec.R;
import com.evterix.dordetec.map.model.MapExtraInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class GDBaseNaviActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /*控件*/
    public AMapNaviView mAMapNaviView;
    /**
     * The shared navigation engine, obtained in onCreate; it is null before then.
     */
    public AMapNavi mAMapNavi;

    /*参数*/
    public NaviLatLng mEndLatlng = null;
    public NaviLatLng mStartLatlng = null;
    public List<NaviLatLng> mWayPointList;

    public final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    public final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();

    /**
     * Each concrete subclass must supply its map extra info.
     */
    public abstract MapExtraInfo getMapExtraInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basic_navi);

        // Passing the application context keeps the shared instance from holding on to this
        // activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);

        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // Hands the saved state to the map view; onPause, onResume and onDestroy pass on the rest
        // of the lifecycle.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // Affects only emulated navigation runs, which drive the route at this fixed speed.
        mAMapNavi.setEmulatorNaviSpeed(75);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the view, then detaches both listeners, so the shared AMapNavi stops calling
        // back into a destroyed activity.
        mAMapNaviView.onDestroy();
        mAMapNaviView.setAMapNaviViewListener(null);
        mAMapNavi.removeAMapNaviListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    public void onInitNaviFailure() {
        // Only tells the user; the activity stays open with navigation not initialised.
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * This callback and the other empty ones below do nothing unless a subclass overrides them.
     */
    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // Logs the broadcast type and the spoken text, separated by three spaces.
        MapLogger.log(type + "   " + text);
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // Shows the raw numeric failure code in a long toast.
        Toast.makeText(this, "errorInfo：" + errorInfo,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public boolean onNaviBackClick() {
        // Closes the screen and returns true, so the view treats the back press as handled.
        finish();
        return true;
    }

    @Override
    public void onNaviMapMode(int naviMode) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean isLock) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onMapTypeChanged(int mapType) {
    }

    @Override
    public void onNaviViewShowMode(int showMode) {

    }

    @Override
    public void notifyParallelRoad(int i) {
        // The values 0, 1 and 2 mean a main/side road transition, the main road and a side road;
        // any other value is ignored.
        if (i == 0) {
            Log.d("navi", "当前在主辅路过渡");
            return;
        }
        if (i == 1) {
            Log.d("navi", "当前在主路");
            return;
        }
        if (i == 2) {
            Log.d("navi", "当前在辅路");
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

}
