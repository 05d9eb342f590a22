// Stand-in for the Tencent navigation SDK's NavigatorDrive: plans drive routes and runs a navigation on one.
package com.tencent.navix.api.navigator;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.config.MultiRouteConfig;
import com.tencent.navix.api.observer.NavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;

public interface NavigatorDrive extends Navigator {

    MultiRouteConfig getMultiRouteConfig();

    void setMultiRouteConfig(MultiRouteConfig config);

    void registerObserver(NavigatorDriveObserver observer);

    void unregisterObserver(NavigatorDriveObserver observer);

    void searchRoute(RoutePlanRequester requester, DriveRoutePlanRequestCallback callback);

    void startNavigation(String routeId);

    void stopNavigation();
}
