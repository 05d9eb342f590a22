// Stand-in for the Baidu map SDK's RoutePlanSearch: no routing service is reachable here, so a driving search
// answers with one route going straight from the start to the end point given (one step, traffic unknown).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper; false when the search was destroyed or misses an end point. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null || option.from == null || option.to == null) return false;
        LatLng from = option.from.getLocation(), to = option.to.getLocation();
        final DrivingRouteResult result;
        if (from == null || to == null) {
            result = new DrivingRouteResult(Collections.<DrivingRouteLine>emptyList());
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            steps.add(new DrivingRouteLine.DrivingStep(new ArrayList<>(Arrays.asList(from, to)), new int[0]));
            result = new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(steps)));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
