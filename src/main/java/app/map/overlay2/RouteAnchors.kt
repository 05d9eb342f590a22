/*
 * Groups start, end and anchor points, each paired with its own integer index.
 */
package app.map.overlay2

import com.evterix.dordetec.entity.LatLng

class RouteAnchors(
    val start: LatLng,
    val end: LatLng,
    val anchor: LatLng,
    val startIndex: Int,
    val endIndex: Int,
    val anchorIndex: Int
)
