/*
 * Converts between server JSON and route entities through static methods that keep no state. The
 * two parse methods copy the same status fields from a JSON object into GetSCTXRouteEntity or
 * GetTencentRouteEntity. They then decode path_info, which may arrive as plain JSON or as
 * gzip-compressed text, into the matching path type with Gson. toJson goes the other way for a
 * DidaNaviPath, and toImetaEntity copies a NaviLocation plus ride figures into an IMETAEntity.
 */
package app.sctx.net;

import android.text.TextUtils;

import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.nav.entity.DidaNaviPath;
import com.evterix.dordetec.nav.entity.tencent.TencentRouteEntity;
import com.evterix.dordetec.sctx.entity.GetSCTXRouteEntity;
import com.evterix.dordetec.sctx.entity.GetTencentRouteEntity;
import com.evterix.imlib.entity.IMETAEntity;
import com.google.gson.Gson;

import app.nav.walk.GzipUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteEntityFactory {

    public static final String TAG = "DataFactoryTag";

    /**
     * Returns null for a null or empty string. It throws JSONException when the text is not a JSON
     * object or when speed is missing or not numeric, since only speed is read with getDouble.
     * Other absent fields fall back to the opt defaults: 0 for ints and longs, NaN for doubles,
     * and an empty string for sctx_id and sctx_status.
     */
    public static GetSCTXRouteEntity parseSctxRoute(String jsonStr) throws JSONException {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        GetSCTXRouteEntity routeEntity = new GetSCTXRouteEntity();
        JSONObject ja_jsonObject = new JSONObject(jsonStr);
        routeEntity.setSctx_id(ja_jsonObject.optString("sctx_id"));
        routeEntity.setOrder_status(ja_jsonObject.optInt("order_status"));
        routeEntity.setRemaining_time(ja_jsonObject.optInt("remaining_time"));
        routeEntity.setRemaining_distance(ja_jsonObject.optInt("remaining_distance"));
        routeEntity.setEta_send_time(ja_jsonObject.optLong("eta_send_time"));
        routeEntity.setLng(ja_jsonObject.optDouble("lng"));
        routeEntity.setLat(ja_jsonObject.optDouble("lat"));
        routeEntity.setDir(ja_jsonObject.optDouble("dir"));
        routeEntity.setSpeed(ja_jsonObject.getDouble("speed"));
        routeEntity.setLoc_time(ja_jsonObject.optLong("loc_time"));
        routeEntity.setStepIndex(ja_jsonObject.optInt("step_index"));
        routeEntity.setLinkIndex(ja_jsonObject.optInt("link_index"));
        routeEntity.setPointIndex(ja_jsonObject.optInt("point_index"));
        routeEntity.setSctx_status(ja_jsonObject.optString("sctx_status", ""));

        routeEntity.setPath_send_time(ja_jsonObject.optLong("path_send_time"));
        routeEntity.setSctx_type(ja_jsonObject.optInt("sctx_type"));

        String decompressStr = null;
        String rawPathInfo = null;
        try {
            // Trying to parse path_info as JSON tells plain JSON apart from compressed text. On
            // success the raw text is used unchanged.
            rawPathInfo = ja_jsonObject.optString("path_info");
            new JSONObject(rawPathInfo);//先尝试能否解析
            decompressStr = rawPathInfo;
        } catch (Exception e) {
            //当这种不是json的时候，那么就是Gzip过的路网数据。
            if (e instanceof JSONException) {
                // Only a JSONException reaches here. If decompression throws, decompressStr stays
                // null, and Gson maps a null string to a null path_info.
                try {
                    decompressStr = GzipUtil.decompress(rawPathInfo);
                    String logContent = "convert: 新版本，准备解析" + decompressStr;
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    String logContent = "convert: 解析出错" + ioException.toString();
                }
            }
        }
        // A decoded string that is not valid JSON for DidaNaviPath makes Gson throw an unchecked
        // exception out of this method.
        routeEntity.setPath_info(new Gson().fromJson(decompressStr, DidaNaviPath.class));
        return routeEntity;
    }

    /**
     * Same steps, null handling and exceptions as parseSctxRoute, except that path_info is mapped
     * to TencentRouteEntity.
     */
    public static GetTencentRouteEntity parseTencentRoute(String jsonStr) throws JSONException {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        GetTencentRouteEntity routeEntity = new GetTencentRouteEntity();
        JSONObject ja_jsonObject = new JSONObject(jsonStr);
        routeEntity.setSctx_id(ja_jsonObject.optString("sctx_id"));
        routeEntity.setOrder_status(ja_jsonObject.optInt("order_status"));
        routeEntity.setRemaining_time(ja_jsonObject.optInt("remaining_time"));
        routeEntity.setRemaining_distance(ja_jsonObject.optInt("remaining_distance"));
        routeEntity.setEta_send_time(ja_jsonObject.optLong("eta_send_time"));
        routeEntity.setLng(ja_jsonObject.optDouble("lng"));
        routeEntity.setLat(ja_jsonObject.optDouble("lat"));
        routeEntity.setDir(ja_jsonObject.optDouble("dir"));
        routeEntity.setSpeed(ja_jsonObject.getDouble("speed"));
        routeEntity.setLoc_time(ja_jsonObject.optLong("loc_time"));
        routeEntity.setStepIndex(ja_jsonObject.optInt("step_index"));
        routeEntity.setLinkIndex(ja_jsonObject.optInt("link_index"));
        routeEntity.setPointIndex(ja_jsonObject.optInt("point_index"));
        routeEntity.setSctx_status(ja_jsonObject.optString("sctx_status", ""));

        routeEntity.setPath_send_time(ja_jsonObject.optLong("path_send_time"));
        routeEntity.setSctx_type(ja_jsonObject.optInt("sctx_type"));

        String decompressStr = null;
        String rawPathInfo = null;
        try {
            rawPathInfo = ja_jsonObject.optString("path_info");
            new JSONObject(rawPathInfo);//先尝试能否解析
            decompressStr = rawPathInfo;
        } catch (Exception e) {
            //当这种不是json的时候，那么就是Gzip过的路网数据。
            if (e instanceof JSONException) {
                try {
                    decompressStr = GzipUtil.decompress(rawPathInfo);
                    String logContent = "convert: 新版本，准备解析" + decompressStr;
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    String logContent = "convert: 解析出错" + ioException.toString();
                }
            }
        }
        routeEntity.setPath_info(new Gson().fromJson(decompressStr, TencentRouteEntity.class));
        return routeEntity;
    }

    /**
     * Uses a fresh default Gson, so JSON names come straight from DidaNaviPath's fields.
     */
    public static String toJson(DidaNaviPath entity) {
        Gson gson = new Gson();
        return gson.toJson(entity);
    }

    /**
     * useSdk goes into sctxType and rideId into sctxId. location and its LatLng must be non-null.
     * Step, link and point indices are copied as they are, without the clamping to zero that
     * uploadInfo applies.
     */
    public static IMETAEntity toImetaEntity(
            NaviLocation location,
            int remainingTime,
            int remainingDistance,
            String rideId,
            int orderStatus,
            int orderType,
            int useSdk) {


        IMETAEntity imetaEntity = new IMETAEntity();
        imetaEntity.sctxType = useSdk;
        imetaEntity.sctxId = rideId;
        imetaEntity.remainingTime = remainingTime;
        imetaEntity.remainingDistance = remainingDistance;
        imetaEntity.orderStatus = orderStatus;
        imetaEntity.orderType = orderType;
        imetaEntity.lat = location.getLatLng().lat;
        imetaEntity.lng = location.getLatLng().lng;
        imetaEntity.speed = location.getSpeed();
        imetaEntity.dir = location.getBearing();
        imetaEntity.locTime = location.getTime();
        imetaEntity.stepIndex = location.getCurStepIndex();
        imetaEntity.pointIndex = location.getCurPointIndex();
        imetaEntity.linkIndex = location.getCurLinkIndex();

        return imetaEntity;
    }

}
