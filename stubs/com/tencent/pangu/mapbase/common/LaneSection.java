// Stand-in for the Tencent navigation SDK's LaneSection (native engine data, not present here).
package com.tencent.pangu.mapbase.common;

public class LaneSection {
}
