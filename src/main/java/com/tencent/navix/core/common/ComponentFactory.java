/*
 * Maps a requested interface class to a concrete implementation by testing it against each known
 * interface with isAssignableFrom in a fixed order, returning the first match or null.
 * Reroute-parameter builders are delegated to createBuilder. Navigators are created once and kept
 * in static fields. Layer root views are cached the same way only while cacheLayers is true, and
 * otherwise rebuilt from the varargs the caller passes. Every other branch creates a new object
 * per request.
 */
package com.tencent.navix.core.common;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.layer.NavigatorLayerRootRide;
import com.tencent.navix.api.layer.NavigatorLayerRootWalk;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.navigator.NavigatorRide;
import com.tencent.navix.api.navigator.NavigatorWalk;
import com.tencent.navix.api.plan.DriveRoutePlanOptions;
import com.tencent.navix.api.plan.DriveRoutePlanService;
import com.tencent.navix.api.plan.RideRoutePlanOptions;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.api.plan.WalkRoutePlanOptions;
import com.tencent.navix.core.DriveNavigatorImpl;
import com.tencent.navix.core.DriveRoutePlanServiceImpl;
import com.tencent.navix.core.LayerRootDriveView;
import com.tencent.navix.core.LayerRootRideView;
import com.tencent.navix.core.LayerRootWalkView;
import com.tencent.navix.core.NavigatorContext;
import com.tencent.navix.core.RideNavigatorImpl;
import com.tencent.navix.core.WalkNavigatorImpl;
import com.tencent.navix.core.common.builders.DriveRoutePlanOptionsBuilder;
import com.tencent.navix.core.common.builders.RideRoutePlanOptionsBuilder;
import com.tencent.navix.core.common.builders.RoutePlanRequesterBuilder;
import com.tencent.navix.core.common.builders.TruckOptionsBuilder;
import com.tencent.navix.core.common.builders.WalkRoutePlanOptionsBuilder;
import com.tencent.navix.core.enlarged.EnlargedViewImpl;
import com.tencent.navix.core.enlarged.EnlargedContract.ViewContract.EnlargedViewListener;
import com.tencent.navix.core.location.LocationApiImpl;
import com.tencent.navix.core.reroute.DestAndWaypointRerouteParam.DestAndWaypointParamBuilderImpl;
import com.tencent.navix.core.reroute.DestinationRerouteParam.DestinationParamBuilderImpl;
import com.tencent.navix.core.reroute.OffCourseRerouteParam.OffCourseParamBuilderImpl;
import com.tencent.navix.core.reroute.RefreshRerouteParam.RefreshParamBuilderImpl;
import com.tencent.navix.core.reroute.RestoreRerouteParam.RestoreParamBuilderImpl;
import com.tencent.navix.core.reroute.SearchPreferenceRerouteParam.SearchPreferenceParamBuilderImpl;
import com.tencent.navix.core.reroute.SwitchParallelRoadRerouteParam.SwitchParallelRoadParamBuilderImpl;
import com.tencent.navix.core.reroute.WaypointRerouteParam.WaypointParamBuilderImpl;

public class ComponentFactory {

    /**
     * When true, each layer root view type is built on its first request and that same view is
     * returned afterwards; while false, every request builds a fresh view and the cached fields
     * are neither read nor written.
     */
    public static boolean cacheLayers = true;

    /**
     * Filled lazily by createInstanceWith on the first request for each navigator interface;
     * nothing in this class sets them back to null.
     */
    public static NavigatorDrive driveNavigator;
    public static NavigatorWalk walkNavigator;
    public static NavigatorRide rideNavigator;
    /**
     * Cached layer root views, filled only while cacheLayers is true, so each keeps the
     * constructor arguments of the request that first created it.
     */
    public static LayerRootDriveView driveLayerView;
    public static LayerRootRideView rideLayerView;
    public static LayerRootWalkView walkLayerView;

