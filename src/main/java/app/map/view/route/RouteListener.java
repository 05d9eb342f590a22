/*
 * Generic route listener over route data and attached entity types, covering start, prepared,
 * attached, routes, clear, stop and error events.
 */
package app.map.view.route;

import java.util.List;

public interface RouteListener<RouteData, AttachedEntity> {

    void onStart();

    void onPrepared();

    void onAttached(AttachedEntity marker);

    void onRoutes(List<RouteData> dotLists);

    void onClear();

    void onStop();

    void onError(int errorCode, String errorMsg);
}
