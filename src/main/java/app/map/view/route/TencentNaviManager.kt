/*
 * Runs driving navigation through the Tencent navigation SDK and relays its events to every entry
 * in callbacks. startNavi(context, end) builds a drive navigator with multiple routes enabled and
 * registers driveObserver. It then asks for driving routes from the current location to the end
 * point, and routeSearchCallback hands the plan to onRoutes or the error to onError.
 * selectRouteById starts guidance on one of those routes, so startNavi must have set
 * navigatorDrive first. While guiding, the observer forwards data updates, clears on rerouting,
 * sends new routes when rerouting succeeds and stops near the destination.
 */
package app.map.view.route

import android.content.Context
import app.location.LocationProvider
import com.evterix.dordetec.entity.LatLng
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.config.MultiRouteConfig
import com.tencent.navix.api.model.NavDriveDataInfo
import com.tencent.navix.api.model.NavDriveRoute
import com.tencent.navix.api.model.NavDriveRoutePlan
import com.tencent.navix.api.model.NavError
import com.tencent.navix.api.model.NavRoutePlan
import com.tencent.navix.api.model.NavRouteReqParam
import com.tencent.navix.api.model.NavSearchPoint
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback
import com.tencent.navix.api.plan.RoutePlanRequester

class TencentNaviManager : BaseNaviManager<NavDriveRoute, NavDriveDataInfo>() {

    /**
     * Set only by startNavi(context, end); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigatorDrive: NavigatorDrive

    override fun startNavi(context: Context, start: LatLng, end: LatLng) {

    }

    override fun startNavi(context: Context, end: LatLng) {
        // Detaches driveObserver from the navigator about to be replaced, so repeated calls leave
        // it registered only on the newest one.
        if (::navigatorDrive.isInitialized) {
            navigatorDrive.unregisterObserver(driveObserver)
        }
        navigatorDrive = NavigatorZygote.with(context).navigator(NavigatorDrive::class.java)
        val multiRouteConfig = MultiRouteConfig.builder()
                .setMultiRouteEnable(true)
                .setShowMultiRouteOnNavStart(true)
                .build()
        navigatorDrive.multiRouteConfig = multiRouteConfig
        // Registration happens before the location check, so the navigator is observed even when
        // no route search follows.
        navigatorDrive.registerObserver(driveObserver)
        // Without a current location there is no start point to plan from
        if (LocationProvider.getInstance().location == null) {
            return
        }
        // Both points use the tx coordinates of their LatLng.
        val start = NavSearchPoint(LocationProvider.getInstance().location!!.latLng.tx.latitude, LocationProvider.getInstance().location!!.latLng.tx.longitude)
        val end = NavSearchPoint(end.tx.latitude, end.tx.longitude)
        val requester = RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
            .start(start)
            .end(end)
            .build()
        navigatorDrive.searchRoute(requester, routeSearchCallback)
    }

    override fun selectRouteById(routeId: String): Boolean {
        // The result of startNavigation is not checked; the method always reports true.
        navigatorDrive.startNavigation(routeId)
        return true
    }

    private val routeSearchCallback: DriveRoutePlanRequestCallback = object : DriveRoutePlanRequestCallback {
        override fun onResultCallback(plan: NavRoutePlan<NavDriveRoute>?, e: NavError?) {
            // An error takes precedence and the plan is ignored; if both are null, no callback is
            // made.
            if (e != null) {
                for (element in callbacks) {
                    element.onError(e.errorCode, e.message)
                }
            } else if (plan != null) {
                val routes = plan.routeDatas
                for (element in callbacks) {
                    element.onRoutes(routes)
                }

            }
        }
    }

    private val driveObserver: SimpleNavigatorDriveObserver = object : SimpleNavigatorDriveObserver() {

        override fun onStartRerouting(distance: Int) {
            // Routes shown so far are cleared when rerouting begins; the new ones arrive through
            // onRerouteDidSucceed.
            super.onStartRerouting(distance)
            for (element in callbacks) {
                element.onClear()
            }
        }

        override fun onWillArriveDestination() {
            // Navigation stops when arrival is announced as near, not on arrival itself.
            super.onWillArriveDestination()
            if (navigatorDrive != null) {
                navigatorDrive.stopNavigation()
            }
        }

        override fun onNavDataInfoUpdate(info: NavDriveDataInfo?) {
            super.onNavDataInfoUpdate(info)
            for (element in callbacks) {
                element.onAttached(info)
            }
        }

        override fun onRerouteDidSucceed(code: Int, plan: NavDriveRoutePlan?) {
            super.onRerouteDidSucceed(code, plan)
            // A null plan gives null routes, which are still passed to onRoutes.
            val routes = plan?.routeDatas
            for (element in callbacks) {
                element.onRoutes(routes)
            }
        }
    }

}
