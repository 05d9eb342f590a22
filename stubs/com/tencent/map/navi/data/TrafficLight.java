// Stand-in for the Tencent navigation SDK's TrafficLight (guidance data from its engine, not present here).
package com.tencent.map.navi.data;

public class TrafficLight {
}
