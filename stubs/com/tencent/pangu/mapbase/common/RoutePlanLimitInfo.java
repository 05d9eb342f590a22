// Stand-in for the Tencent navigation engine's RoutePlanLimitInfo: the traffic limits met by a route plan (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class RoutePlanLimitInfo {
}
