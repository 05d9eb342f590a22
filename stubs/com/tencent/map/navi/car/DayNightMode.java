// Stand-in for the Tencent navigation SDK's DayNightMode: day, night, or following the time of day.
package com.tencent.map.navi.car;

public enum DayNightMode {
    DAY_MODE,
    NIGHT_MODE,
    AUTO_MODE
}
