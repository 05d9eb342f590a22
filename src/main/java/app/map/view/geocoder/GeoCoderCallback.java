/*
 * Receives a geocoding outcome: a result source on success, or a failure.
 */
package app.map.view.geocoder;

public interface GeoCoderCallback {
    void onResult(ResultSource result);
    void onFail();
}
