// Stand-in for the Tencent navigation engine's WalkMarker: a marker along a walk route (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class WalkMarker {
}
