/*
 * Base reverse geocoder that relays results to an outside callback. It implements GeoCoderCallback
 * itself, so its onResult and onFail forward to callback when one is set. setParam stores the
 * parameters and immediately calls geocode with their point and recall radius. The callback should
 * therefore be set first.
 */
package app.map.view.geocoder;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;

public abstract class AbstractGeoCoder implements GeoCoder, GeoCoderCallback {
    public GeoCoderCallback callback;
    public DDGeoCoderParam param;

    @Override
    public void setCallback(GeoCoderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail() {
        if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onResult(ResultSource resultSource) {
        if (callback != null) {
            callback.onResult(resultSource);
        }
    }

    @Override
    public void setParam(DDGeoCoderParam param) {
        this.param = param;
        // A null param is stored but starts no geocode.
        if (param != null) {
            geocode(param.getLatLng(), param.getRecallRadius());
        }
    }

    public abstract void geocode(LatLng latLng, int recallRadius);
}
