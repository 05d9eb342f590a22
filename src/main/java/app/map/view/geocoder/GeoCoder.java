/*
 * Reverse geocoder contract: set a result callback, pass parameters, and destroy.
 */
package app.map.view.geocoder;

import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;

public interface GeoCoder {
    void setCallback(GeoCoderCallback callback);
    void destroy();
    void setParam(DDGeoCoderParam param);
}
