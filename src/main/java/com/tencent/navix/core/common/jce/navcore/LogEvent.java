/*
 * Names log categories with consecutive integer codes from 0 to 20, where TOP and BOTTOM bound the
 * range. Every constant registers itself in __values at construction. The two convert methods turn
 * a code or a name back into the matching instance by scanning that table from the start,
 * returning null on a miss.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class LogEvent implements Serializable {
    public static final int _BOTTOM = 20;
    public static final int _CarMode = 18;
    public static final int _Engine = 3;
    public static final int _EnlargedMap = 12;
    public static final int _General = 2;
    public static final int _Location = 6;
    public static final int _NavMapManager = 10;
    public static final int _Navigator = 4;
    public static final int _NavigatorBuild = 5;
    public static final int _Network = 11;
    public static final int _Reporter = 15;
    public static final int _Reroute = 16;
    public static final int _RideMode = 17;
    public static final int _RoutePlanService = 8;
    public static final int _RouteTrafficService = 9;
    public static final int _TOP = 0;
    public static final int _TTS = 7;
    public static final int _TencentMap = 14;
    public static final int _User = 1;
    public static final int _ViewPanel = 13;
    public static final int _WalkMode = 19;
    /**
     * 21 slots, and each constant's slot equals its code, from TOP at 0 through BOTTOM at 20, so
     * __values[n].value() is n. The array must be declared before the constants, which write into
     * it during static initialisation.
     */
    public static LogEvent[] __values = new LogEvent[21];
    /**
     * The table is filled in declaration order rather than code order, with BOTTOM first. Lookups
     * do not depend on that order, because each constructor writes only to its own index.
     */
    public static final LogEvent BOTTOM = new LogEvent(20, 20, "BOTTOM");
    public static final LogEvent CarMode = new LogEvent(18, 18, "CarMode");
    public static final LogEvent Engine = new LogEvent(3, 3, "Engine");
    public static final LogEvent EnlargedMap = new LogEvent(12, 12, "EnlargedMap");
    public static final LogEvent General = new LogEvent(2, 2, "General");
    public static final LogEvent Location = new LogEvent(6, 6, "Location");
    public static final LogEvent NavMapManager = new LogEvent(10, 10, "NavMapManager");
    public static final LogEvent Navigator = new LogEvent(4, 4, "Navigator");
    public static final LogEvent NavigatorBuild = new LogEvent(5, 5, "NavigatorBuild");
    public static final LogEvent Network = new LogEvent(11, 11, "Network");
    public static final LogEvent Reporter = new LogEvent(15, 15, "Reporter");
    public static final LogEvent Reroute = new LogEvent(16, 16, "Reroute");
    public static final LogEvent RideMode = new LogEvent(17, 17, "RideMode");
    public static final LogEvent RoutePlanService = new LogEvent(8, 8, "RoutePlanService");
    public static final LogEvent RouteTrafficService = new LogEvent(9, 9, "RouteTrafficService");
    public static final LogEvent TOP = new LogEvent(0, 0, "TOP");
    public static final LogEvent TTS = new LogEvent(7, 7, "TTS");
    public static final LogEvent TencentMap = new LogEvent(14, 14, "TencentMap");
    public static final LogEvent User = new LogEvent(1, 1, "User");
    public static final LogEvent ViewPanel = new LogEvent(13, 13, "ViewPanel");
    public static final LogEvent WalkMode = new LogEvent(19, 19, "WalkMode");
    public String __T = new String();
    public int __value;

    /**
     * Stores the name and code, then registers this instance. The index must lie within 0 to 20,
     * or the array store throws ArrayIndexOutOfBoundsException.
     */
    public LogEvent(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Although slot equals code, the lookup still scans from slot 0, so convert(20) compares 21
     * entries before returning BOTTOM. Negative or larger codes return null.
     */
    public static LogEvent convert(int value) {
        int i = 0;
        while (true) {
            if (i >= __values.length) {
                return null;
            }
            if (__values[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * The match is case-sensitive: "TTS" matches but "tts" does not.
     */
    public static LogEvent convert(String name) {
        int i = 0;
        while (true) {
            if (i >= __values.length) {
                return null;
            }
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
            i++;
        }
    }
}
