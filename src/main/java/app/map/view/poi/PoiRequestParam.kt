/*
 * Holds the coordinate and user id for a recommended-point search; userID is "default" when it is
 * omitted.
 */
package app.map.view.poi

import com.evterix.dordetec.entity.LatLng

data class PoiRequestParam @JvmOverloads constructor(
        val latLng: LatLng,
        val userID: String? = "default"
) {
    override fun toString(): String {
        return "PoiRequestParam(latLng=$latLng, userID=$userID)"
    }
}
