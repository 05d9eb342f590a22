/*
 * Immutable fill-and-stroke shape description over a point list; zIndex defaults to 10.
 */
package app.map.overlay2

import com.evterix.dordetec.entity.LatLng

data class StrokeBuilder @JvmOverloads constructor(
    val fillColor: Int,
    val strokeColor: Int,
    val strokeWidth: Int,
    val pointList: List<LatLng>,
    val zIndex: Int = 10
)
