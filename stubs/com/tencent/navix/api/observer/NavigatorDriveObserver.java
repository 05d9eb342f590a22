// Stand-in for the Tencent navigation SDK's NavigatorDriveObserver: events of a drive navigation.
package com.tencent.navix.api.observer;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavLocationInfo;

public interface NavigatorDriveObserver {

    void onStartNavigation(String routeId);

    void onNavDataInfoUpdate(NavDriveDataInfo info);

    void onStartRerouting(int distance);

    void onRerouteDidSucceed(int code, NavDriveRoutePlan plan);

    void onWillArriveDestination();

    void onDidStopNavigation();

    void onNavLocationInfoUpdate(NavLocationInfo info);

    void onRerouteDidFail(int reason, NavError error);

    void onRouteRequestDidSucceed(NavDriveRoutePlan plan);
}
