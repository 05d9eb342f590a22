// Stand-in for the Tencent navigation SDK's RouteUpdateStatus (native engine data, not present here).
package com.tencent.pangu.mapbase.common;

public class RouteUpdateStatus {
}
