// Stand-in for the Tencent navigation SDK's NavSpeedMonitorZoneInfo: the speed camera zone ahead (from its guidance engine, not present here).
package com.tencent.navix.api.model;

public class NavSpeedMonitorZoneInfo {
}
