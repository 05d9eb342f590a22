// Stand-in for the Tencent navigation SDK's NavigatorDrive: plans drive routes and runs a navigation on one.
package com.tencent.navix.api.navigator;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.config.MultiRouteConfig;
import com.tencent.navix.api.config.SimulatorConfig;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.model.NavRouteDataInfo;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.observer.NavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;

public interface NavigatorDrive extends Navigator {

    MultiRouteConfig getMultiRouteConfig();

    void setMultiRouteConfig(MultiRouteConfig config);

    void registerObserver(NavigatorDriveObserver observer);

    void unregisterObserver(NavigatorDriveObserver observer);

    void searchRoute(RoutePlanRequester requester, DriveRoutePlanRequestCallback callback);

    void startNavigation(String routeId);

    void stopNavigation();

    boolean isNavigating();

    /** Makes one of the last planned routes the one followed. */
    void setMainRoute(String routeId);

    /** The routes of the last plan, or null before any plan. */
    NavRouteDataInfo getNavRouteDataInfo();

    LocationApi locationApi();

    void setTTSMode(NavTTSMode mode);

    /** The player the navigator speaks its prompts on. */
    void setTTSPlayer(NavigatorTTSPlayer player);

    /** Shows the navigation (its route) on the view's map. */
    void bindView(NavigatorLayerRoot<?> view);

    void unbindView(NavigatorLayerRoot<?> view);

    Simulator simulator();

    /** Drives a started navigation along its route instead of following real fixes. */
    interface Simulator {
        Simulator setConfig(SimulatorConfig config);

        Simulator setEnable(boolean enable);
    }
}
