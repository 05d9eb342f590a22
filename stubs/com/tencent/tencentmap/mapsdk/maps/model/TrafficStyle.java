// Stand-in for the Tencent map SDK's TrafficStyle: how traffic is drawn (the stand-in map draws nothing).
package com.tencent.tencentmap.mapsdk.maps.model;

public class TrafficStyle {
}
