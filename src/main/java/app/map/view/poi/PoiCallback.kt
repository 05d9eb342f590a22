/*
 * Sends point-of-interest searches to a recommendation strategy chain and address lookups to the
 * map session's UI settings. Either target may be null, and then the call does nothing.
 */
package app.map.view.poi

import app.map.api.MapApi
import app.map.view.geocoder.GeoCoderCallback
import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam

class PoiCallback @JvmOverloads constructor(var session: MapApi? = null,
        var recommendPoint: RecommendPoint? = null) {

    fun searchPoi(poiRequestParam: PoiRequestParam, listener: PoiResultListener?) {
        // The chain's current head is used as it stands, so the search starts from whatever
        // strategy is assigned at call time.
        val recommendPoint = resolveRecommendPoint(recommendPoint)
        recommendPoint?.execute(poiRequestParam,listener)
    }

    fun searchAddress(poiRequestParam: DDGeoCoderParam, callback: GeoCoderCallback?) {
        // The parameter and callback are only stored on the UI settings; this method neither
        // returns nor invokes anything.
        session?.uiSettings?.setParam(poiRequestParam)
        session?.uiSettings?.setCallback(callback)
    }

    private fun resolveRecommendPoint(recommendPoint: RecommendPoint?): RecommendPoint? {
        return recommendPoint
    }

}
