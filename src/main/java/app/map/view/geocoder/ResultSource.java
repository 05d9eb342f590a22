/*
 * Supplies a reverse-geocode result object to geocoding callbacks on request.
 */
package app.map.view.geocoder;

import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult;

public interface ResultSource {
    DDReverseGeoCodeResult getResult();
}
