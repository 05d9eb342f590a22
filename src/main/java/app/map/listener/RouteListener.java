/*
 * Receives a route-planning outcome: a list of RouteEntity on success, or an error code and
 * message.
 */
package app.map.listener;

import com.evterix.dordetec.entity.RouteEntity;

import java.util.ArrayList;

public interface RouteListener {
    void onRouteResult(ArrayList<RouteEntity> items);

    void onRouteError(int code, String msg);
}
