package h.f.d.i.route;

import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.entity.RouteInfo;

import java.util.List;

/**
 * Interface for monitoring route and location events.
 */
public interface RouteListener {

    /**
     * @param routes List of route information
     */
    void onRoutesReceived(List<RouteInfo> routes);

    /**
     * Called when a route event occurs.
     */
    void onRouteEvent(int code, int mapCode, NaviLocation params);
}