    /**
     * Passes an empty Bundle and a varargs array holding one null element, so a layer root request
     * made this way takes the one-argument constructor path with a null Context.
     */
    public static <T> T createInstance(Class<T> tClass) {
        return createInstanceWith(tClass, new Bundle(), new Object[]{null});
    }
    /**
     * Tests the reroute builder interfaces in this order and returns a new implementation for the
     * first one that tClass equals or extends; if a class matched two of them, the earlier branch
     * would win.
     */
    public static <T> T createBuilder(Class<T> tClass) {
        if (NavRerouteReqParam.DestAndWaypointParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new DestAndWaypointParamBuilderImpl();
        } else if (NavRerouteReqParam.DestinationParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new DestinationParamBuilderImpl();
        } else if (NavRerouteReqParam.OffCourseParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new OffCourseParamBuilderImpl();
        } else if (NavRerouteReqParam.RefreshParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new RefreshParamBuilderImpl();
        } else if (NavRerouteReqParam.RestoreParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new RestoreParamBuilderImpl();
        } else if (NavRerouteReqParam.SearchPreferenceParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new SearchPreferenceParamBuilderImpl();
        } else if (NavRerouteReqParam.SwitchParallelRoadParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new SwitchParallelRoadParamBuilderImpl();
        } else if (NavRerouteReqParam.WaypointParamBuilder.class.isAssignableFrom(tClass)) {
            return (T) new WaypointParamBuilderImpl();
        }
        return null;
    }
    /**
     * Each check asks whether tClass is the listed interface or a subtype of it, and the first
     * match in this order wins. params is read only for the route plan requester builder and
     * constructorParams only for layer root views. Returns null for any unknown class, so callers
     * must handle null.
     */
    public static <T> T createInstanceWith(Class<T> tClass, Bundle params, Object... constructorParams) {
        // Checked first, so any reroute builder request returns createBuilder's result, even null,
        // without reaching the later checks.
        if (NavRerouteReqParam.Builder.class.isAssignableFrom(tClass)) {
            return (T) createBuilder(tClass);
        }
        if (EnlargedViewListener.class.isAssignableFrom(tClass)) {
            return (T) new EnlargedViewImpl();
        }
        if (RoutePlanRequester.Builder.class.isAssignableFrom(tClass)) {
            // The Bundle is handed to the requester builder; the option builders below take no
            // input.
            return (T) new RoutePlanRequesterBuilder(params);
        }
        /**
         * RoutePlanOptions
         * */
        if (DriveRoutePlanOptions.Builder.class.isAssignableFrom(tClass)) {
            return (T) new DriveRoutePlanOptionsBuilder();
        }
        if (RideRoutePlanOptions.Builder.class.isAssignableFrom(tClass)) {
            return (T) new RideRoutePlanOptionsBuilder();
        }
        if (WalkRoutePlanOptions.Builder.class.isAssignableFrom(tClass)) {
            return (T) new WalkRoutePlanOptionsBuilder();
        }
        if (DriveRoutePlanOptions.TruckOptions.Builder.class.isAssignableFrom(tClass)) {
            return (T) new TruckOptionsBuilder();
        }
        /**
         * LocationApi
         * */
        if (LocationApi.class.isAssignableFrom(tClass)) {
            // NavigatorContext must already be set up, since both the application context and the
            // device id are read from its shared instance here.
            return (T) new LocationApiImpl(NavigatorContext.share().getApplicationContext(), NavigatorContext.share().getConfig().getDeviceId());
        }
        /**
         * Navigator领域
         *
         * Navigator实例会被缓存；LayerRoot实例在cacheLayers开启时会被缓存
         * */
        if (NavigatorDrive.class.isAssignableFrom(tClass)) {
            // One instance per navigator mode: the first request creates it and every later
            // request for the same interface gets that object back.
            if (driveNavigator == null) {
                driveNavigator = new DriveNavigatorImpl();
            }
            return (T) driveNavigator;
        }
        if (NavigatorWalk.class.isAssignableFrom(tClass)) {
            if (walkNavigator == null) {
                walkNavigator = new WalkNavigatorImpl();
            }
            return (T) walkNavigator;
        }
        if (NavigatorRide.class.isAssignableFrom(tClass)) {
            if (rideNavigator == null) {
                rideNavigator = new RideNavigatorImpl();
            }
            return (T) rideNavigator;
        }
        if (NavigatorLayerRootDrive.class.isAssignableFrom(tClass)) {
            // With caching on, only the first call's constructorParams decide how the view is
            // built; arguments of later calls are ignored.
            if (cacheLayers) {
                if (driveLayerView == null) {
                    driveLayerView = createDriveLayerView(constructorParams);
                }
                return (T) driveLayerView;
            } else {
                // Caching off: a new view is built from this call's arguments and the cached field
                // is left as it was.
                return (T) createDriveLayerView(constructorParams);
            }
        }
        if (NavigatorLayerRootRide.class.isAssignableFrom(tClass)) {
            if (cacheLayers) {
                if (rideLayerView == null) {
                    rideLayerView = createRideLayerView(constructorParams);
                }
                return (T) rideLayerView;
            } else {
                return (T) createRideLayerView(constructorParams);
            }
        }
        if (NavigatorLayerRootWalk.class.isAssignableFrom(tClass)) {
            if (cacheLayers) {
                if (walkLayerView == null) {
                    walkLayerView = createWalkLayerView(constructorParams);
                }
                return (T) walkLayerView;
            } else {
                return (T) createWalkLayerView(constructorParams);
            }
        }
        /**
         * 路线规划
         * */
        if (DriveRoutePlanService.class.isAssignableFrom(tClass)) {
            // Not cached, so each request gets a new route plan service.
            return (T) new DriveRoutePlanServiceImpl();
        }
        return null;
    }

