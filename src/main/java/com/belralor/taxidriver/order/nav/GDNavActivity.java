/*
 * Runs turn-by-turn guidance on the AMap navigation SDK in a full-screen activity opened through
 * start. onCreate binds the shared AMapNavi instance and the navigation view to this activity as
 * listener, reads the route id, registers with MessageBus for the messages declared on
 * messageHandler, picks a night or custom map style and starts navigation voice. onDestroy undoes
 * each of these steps. Spoken guidance from the SDK is passed to NaviVoiceManager, and the
 * activity finishes on arrival, at the end of emulated navigation or when the view's back button
 * is pressed. Most SDK callbacks are left empty.
 */
package com.belralor.taxidriver.order.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import core.app.business.message.MessageBus;
import core.app.business.message.MessageHandler;
import core.app.business.message.MessageSubscriber;
import core.app.config.theme.ThemeConfig;
import core.app.driver.module.nav.GDNavMessageHandler;
import core.app.driver.voice.NaviVoiceManager;
import core.common.base.data.file.AssetFileUtil;
import core.common.base.log.LogUtil;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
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
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 高德导航
public class GDNavActivity extends DidaBaseActivity implements AMapNaviListener, AMapNaviViewListener {

    //导航界面
    public AMapNaviView naviView;
    //导航实例
    public AMapNavi aMapNavi;

    /**
     * 默认起点位置
     */
    public NaviLatLng startPoint = null;

    /**
     * 默认终点位置
     */
    public NaviLatLng endPoint = null;

    public List<NaviLatLng> naviPoints;

    /**
     * 详情页调出时所携带的参数
     */
    public long routeId;

    public final List<NaviLatLng> trackPoints = new ArrayList<>();
    public final List<NaviLatLng> waypoints = new ArrayList<>();

    // 供消息处理器读取参数
    public static long getRouteId(GDNavActivity activity) {
        // Static so code given the activity can read the id; it is 0 until onCreate reads the
        // intent, and stays 0 if the id extra is missing.
        return activity.routeId;
    }

    /**
     * The id goes in under the key id, which onCreate reads with a default of 0; the end point is
     * stored as a Parcelable under end.
     */
    public static void start(Context context, long routeId, LatLng endPoint) {
        Intent intent = new Intent(context, GDNavActivity.class);
        intent.putExtra("id", routeId);
        intent.putExtra("end", endPoint);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basic_navi);

        // The AMapNavi instance is shared at application scope, so the listener added here would
        // outlive this activity unless onDestroy removes it.
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        aMapNavi.addAMapNaviListener(this);
        naviView = findViewById(R.id.navi_view);
        // The view needs the activity lifecycle forwarded to it, starting here with the saved
        // state; onResume, onPause and onDestroy continue the pattern.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        // Speed applied to emulated navigation runs.
        aMapNavi.setEmulatorNaviSpeed(75);

        routeId = getIntent().getLongExtra("id", 0);
        // Registration is undone in onDestroy; messageHandler is declared for message ids 501, 502
        // and 1003.
        MessageBus.getInstance().register(this);

        //日夜模式
        if (ThemeConfig.getInstance().isNightMode()) {
            AMapNaviViewOptions options = new AMapNaviViewOptions();
            options.setNaviNight(true);
            naviView.setViewOptions(options);
        } else {
            AMapNaviViewOptions options = new AMapNaviViewOptions();
            options.setCustomMapStylePath(AssetFileUtil.getAssetFilePath(this, "gd_style.data"));
            naviView.setViewOptions(options);
        }
        NaviVoiceManager.getInstance().startNavi();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking is paired: onResume here and onPause below, each with this activity.
        MobclickAgent.onResume(this);
        naviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        naviView.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the view is destroyed and its listener cleared, then this activity
        // leaves the shared AMapNavi and MessageBus, then voice stops to match startNavi in
        // onCreate.
        naviView.onDestroy();
        naviView.setAMapNaviViewListener(null);

        aMapNavi.removeAMapNaviListener(this);
        MessageBus.getInstance().unregister(this);
        NaviVoiceManager.getInstance().stopNavi();


    }

    /**
     * Callbacks with empty bodies exist because AMapNaviListener and AMapNaviViewListener require
     * them; those events change nothing here.
     */
    @Override
    public void onArrivedWayPoint(int i) {

    }


    /**
     * Reaching the destination closes the screen, which leads to onDestroy and its teardown.
     */
    @Override
    public void onArriveDestination() {
        LogUtil.log("导航 finish");
        finish();
    }

    @Override
    public void onInitNaviFailure() {
    }

    /**
     * The two-argument text callback is the one that is voiced; the one-argument variant below is
     * ignored, so every spoken prompt comes from here.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        NaviVoiceManager.getInstance().speak(s);
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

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
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void onMapTypeChanged(int type) {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * Finishes and returns true, reporting the back click as handled.
     */
    @Override
    public boolean onNaviBackClick() {
        finish();
        return true;
    }

    @Override
    public void onNaviMapMode(int isLock) {
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public boolean isGlobalDialogEnabled() {
        return false;
    }

    /**
     * Field initializers run in the constructor, before onCreate, so this handler is built while
     * routeId is still 0 and must read the id later through getRouteId. It is declared for message
     * ids 501, 502 and 1003.
     */
    @MessageSubscriber(msgs = {501, 502, 1003})
    public MessageHandler messageHandler = new GDNavMessageHandler(this);

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * The end of an emulated run closes the screen the same way a real arrival does.
     */
    @Override
    public void onEndEmulatorNavi() {
        LogUtil.log("emu 导航 finish");
        finish();
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }
}
