package com.evterix.dordetec.map.districtSearch

/**
 * A district search of one map provider: looks a district up by its city name and hands the
 * result to the callback.
 */
abstract class BaseDistrictSearch {

    abstract fun searchDistrict(cityName: String, callback: DistrictSearchCallBack)

    abstract fun destroy()

    interface DistrictSearchCallBack {
        fun success(district: DistrictEntity)

        fun onFail()
    }
}
