/*
 * Starts a reverse geocode lookup for a coordinate, hands the result to the caller's callback, and
 * sends a "ckd_reverse_geo_code" tracking event through TrackEventUtils. Without a MapApi the
 * lookup runs on a new TencentGenCoder; with one, it runs on the coder the map exposes through
 * getUiSettings(). A request reads the shared static searchSource and then resets it, so a source
 * only applies to the next request. The coder gets its callback before its parameter.
 */
package app.ad.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;
import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo;
import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult;
import com.evterix.dordetec.map.model.TYPE;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.map.api.MapApi;
import app.map.view.geocoder.GeoCoder;
import app.map.view.geocoder.GeoCoderCallback;
import app.map.view.geocoder.ResultSource;
import dordetec.geocoder.txgencoder.TencentGenCoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReverseGeocoder {

    public static ResultSource geoCoder;

	/**
	 * 记录搜索组件来源
	 */
	public static int searchSource = 0;
	/**
	 * searchSource is static and set only by this overload. The next request reads it into
	 * "fromType" and resets it to 0, so the other overloads report source 0.
	 */
	public static void reverseGeocode(final DDGeoCoderParam coderParam, final ReverseGeocodeCallback callback,int source) {
		searchSource=source;
		// Passing a null MapApi here means the lookup runs on a new TencentGenCoder.
		reverseGeocode(coderParam, callback, null);
	}

	public static void reverseGeocode(final DDGeoCoderParam coderParam, final ReverseGeocodeCallback callback) {
		reverseGeocode(coderParam, callback, null);
	}

    public static void reverseGeocode(final DDGeoCoderParam coderParam,
                                      final ReverseGeocodeCallback callback,
                                      MapApi mapApi) {

        // The value is copied into a local before the reset, so the report built later in the
        // callback keeps this request's source even if another request changes searchSource first.
        final int fromSource = searchSource;
        searchSource = 0;
        final GeoCoder coder;
        if (mapApi == null) {
            coder = new TencentGenCoder();
        } else {
            coder = mapApi.getUiSettings();
        }

        coder.setCallback(new GeoCoderCallback() {
            @Override
            public void onResult(ResultSource result) {
                if (result == null) {
                    callback.onFail();
                    coder.destroy();
                } else {

                    if (callback != null) {
                        // The poiInfo argument is always null on this path; callers get the POIs
                        // from the DDReverseGeoCodeResult instead.
                        callback.onResult(null, result.getResult() != null ? result.getResult() : null);
                    }
                }
                // Reporting runs for null and non-null results alike, but reportReverseGeocode
                // returns at once when the result or its inner result is null, so only real
                // results are tracked.
                reportReverseGeocode(result);
                coder.destroy();
            }

            // A failure from the coder goes to the caller's callback; it is not reported.
            @Override
            public void onFail() {
                if (callback != null) callback.onFail();
            }

            // Builds the event parameters from the request and the result. Any exception here is
            // swallowed, so a reporting failure never reaches the caller.
            private void reportReverseGeocode(ResultSource result) {
                try {
                    if (result == null || result.getResult() == null) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    if (coderParam != null && coderParam.getLocation() != null) {
                        map.put("lat", coderParam.getLocation().getBDLatLng().getBD().lat);
                        map.put("lng", coderParam.getLocation().getBDLatLng().getBD().lng);
                    }
                    // An error is reported by its enum ordinal; with no error the "code" key maps
                    // to null.
                    map.put("code", result.getResult() != null && result.getResult().error != null ? result.getResult().error.ordinal() : null);
                    map.put("type", 1);
                    DDReverseGeoCodeResult reverseGeoCodeResult = result.getResult();
                    // The "address" key is set only when the first POI exists and has a non-empty
                    // name; a first POI with a blank name adds no address.
                    if (reverseGeoCodeResult != null && result.getResult().getPoiList() != null && result.getResult().getPoiList().size() > 0 && result.getResult().getPoiList().get(0) != null && !TextUtils.isEmpty(result.getResult().getPoiList().get(0).getName())) {
                        String addressStr = result.getResult().getPoiList().get(0).getName();
                        map.put("address", "" + addressStr);
                    }
                    if (result.getResult() != null && result.getResult().getPoiList() != null) {
                        List<String> listUid = new ArrayList<>();
                        // Null POIs are skipped, so three entries with one null give two uids; a
                        // null uid from a non-null POI is still added.
                        for (int i = 0; i < result.getResult().getPoiList().size(); i++) {
                            if (result.getResult().getPoiList().get(i) != null) {
                                listUid.add(result.getResult().getPoiList().get(i).getUid());
                            }
                        }
                        map.put("search_list", listUid);
                    } else {
                        // This branch is reached only when the POI list is null, because a null
                        // inner result already returned above.
                        map.put("search_list", "");
                    }
                    // Maps the captured source 2 to 1 and 1 to 2. Any other value maps to 0.
                    map.put("fromType", fromSource == 2 ? 1 : (fromSource == 1 ? 2 : 0));
                    // The source is "2" only when a MapApi was given and its map type is TENCENT;
                    // in every other case, including no MapApi, it is "1".
                    map.put("geocode_source", mapApi != null ? (TYPE.TENCENT.equals(mapApi.getMapType()) ? "2" : "1") : "1");
                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "ckd_reverse_geo_code", map);
                } catch (Exception e) {
                }
            }

        });
        // The parameter is handed over after setCallback, so the callback is in place when the
        // coder receives the parameter.
        coder.setParam(coderParam);
    }


    public interface ReverseGeocodeCallback {
        void onResult(@Nullable DDPoiInfo poiInfo, DDReverseGeoCodeResult result);

        void onFail();
    }
}
