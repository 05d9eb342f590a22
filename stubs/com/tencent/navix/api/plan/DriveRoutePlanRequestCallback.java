// Stand-in for the Tencent navigation SDK's DriveRoutePlanRequestCallback: the plan found, or the error.
package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRoutePlan;

public interface DriveRoutePlanRequestCallback {

    void onResultCallback(NavRoutePlan<NavDriveRoute> plan, NavError error);
}
