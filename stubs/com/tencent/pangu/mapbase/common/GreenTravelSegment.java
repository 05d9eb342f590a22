// Stand-in for the Tencent navigation engine's GreenTravelSegment: a segment of a walk or ride route (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class GreenTravelSegment {
}
