// Stand-in for the Tencent navigation SDK's ForbiddenInfo: a no-entry restriction on a route (route data from its engine, absent here).
package com.tencent.map.ama.data.route;

public class ForbiddenInfo {
}
