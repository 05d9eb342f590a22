/*
 * Reverse-geocodes a coordinate through an HTTP web service and reports the outcome through the
 * callbacks inherited from AbstractGeoCoder. geocode hands the point to requestGeocoder, which
 * builds a query URL from the coordinate, an access key and POI options, then sends it with
 * OverviewPathClient. The response body is parsed with Gson into TxGenCoderEntity, and
 * getRecommendedPoiInfo maps it into a DDReverseGeoCodeResult. Every failure path and the final
 * result are delivered through MainThreadRunner.post, calling either onFail or onResult.
 */
package dordetec.geocoder.txgencoder

import android.text.TextUtils
import app.common.LocationSdk
import app.map.view.geocoder.AbstractGeoCoder
import app.map.view.geocoder.ResultSource
import app.sctx.net.OverviewPathClient
import app.nav.walk.MainThreadRunner
import com.evterix.dordetec.entity.LatLng
import com.evterix.dordetec.map.geocoder.entity.DDPoiChildrenInfo
import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo
import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult
import com.evterix.dordetec.map.geocoder.entity.SearchResult
import com.evterix.dordetec.map.geocoder.entity.TxGenCoderEntity
import com.evterix.dordetec.map.model.TYPE
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder
import kotlin.math.roundToInt

class TencentGenCoder : AbstractGeoCoder() {

    private val urlTencentGeocoder = "https://apis.map.qq.com/ws/geocoder/v1/?location="
    override fun destroy() {
    }

