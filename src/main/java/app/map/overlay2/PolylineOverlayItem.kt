/*
 * Wraps a Removable; remove delegates to it, and getId requires it to be a Polyline.
 */
package app.map.overlay2

import com.tencent.gaya.foundation.api.interfaces.Removable
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

class PolylineOverlayItem(t: Removable) : OverlayHolder<Removable>(t) {

    override fun getId(): String = (value as Polyline).id

    override fun remove() {
        value.remove()
    }

}
