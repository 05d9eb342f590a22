/*
 * Polyline settings with points held in a mutable ArrayList; every field is required, with no
 * defaults.
 */
package app.map.overlay2

import com.evterix.dordetec.entity.LatLng

import java.util.ArrayList

class PolylineParams(
    val pointList: ArrayList<LatLng>,
    val lineColor: Int,
    val lineWidth: Int,
    val zIndex: Int,
    val borderColor: Int,
    val borderWidth: Int
)