    /**
     * Chooses a constructor by argument count: three elements mean Context, AttributeSet and
     * Integer, two drop the Integer, and one passes only the Context. A null array or any other
     * count returns null. For example, createRideLayerView(context, attrs) has length 2 and calls
     * the two-argument constructor. An element of the wrong type throws ClassCastException.
     */
    public static LayerRootRideView createRideLayerView(Object... constructorParams) {
        if (constructorParams != null) {
            if (constructorParams.length == 3) {
                return new LayerRootRideView((Context) constructorParams[0], (AttributeSet) constructorParams[1], ((Integer) constructorParams[2]));
            } else if (constructorParams.length == 2) {
                return new LayerRootRideView((Context) constructorParams[0], (AttributeSet) constructorParams[1]);
            } else if (constructorParams.length == 1) {
                return new LayerRootRideView((Context) constructorParams[0]);
            }
        }
        return null;
    }

    /**
     * Same count rule as the ride view: one element builds the view from a Context alone, while
     * four elements fall through and return null.
     */
    public static LayerRootWalkView createWalkLayerView(Object... constructorParams) {
        if (constructorParams != null) {
            if (constructorParams.length == 3) {
                return new LayerRootWalkView((Context) constructorParams[0], (AttributeSet) constructorParams[1], ((Integer) constructorParams[2]));
            } else if (constructorParams.length == 2) {
                return new LayerRootWalkView((Context) constructorParams[0], (AttributeSet) constructorParams[1]);
            } else if (constructorParams.length == 1) {
                return new LayerRootWalkView((Context) constructorParams[0]);
            }
        }
        return null;
    }

    /**
     * Same selection for the drive view; for example three elements (context, attrs, 0) reach the
     * three-argument constructor.
     */
    public static LayerRootDriveView createDriveLayerView(Object... constructorParams) {
        if (constructorParams != null) {
            if (constructorParams.length == 3) {
                return new LayerRootDriveView((Context) constructorParams[0], (AttributeSet) constructorParams[1], ((Integer) constructorParams[2]));
            } else if (constructorParams.length == 2) {
                return new LayerRootDriveView((Context) constructorParams[0], (AttributeSet) constructorParams[1]);
            } else if (constructorParams.length == 1) {
                return new LayerRootDriveView((Context) constructorParams[0]);
            }
        }
        return null;
    }
}
