/*
 * Looks up a city by name through the Tencent district search web service and reports the first
 * match as a DistrictEntity. searchDistrict builds the request URL with a key from createTXKey and
 * sends it with OverviewPathClient. It then turns the JSON reply into exactly one success or
 * onFail call on the given callback.
 */
package com.evterix.dordetec.map.districtSearch.tx

import android.text.TextUtils
import app.common.LocationSdk
import app.sctx.net.OverviewPathClient
import com.evterix.dordetec.entity.LatLng
import com.evterix.dordetec.map.districtSearch.BaseDistrictSearch
import com.evterix.dordetec.map.districtSearch.DistrictEntity
import com.evterix.dordetec.map.model.TYPE
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class TXDistrictSearch : BaseDistrictSearch() {
    private fun createTXKey(): String? {

        // The LocationSdk cityCode is sent as the key whenever it is non-empty; otherwise the
        // fixed literal below is used.
        return if (!TextUtils.isEmpty(LocationSdk.getInstance().cityCode)) {
            LocationSdk.getInstance().cityCode
        } else {
            "YOUR_TENCENT_MAP_KEY"
        }
    }

    /**
     * This class keeps no state between searches, so there is nothing to release.
     */
    override fun destroy() {

    }


    override fun searchDistrict(cityName: String, callback: DistrictSearchCallBack) {
        val key = createTXKey()
        // get_polygon=2 and output=json are fixed query parameters; only the key and keyword vary.
        val url =
            "$URL_TENCENT_DISTRICT_SEARCH?key=$key&keyword=$cityName&get_polygon=2&output=json"

        OverviewPathClient().getByUrl(url, object : OverviewPathClient.OverviewCallback {
            override fun failed(call: Call, e: IOException) {
                // Network-level failures go straight to onFail with no retry.
                callback.onFail()
            }

            override fun success(call: Call, response: Response) {
                try {
                    // A non-success status or a missing body reports failure. Parse errors below
                    // also report failure.
                    if (!response.isSuccessful || response.body() == null) {
                        callback.onFail()
                        return
                    }
                    var result: TencentDistrictResponse? = null
                    try {
                        // A body that Gson cannot map to TencentDistrictResponse leaves result
                        // null, which leads to onFail below.
                        result = Gson().fromJson(
                            response.body()!!.string(),
                            TencentDistrictResponse::class.java
                        )
                    } catch (e: Exception) {
                        // no data
                    }

                    // Only the first entry of the first result group is used. An empty or
                    // unparsable body reports failure.
                    if (result != null && result.result != null && result.result.size > 0) {
                        // An empty first group makes this index throw. The outer catch turns that
                        // into onFail.
                        val item = result.result[0][0]
                        val name = item.name
                        // The id string must parse as an Int, otherwise the outer catch reports
                        // failure.
                        val id = item.id.toInt()
                        // The coordinates are tagged TYPE.TENCENT, and the entity gets an empty
                        // list as its fourth argument.
                        val latlng = LatLng(item.location.lat, item.location.lng, TYPE.TENCENT)
                        val districtEntity = DistrictEntity(name, id, latlng, arrayListOf())
                        callback.success(districtEntity)
                    } else {
                        callback.onFail()
                    }

                } catch (e: Exception) {
                    callback.onFail()
                }
            }


        })


    }
}
