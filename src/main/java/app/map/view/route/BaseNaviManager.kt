/*
 * Base for navigation managers that are generic over route and attached-data types, holding the
 * listeners that subclasses notify.
 */
package app.map.view.route

import android.content.Context
import com.evterix.dordetec.entity.LatLng

abstract class BaseNaviManager<RouteData, AttachedEntity> {

    /**
     * This is a public var, so direct edits skip the duplicate check in addCallback.
     */
    var callbacks = mutableListOf<RouteListener<RouteData, AttachedEntity>>()

    abstract fun startNavi(context: Context, start: LatLng, end: LatLng)


    abstract fun startNavi(context: Context, end: LatLng)

    abstract fun selectRouteById(routeId: String): Boolean

    fun removeCallback(callBack: RouteListener<RouteData, AttachedEntity>) {
        if (callbacks.contains(callBack)) {
            callbacks.remove(callBack)
        }
    }

    fun addCallback(callBack: RouteListener<RouteData, AttachedEntity>) {
        // A listener that is already present is ignored, so it is not notified twice per event.
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack)
        }
    }
}
