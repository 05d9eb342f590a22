// Stand-in for the Tencent navigation SDK's TrafficStatusResponse (native engine data, not present here).
package com.tencent.pangu.mapbase;

public class TrafficStatusResponse {
}
