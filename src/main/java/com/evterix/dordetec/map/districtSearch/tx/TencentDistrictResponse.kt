package com.evterix.dordetec.map.districtSearch.tx

/**
 * The district search web service's answer, as far as TXDistrictSearch reads it: the districts
 * found, in groups.
 */
class TencentDistrictResponse(val result: List<List<District>>?) {

    class District(val id: String, val name: String, val location: Location)

    class Location(val lat: Double, val lng: Double)
}