    private fun requestGeocoder(latLng: LatLng, radius: Int) {
        val convertLatlng = latLng.tx
        var latitude: Double = convertLatlng.latitude
        var longitude: Double = convertLatlng.longitude

        var locationStr: String? = null
        try {
            // The pair is joined with a comma before encoding, so 39.9 and 116.4 give
            // "39.9,116.4", which is encoded as "39.9%2C116.4".
            val paramsStr = java.lang.StringBuilder().append(latitude).append(",").append(longitude).toString()
            locationStr = URLEncoder.encode(paramsStr, "utf-8")

        } catch (e: Exception) {

        }

        // radius goes inside the poi_options value after the semicolon, so a radius of 500 yields
        // "&poi_options=policy=3;radius=500&get_poi=1".
        val urlResult = StringBuilder(urlTencentGeocoder).append(locationStr)
            .append("&key=").append(createTXKey())
            .append("&output=").append("json")
            .append("&callback=").append("cb")
            .append("&poi_options=").append("policy=3;")
            .append("radius=${radius}")
            .append("&get_poi=").append("1").toString()
        // A new client is created for each request, and I/O failures reach onFail.
        OverviewPathClient().getByUrl(urlResult, object : OverviewPathClient.OverviewCallback {
            override fun failed(call: Call?, e: IOException?) {
                MainThreadRunner.post {
                    onFail()
                }
            }

            override fun success(call: Call?, response: Response?) {
                // A missing response, a non-2xx status or a missing body all end in onFail without
                // any parsing.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    MainThreadRunner.post {
                        onFail()
                    }
                    return
                }
                var entity: TxGenCoderEntity? = null
                try {
                    // The body is read into a string here, and the string is consumed only once;
                    // malformed JSON is swallowed and leaves entity null.
                    entity = Gson().fromJson(response.body()!!.string(), TxGenCoderEntity::class.java)
                } catch (e: java.lang.Exception) {

                }
                if (entity == null) {
                    MainThreadRunner.post {
                        onFail()
                    }
                    return
                }
                MainThreadRunner.post {
                    onResult(object : ResultSource {
                        // The mapping runs once, when the ResultSource is built inside the posted
                        // block, so getResult returns that same instance on every call.
                        private val result: DDReverseGeoCodeResult = getRecommendedPoiInfo(entity)

                        override fun getResult(): DDReverseGeoCodeResult {
                            return result
                        }
                    })
                }
            }
        })
    }

    /**
     * A null point is ignored and neither callback fires; index is passed on as the search radius
     * in the query.
     */
    override fun geocode(latLng: LatLng?, index: Int) {
        if (latLng != null) requestGeocoder(latLng, index)
    }

    private fun getRecommendedPoiInfo(
        poiResult: TxGenCoderEntity?,
    ): DDReverseGeoCodeResult {
        val ddReverseGeoCodeResult = DDReverseGeoCodeResult()
        try {
            // If any link in the chain down to the recommended address is missing, the result
            // carries POIINDOOR_BID_ERROR and no list.
            if (poiResult == null || poiResult.result == null || poiResult.result.formatted_addresses == null || poiResult.result.formatted_addresses.recommend == null) {
                ddReverseGeoCodeResult.error = SearchResult.ERRORNO.POIINDOOR_BID_ERROR
                return ddReverseGeoCodeResult
            }
            val poiInfo = DDPoiInfo()
            poiInfo.address = poiResult.result?.formatted_addresses?.recommend

            poiInfo.province = poiResult.result?.address_component?.province
            poiInfo.city = poiResult.result?.address_component?.city
            // The city code is set only when it is all digits; for example "110000" becomes
            // 110000, while "" or "11a" leaves cityCode unset.
            if (poiResult.result != null && poiResult.result?.ad_info != null && !TextUtils.isEmpty(poiResult.result?.ad_info!!.city_code) && TextUtils.isDigitsOnly(poiResult.result?.ad_info!!.city_code)) {
                poiInfo.cityCode = poiResult.result?.ad_info!!.city_code.toLong().toInt()
            }

            // Every POI becomes a child entry with its title, id and address, in response order.
            if (poiResult.result != null && poiResult.result!!.pois != null) {
                val list = ArrayList<DDPoiChildrenInfo>()
                for (poi in poiResult.result!!.pois!!) {
                    val poiChildrenInfo = DDPoiChildrenInfo()
                    poiChildrenInfo.name = poi.title
                    poiChildrenInfo.uid = poi.id
                    poiChildrenInfo.showName = poi.address
                    list.add(poiChildrenInfo)
                }
                poiInfo.poiChildrenInfoList = list
            }
            val poiInfoList = ArrayList<DDPoiInfo>()
            poiInfoList.add(poiInfo)

            // Only the first POI fills the top-level name, distance, location, uid, area and
            // direction; later POIs appear only as children.
            val pois = poiResult.result?.pois
            pois?.let { list ->
                list.firstOrNull()?.let {
                    poiInfo.name = it.title
                    // A distance string that fails isValidDouble gives 0, so "abc" gives 0 while
                    // "12" gives 12.
                    val distance = if (it._distance != null && isValidDouble(it._distance)) {
                        it._distance.toDouble().toInt()
                    } else 0
                    poiInfo.distance = distance
                    it.location?.let { l ->
                        poiInfo.location = LatLng(l.lat, l.lng, TYPE.TENCENT)
                        poiInfo.latLngType = 2
                    }
                    poiInfo.uid = it.id
                    poiInfo.area = it.address
                    // The truncated value from above is kept in distance, and setDistance then
                    // receives the rounded value, so "12.6" gives 12 and then 13.
                    if (it._distance != null && isValidDouble(it._distance)) {
                        poiInfo.setDistance(it._distance.toDouble().roundToInt())
                    }
                    val dirDescribe = it._dir_desc
                    if (dirDescribe != null && !TextUtils.isEmpty(dirDescribe)) {
                        poiInfo.direction = dirDescribe
                    }
                }
            }
            // When there is no POI or its title is empty, the recommended address doubles as the
            // name.
            if (TextUtils.isEmpty(poiInfo.name)) poiInfo.name =
                poiResult.result?.formatted_addresses?.recommend

            // If the first POI had no location, the request result's own location fills it, with
            // the same type and latLngType 2.
            if (poiInfo.location == null && poiResult.result != null && poiResult.result!!.location != null) {
                val l = poiResult.result!!.location!!
                poiInfo.location = LatLng(l.lat, l.lng, TYPE.TENCENT)
                poiInfo.latLngType = 2
            }
            // The list always holds exactly one DDPoiInfo, and NO_ERROR is set only if every step
            // above finished without throwing.
            ddReverseGeoCodeResult.list = poiInfoList
            ddReverseGeoCodeResult.error = SearchResult.ERRORNO.NO_ERROR
            ddReverseGeoCodeResult.city = poiInfo.city
            ddReverseGeoCodeResult.cityCode = poiInfo.cityCode
            ddReverseGeoCodeResult.district = poiResult.result?.address_component?.district
            ddReverseGeoCodeResult.latLng = poiInfo.location
        } catch (e: Exception) {
        }
        // If an exception is thrown partway through, the partly filled object is still returned,
        // with whatever fields were set before the throw.
        return ddReverseGeoCodeResult
    }

    /**
     * True when the text parses as a number: "3", "3.5" and "3.50" pass, while "abc" fails.
     */
    private fun isValidDouble(num: String): Boolean {
        return try {
            num.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * A non-empty session key from LocationSdk takes priority; otherwise the built-in constant is
     * used.
     */
    private fun createTXKey(): String {
        if (!TextUtils.isEmpty(LocationSdk.getInstance().sessionKey)) {
            return LocationSdk.getInstance().sessionKey
        }
        // Built-in key used when none is configured
        return "YOUR_TENCENT_MAP_KEY"
    }
}
