/*
 * Adapts the navigation SDK's location API to the LocationProvider contract. start obtains the
 * API, works out the callback interval from the LocationOption and registers the observer through
 * startLoc. Each callback either turns a fix with valid coordinates into a cached DDLocation and
 * passes it to the listener, or reports errors and abnormal readings. trackerGpsStatus reports the
 * time from startLoc to the first result, once per instance. start must run before startLoc,
 * stopLoc, resume, pause or restart, because they all use locationApi.
 */
package app.location.provider

import android.content.Context
import android.text.TextUtils

import com.evterix.dordetec.entity.LogLevel
import com.evterix.dordetec.entity.LogSource
import com.evterix.dordetec.location.entity.DDLocation
import com.evterix.dordetec.location.entity.LocErrorInfo
import com.evterix.dordetec.location.entity.LocationOption
import com.tencent.map.fusionlocation.model.TencentGeoLocation
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.location.GeoLocationObserver
import com.tencent.navix.api.location.LocationApi

import app.common.LocationSdk
import app.location.callback.PositionListener
import app.nav.walk.ValueValidator

/**
 * 【腾讯 SDK V6.7.8 版本的定位提供者】
 */
class TencentLocationProviderV2 : LocationProvider() {

    /**
     * Assigned only in start, so reading it in startLoc or stopLoc before start has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationApi: LocationApi;

    /**
     * Holds the most recent fix with valid coordinates and is returned by getCurrentLocation; it
     * stays null until the first such fix arrives.
     */
    private var mLastTencentLocation: DDLocation? = null
    /**
     * Set on every startLoc; trackerGpsStatus subtracts it from the first result's time.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var option: LocationOption? = null

    /**
     * Callback interval in milliseconds, passed to addLocationObserver; it stays 1000 unless start
     * finds a positive frequency.
     */
    private var mCollectFreq = 1000
    /**
     * Cleared by the first trackerGpsStatus call, so the time to the first result is reported only
     * once for each instance.
     */
    private var isFirstInit = true;

    override fun resume() = startLoc()

    override fun pause() = stopLoc()

