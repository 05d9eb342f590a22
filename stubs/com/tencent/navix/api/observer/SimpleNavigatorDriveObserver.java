// Stand-in for the Tencent navigation SDK's SimpleNavigatorDriveObserver: an observer that ignores every event.
package com.tencent.navix.api.observer;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavLocationInfo;

public class SimpleNavigatorDriveObserver implements NavigatorDriveObserver {

    @Override
    public void onStartNavigation(String routeId) {
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
    }

    @Override
    public void onStartRerouting(int distance) {
    }

    @Override
    public void onRerouteDidSucceed(int code, NavDriveRoutePlan plan) {
    }

    @Override
    public void onWillArriveDestination() {
    }

    @Override
    public void onDidStopNavigation() {
    }

    @Override
    public void onNavLocationInfoUpdate(NavLocationInfo info) {
    }

    @Override
    public void onRerouteDidFail(int reason, NavError error) {
    }

    @Override
    public void onRouteRequestDidSucceed(NavDriveRoutePlan plan) {
    }
}
