// Stand-in for the Tencent navigation SDK's NavDriveCustomRouteReason (route detail from its engine, not present here).
package com.tencent.navix.api.model;

public class NavDriveCustomRouteReason {
}
