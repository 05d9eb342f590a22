package app.map.overlay2

import com.tencent.tencentmap.mapsdk.maps.model.Marker

class MarkerOverlayItem(val marker: Marker) : OverlayHolder<Marker>(marker) {

    /**
     * Reads marker, not value, so reassigning value won't change this id.
     */
    override fun getId(): String = marker.id

    // Hides the info window and removes the marker from the map.
    override fun remove() {
        marker.hideInfoWindow()
        marker.remove()
    }

}
