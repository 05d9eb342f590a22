// Stand-in for the Tencent navigation engine's RouteResultNode: a start, end or way point of a route result (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class RouteResultNode {
}
