/*
 * Keeps a single location client, configured once by init, and records accepted fixes in memory
 * and in the preferences store. startLocation and requestLocation start the client or ask it for a
 * new fix. The listener accepts only GPS, network and offline fixes, updates the last and instant
 * locations and their time, and forwards them to the optional callback. With no callback set, the
 * client is stopped on the next report. getBdLocation falls back to the cached JSON when no fix
 * has arrived in this process.
 */
package com.belralor.library.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import app.util3.GsonUtils;

/**
 * 封装的百度定位管理
 */
public class LocationManager {

    private static final String LOCATION_CACHE_KEY = "location_cache_key";
    private LocationClient locationClient;
    private BDLocation bdLocation;
    //即时位置
    private BDLocation instantLocation;
    /**
     * Wall-clock time of the last accepted fix; it is 0 until then, so the first startLocation
     * call passes its throttle check.
     */
    private long locationTime;
    private MKOfflineMap mkOfflineMap;
    private LocationGetCallback locationGetCallback;
    /**
     * Optional; when null, fixes are not persisted and getBdLocation cannot fall back to the
     * cache.
     */
    DataPersistence dpInstatnce;

    public void setLocationGetCallback(LocationGetCallback locationGetCallback) {
        if (this.locationGetCallback != locationGetCallback){
            this.locationGetCallback = locationGetCallback;
        }
    }

    public interface LocationGetCallback{
        void onLocationGet(BDLocation bdLocation);
    }

    /**
     * 单例
     */
    private static class Singleton {
        /**
         * The holder class is initialized on the first getInstance call, which the JVM makes
         * thread-safe.
         */
        private final static LocationManager INSTANCE = new LocationManager();
    }

    public static LocationManager getInstance() {
        return Singleton.INSTANCE;
    }

    private LocationManager() {
    }

    /**
     * Must run before startLocation or requestLocation, which do nothing while locationClient is
     * null. A scan span of 0 asks for one fix per start or request rather than periodic updates.
     */
    public void init(Context context ,DataPersistence data){
        dpInstatnce = data;
        LocationClientOption mOption;
        mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("bd09ll");
        mOption.setScanSpan(0);
        mOption.setIsNeedAddress(true);
        mOption.setOpenGps(true);
        mOption.setLocationNotify(true);
        mOption.setIsNeedLocationDescribe(false);
        mOption.setIsNeedLocationPoiList(true);
        mOption.setIgnoreKillProcess(false);
        mOption.SetIgnoreCacheException(false);
        mOption.setEnableSimulateGps(false);
        mOption.setNeedDeviceDirect(true);
        mOption.setProdName("dida-location");
        locationClient = new LocationClient(context);
        locationClient.setLocOption(mOption);
        locationClient.registerLocationListener(bdLocationListener);
    }

    BDLocationListener bdLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping comes before the type check, so even a rejected or null report ends the
            // client when nobody is listening.
            if (locationGetCallback == null){
                locationClient.stop();
            }
            if (location != null) {
                //只取合法的定位
                switch (location.getLocType()) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                    case BDLocation.TypeOffLineLocation:
                        setLocation(location);
                        instantLocation = location;
                        locationTime = System.currentTimeMillis();
                        if (locationGetCallback != null){
                            locationGetCallback.onLocationGet(location);
                        }
                        break;
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
        }
    };

    /**
     * 距上次成功定位超过一分钟时才重新定位
     */
    public void startLocation(){
        // Throttled to once per 60,000 ms since the last accepted fix. A running client is asked
        // for a fresh fix, and instantLocation is cleared so getInstantLocation returns null until
        // that fix arrives.
        if (locationClient != null && System.currentTimeMillis() - locationTime > 1000 * 60) {
            if(!locationClient.isStarted()){
                locationClient.start();
            }else{
                instantLocation = null;
                locationClient.requestLocation();
            }
        }
    }

    /**
     * Same as startLocation without the time check.
     */
    public void requestLocation(){
        if(locationClient != null){
            if(!locationClient.isStarted()){
                locationClient.start();
            }else{
                instantLocation = null;
                locationClient.requestLocation();
            }
        }
    }

    private void setLocation(BDLocation location) {
        // The cache is rewritten only for the first fix or after moving more than 2000 m; e.g.
        // 0.01° in both latitude and longitude is about 1113 m + 1113 m = 2226 m, which triggers a
        // write. The in-memory value is updated on every accepted fix regardless.
        if (bdLocation == null || getManhattanDistance(bdLocation.getLatitude(), bdLocation.getLongitude(), location.getLatitude(), location.getLongitude()) > 2000) {
            if (dpInstatnce != null) {
                String locationJson = GsonUtils.toJson(location);
                dpInstatnce.setGlobalString(LOCATION_CACHE_KEY,locationJson);
            }
        }
        this.bdLocation = location;

    }
    /**
     * Restores the last persisted fix from JSON when no live fix is held yet.
     */
    public BDLocation getBdLocation() {
        if (bdLocation == null && dpInstatnce != null) {
            String locationJson = dpInstatnce.getGlobalString(LOCATION_CACHE_KEY,"");
            bdLocation = GsonUtils.fromJson(locationJson,BDLocation.class);
        }
        return bdLocation;
    }

    public BDLocation getInstantLocation() {
        return instantLocation;
    }

    /**
     * Converts each degree difference to kilometres along an arc of radius 6378.138 km, adds the
     * two legs, and returns metres.
     */
    public static double getManhattanDistance(double lat1, double lng1, double lat2, double lng2) {
        double earthR = 6378.138D;
        double x = Math.abs(lng1 - lng2) * Math.PI / 180.0D * earthR;
        double y = Math.abs(lat1 - lat2) * Math.PI / 180.0D * earthR;
        return Math.abs(x + y) * 1000.0D;
    }

}
