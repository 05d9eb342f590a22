// Stand-in for the Tencent navigation engine's RouteVisitor: reads one route of a natively parsed plan (the native
// engine is absent).
package com.tencent.pangu.mapbase;

public class RouteVisitor {
}
