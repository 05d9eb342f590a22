package h.f.d.i.e.h.navigation;

import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.nav.entity.DidaNaviPath;

import java.util.List;

/**
 * A listener for receiving route-related reporting events.
 */
public interface RouteReportListener {

    /**
     * Called to report route-related events.
     */
    void onRouteReport(String orderNumber, int sdkType, int stage, List<DidaNaviPath> route);

    /**
     * Called to report driver location updates.
     */
    void onLocationReport(String orderNumber, int sdkType, int stage, int code, int progress, NaviLocation location, long timestamp);
}
