/*
 * Caches the planned route for a ride with several waypoints, both in memory and as one persisted
 * JSON string, so it can be reused while the ride and its waypoints stay the same. saveCache fills
 * the map with three entries ("key", "value", "time") and writes it out. loadCache checks memory
 * first and falls back to the persisted copy. Either source is rejected when the entry is older
 * than one hour or its key no longer matches the current ride and waypoints. clearCache empties
 * both stores, and subclasses supply the map binding and lifecycle hooks.
 */
package app.ride.report;

import android.text.TextUtils;

import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.DiDaWayPointInfo;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.common.LocationSdk;
import app.sctx.net.OverviewPathClient;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;
import h.f.d.i.e.h.navigation.RouteReportListener;

/**
 * 用于管理多个途径点seg的路线。
 */

public abstract class BaseMultiRouteManager {

    /**
     * Map view handed in at construction; subclasses also receive a view through bindMapView.
     */
    public DordeTecView mapView;

    public BaseMultiRouteManager(DordeTecView mapView) {
        this.mapView = mapView;
    }

    /**
     * After saveCache it holds exactly the "key", "value" and "time" entries. loadCache may
     * replace the whole map with the one read back from persistence.
     */
    public ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
    public volatile Gson gson = new Gson();
    public OverviewPathClient store = new OverviewPathClient();
    public long lastCacheTime = 0L;

    public volatile boolean cacheEnabled = false;

    //=======================================路线上报监听器========================================

    public RouteReportListener listener;

    public void setReportListener(RouteReportListener listener) {
        this.listener = listener;
    }

    public void log(String msg) {
        LocationSdk.getInstance()
                .log(LogSource.SCTX, LogLevel.INFO, "BaseMultiRouteManager, log,current msg:" + msg);
    }

    //=======================================处理Route数据相关========================================

    /**
     * 把当前内存中备份的多途径点路线保存到本地
     *
     * @param content
     */
    public void saveCache(String content) {
        // The key is null when there is no current ride or no shared waypoints, so saving is a
        // no-op then, and also when the content is empty.
        String key = buildRouteKey();
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(key)) {
            log(  "start to save path cache.");
            // Clearing first means the persisted JSON object holds only this entry's three fields,
            // with "time" as epoch milliseconds in text form.
            cache.clear();
            cache.put("key", key);
            cache.put("value", content);
            cache.put("time", String.valueOf(System.currentTimeMillis()));
            LocationSdk.getInstance().getPersist().saveString("sp_multi_order_route_key",
                    gson.toJson(cache));
        }
    }

    /**
     * 根据订单和途径点构建缓存key值
     *
     * @return key
     */
    public String buildRouteKey() {
        // The key is the ride id followed by each waypoint's LatLng text, appended in list order
        // with no separator. For example, ride "R1" with two waypoints gives "R1" plus the first
        // point's text plus the second's, so reordering the waypoints changes the key.
        StringBuilder sb = new StringBuilder();
        SctxOrderManager orderManager = SctxManager.getInstance()
                .getRideManager();
        if (orderManager != null) {
            SimpleRideInfo info = orderManager.getCurrentRide();
            // A key needs both a current ride and at least one shared waypoint; otherwise null is
            // returned.
            if (!(info == null || orderManager.getShareOrderList()
                    .isEmpty())) {
                sb.append(info.rideId);
                for (DiDaWayPointInfo info1 : orderManager.getShareOrderList()) {
                    sb.append(info1.getMapPoint().getLatLng());
                }
                return sb.toString();
            }
        }

        return null;
    }

    /**
     * 读取缓存的路线：先查内存，再查本地持久化；
     * 过期或与当前订单不匹配时返回null。
     *
     * @return
     */
    public <T> List<T> loadCache(Type type) {

        if (cache != null && !cache.isEmpty()) {
            // The limit is 60 * 60 * 1000 = 3,600,000 ms. An entry saved 3,700,000 ms ago is
            // rejected, while one saved 3,500,000 ms ago passes.
            long time = Long.parseLong(cache.get("time"));    //1小时内缓存有效
            if (System.currentTimeMillis() - time > (60 * 60 * 1000)) {
                log("cache can not usd,time expired");
                return null;
            }

            // Without a current key there is nothing to match against, so this returns without
            // consulting the persisted copy.
            if(TextUtils.isEmpty(buildRouteKey())){
                return null;
            }

            if (!isCacheValid(cache.get("key"))) {
                log("current cache is not valid");
                return null;
            }

            String content = cache.get("value");
            if (!TextUtils.isEmpty(content)) {
                // Gson parses the content into the caller's Type, such as a TypeToken for a List.
                // An empty or null result counts as a miss and falls through to the persisted
                // copy.
                List<T> strings = gson.fromJson(content, type);
                if (strings != null && !strings.isEmpty()) {
                    return  strings;
                }
            }
        }

        if (LocationSdk.getInstance() == null || LocationSdk.getInstance()
                .getPersist() == null) {
            return null;
        }

        String cacheStr = LocationSdk.getInstance().getPersist().getString("sp_multi_order_route_key");
        if (TextUtils.isEmpty(cacheStr)) {
            return null;
        } else {
            // The persisted map replaces the in-memory one, so later calls take the memory path.
            cache = gson.fromJson(cacheStr, new TypeToken<ConcurrentHashMap<String, String>>() {
            }.getType());
            if(cache == null){
                return null;
            }
        }

        // These are the same age and key checks as the memory path. A missing current key makes
        // isCacheValid return false here.
        long savedTime = Long.parseLong(cache.get("time"));    //1小时内缓存有效
        if (System.currentTimeMillis() - savedTime > (60 * 60 * 1000)) {
            log("cache can not usd,time expired");
            return null;
        }

        if (!isCacheValid(cache.get("key"))) {
            log("current cache is not valid");
            return null;
        }

        String content = cache.get("value");
        if (!TextUtils.isEmpty(content)) {
            List<T> strings = gson.fromJson(content, type);
            if (strings != null && !strings.isEmpty()) {
                return  strings;
            }
        }

        return null;
    }

    /**
     * 清理内存中和持久化中缓存的数据。
     */
    public void clearCache() {
        // The persisted value becomes an empty string, which loadCache treats as no cache.
        cache.clear();
        LocationSdk.getInstance().getPersist().saveString(
                "sp_multi_order_route_key", "");
        log("clear cache.");
    }

    /**
     * Valid only when there is a current ride with shared waypoints, and the key equals the ride id
     * followed by the joined waypoint string.
     */
    public boolean isCacheValid(String key) {
        // The expected key is rebuilt exactly as buildRouteKey builds it, so a key saved earlier
        // matches only while the ride id and the ordered waypoints are unchanged. An empty key is
        // never valid.
        boolean valid = false;

        SctxOrderManager orderManager = SctxManager.getInstance()
                .getRideManager();
        if (orderManager != null) {
            SimpleRideInfo info = orderManager.getCurrentRide();
            if (!(info == null || orderManager.getShareOrderList()
                    .isEmpty())) {
                StringBuilder sb = new StringBuilder();
                for (DiDaWayPointInfo info1 : orderManager.getShareOrderList()) {
                    sb.append(info1.getMapPoint().getLatLng());
                }

                if (!TextUtils.isEmpty(key) && key.equals(info.rideId + sb.toString())) {
                    valid = true;
                }
            }
        }

        return valid;
    }


    public abstract <T> void bindMapView(DordeTecView mapView, T pathInfo);

    public abstract void startManaging();

    public abstract void stopManaging();

    public abstract void onWayPointsChanged(List<DiDaWayPointInfo> wayPoints);

    public abstract void release();

}
