// Stand-in for the Tencent navigation SDK's RoutePlanOptions: base of the route planning options.
package com.tencent.navix.api.plan;

public interface RoutePlanOptions {
}
