package com.evterix.dordetec.map.districtSearch

import com.evterix.dordetec.entity.LatLng

/**
 * A district found by a district search: its name, id, centre and boundary lines.
 */
data class DistrictEntity(
    val name: String,
    val id: Int,
    val latLng: LatLng,
    val polylines: List<List<LatLng>>
)
