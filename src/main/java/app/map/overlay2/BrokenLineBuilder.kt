/*
 * Immutable polyline style description; @JvmOverloads gives Java callers constructors that omit
 * trailing defaulted style values.
 */
package app.map.overlay2

import com.evterix.dordetec.entity.LatLng

data class BrokenLineBuilder @JvmOverloads constructor(
    val pointList: List<LatLng>,
    val lineColor: Int = 0,
    val lineWith: Int = 5,
    val zIndex: Int = 0,
    val borderColor: Int = 0,
    val borderWith: Int = 0
)