    fun startLoc() {
        startTime = System.currentTimeMillis();
        println("AcmeTag,startLoc")
        LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "V2 Location Provider startLoc .")
        if (locationApi != null) {
            // Removing before adding keeps repeated calls from resume, restart or start from
            // registering the same observer twice, and re-registers it with the current
            // mCollectFreq.
            locationApi.removeLocationObserver(observer)
            locationApi.addLocationObserver(observer, mCollectFreq)
        }
    }

    //停止定位
    fun stopLoc() {
        println("AcmeTag,stopLoc")
        LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "V2 Location Provider stopLoc .")
        locationApi.removeLocationObserver(observer)
    }

    override fun start(context: Context, option: LocationOption?) {

        // 初始化 腾讯SDK的  Api
        LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "AcmeTag,new sdk v6.7.8 location Provider init.")
        locationApi = NavigatorZygote.with(context).locationApi()
        this.option = option
        // Thrown only after locationApi and this.option have already been assigned.
        if(option == null) throw NullPointerException()

        //获取到定位的频率，两者都未设置时保持原值
        mCollectFreq = if (option.collectFreq > 0) {
            option.collectFreq * 1000
        } else if (option.locationFreq > 0) {
            option.locationFreq
        } else {
            mCollectFreq
        }
        val message = "V2 location Provider init:${mCollectFreq}"
        // Registration happens at once, so start both sets up the provider and begins updates.
        startLoc()
    }

    //注册定位回调
    override fun setLocationListener(locationCallback: PositionListener?) {
        if (this.locationListener != locationCallback) {
            this.locationListener = locationCallback
        }
    }

    override fun startMock() {
    }

    override fun stopMock() {
    }

    fun requestLoc() {
    }

    override fun restart() = startLoc()

    override fun getCurrentLocation(): DDLocation? {
        return mLastTencentLocation
    }

    //定位回调
    var observer: GeoLocationObserver = object : GeoLocationObserver() {
        // Reset at the start of every callback and set when the status is nonzero or the accuracy
        // is invalid.
        var hasError: Boolean = false
        //回调接口， 位置改变了
        override fun onGeoLocationChanged(location: TencentGeoLocation?) {
            super.onGeoLocationChanged(location)
            hasError = false

            //定位结果为空
            if (location == null) {
                lastError = LocErrorInfo.fromTX(-1, "定位为空", 0, 1)
                reportError(lastError)
                LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "onGeoLocationChanged: location is null.")
                return
            }

            // A nonzero status is reported but does not stop processing; if the coordinates are
            // still valid, the fix below is still cached and delivered.
            if (location.status != 0) {
                lastError = LocErrorInfo.fromTX(
                    location.status,
                    if (TextUtils.isEmpty(location.reason)) "定位失败" else location.reason, 0, 1
                )
                reportError(lastError)
                hasError = true
            }

            //经纬度有效时更新位置
            if (location.location != null
                && !ValueValidator.isInvalid(location.location.longitude)
                && !ValueValidator.isInvalid(location.location.latitude)
            ) {
                // An invalid accuracy is reported with radius -1.0, yet the fix is still kept and
                // delivered.
                if (ValueValidator.isInvalid(location.location.accuracy.toDouble())) {
                    reportRadiusAbnormal(2, location.location.latitude,
                        location.location.longitude, -1.0, getLocationType(location))
                    hasError = true
                }

                // Has an effect only on the first result for each instance; later successes are
                // ignored there.
                trackerGpsStatus(0, "定位成功", 0)

                // A new DDLocation is built for every fix; timeStamp is the local receipt time,
                // while locationTime is the SDK's own time as a string.
                mLastTencentLocation = DDLocation(location.location.latitude, location.location.longitude)
                mLastTencentLocation?.timeStamp = System.currentTimeMillis()
                mLastTencentLocation?.direction = location.location.direction
                mLastTencentLocation?.locationTime = location.location.time.toString()
                mLastTencentLocation?.speed = location.location.speed
                mLastTencentLocation?.from = 2
                mLastTencentLocation?.accuracy = location.location.accuracy
                mLastTencentLocation?.altitude = location.location.altitude
                mLastTencentLocation?.cityCode = location.location.cityCode
                mLastTencentLocation?.cityName = location.location.city
                mLastTencentLocation?.street = location.location.street
                mLastTencentLocation?.address = location.location.address
                mLastTencentLocation?.locationRadius = location.location.accuracy.toDouble()
                mLastTencentLocation?.locationType = getLocationType(location)
                mLastTencentLocation?.userIndoorState = location.location.indoorLocationType
                // Passes source 2, which matches the from value set on the location.
                if (locationListener != null) locationListener?.onPosition(2, mLastTencentLocation)
                LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "收到了位置更新 $mLastTencentLocation")
                return
            }

            //位置为空或经纬度无效
            reportAbnormal(2, location.location?.latitude ?: -1.0,
                location.location?.longitude ?: -1.0, getLocationType(location))
            trackerGpsStatus(-999,
                if (TextUtils.isEmpty(location.reason)) "定位失败" else location.reason, 1)
            LocationSdk.getInstance().log(LogSource.LOC, LogLevel.INFO, "onGeoLocationChanged:定位失败.")
        }
    }

    /**
     * Runs only if startLoc has set startTime and no result has been reported yet. For example,
     * startLoc at 1000 ms and a first result at 3500 ms report a duration of 2500.
     */
    private fun trackerGpsStatus(code: Int, message: String?, status: Int) {
        if (isFirstInit && startTime > 0L) {
            isFirstInit = false
            endTime = System.currentTimeMillis()
            reportGpsStatus(LocErrorInfo.fromTX(code, message, endTime - startTime, status))
        }
    }

    /**
     * Maps the provider string to a numeric type, so "gps" gives 1 and "network" gives 9; a null
     * location, an empty provider or an unknown name all give 7.
     */
    private fun getLocationType(tencentLocation: TencentGeoLocation?): Int {
        if (tencentLocation == null || tencentLocation.location == null || TextUtils.isEmpty(
                tencentLocation.location.provider
            )
        ) {
            return 7
        }
        return if ("gps" == tencentLocation.location.provider) {
            1
        } else if ("BEIDOU_PROVIDER" == tencentLocation.location.provider) {
            8
        } else if ("CELL_PROVIDER" == tencentLocation.location.provider) {
            5
        } else if ("WIFI_PROVIDER" == tencentLocation.location.provider) {
            2
        } else if ("FAKE" == tencentLocation.location.provider) {
            99
        } else if ("network" == tencentLocation.location.provider) {
            9
        } else {
            7
        }
    }

    fun unInit() {
    }

    override fun isRunning(): Boolean {
        return true
    }
}
