/*
 * Declares callbacks for a ride status index, segment changes with a road name, new NaviLocation
 * fixes, untyped data changes and route changes with a road name.
 */
package app.ride.listener;

import com.evterix.dordetec.entity.NaviLocation;

public interface NaviLocationListener {
    void onRideStatus(int index);

    void onSegmentChanged(int segmentId,int listId,String currentRoadName);

    void onLocationChanged(NaviLocation naviLocation);

    void onDataChanged(Object object);

    void onRouteChanged(int pathId,int roadId,String roadName);
}
