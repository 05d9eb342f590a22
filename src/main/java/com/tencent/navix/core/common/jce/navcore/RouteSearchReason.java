/*
 * Defines eleven RouteSearchReason instances, each pairing an integer code with a name. The codes
 * run from -2 to 8. Each constructor places its instance in a shared slot array. The two convert
 * methods search that array to map a code or a name back to the instance.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class RouteSearchReason implements Serializable {
    /**
     * Has eleven slots, one per constant. It is declared first because each constant's constructor
     * writes into it while static fields initialize in order.
     */
    public static RouteSearchReason[] __values = new RouteSearchReason[11];

    /**
     * The two negative codes occupy the lowest slots: AddRoutes (-2) in slot 0 and TrafficRefresh
     * (-1) in slot 1. Every other constant sits two slots above its code, for example Init (0) in
     * slot 2 and RestoreRoute (8) in slot 10.
     */
    public static final RouteSearchReason AddRoutes = new RouteSearchReason(0, -2, "AddRoutes");

    public static final RouteSearchReason ChangeDest = new RouteSearchReason(6, 4, "ChangeDest");

    public static final RouteSearchReason ChangeDestAndWaypoints = new RouteSearchReason(8, 6, "ChangeDestAndWaypoints");

    public static final RouteSearchReason ChangeSearchPreference = new RouteSearchReason(9, 7, "ChangeSearchPreference");

    public static final RouteSearchReason ChangeWaypoints = new RouteSearchReason(7, 5, "ChangeWaypoints");

    public static final RouteSearchReason Init = new RouteSearchReason(2, 0, "Init");

    public static final RouteSearchReason OffRoute = new RouteSearchReason(3, 1, "OffRoute");

    public static final RouteSearchReason Refresh = new RouteSearchReason(5, 3, "Refresh");

    public static final RouteSearchReason RestoreRoute = new RouteSearchReason(10, 8, "RestoreRoute");

    public static final RouteSearchReason SwitchParallelRoad = new RouteSearchReason(4, 2, "SwitchParallelRoad");

    public static final RouteSearchReason TrafficRefresh = new RouteSearchReason(1, -1, "TrafficRefresh");

    public static final int _AddRoutes = -2;

    public static final int _ChangeDest = 4;

    public static final int _ChangeDestAndWaypoints = 6;

    public static final int _ChangeSearchPreference = 7;

    public static final int _ChangeWaypoints = 5;

    public static final int _Init = 0;

    public static final int _OffRoute = 1;

    public static final int _Refresh = 3;

    public static final int _RestoreRoute = 8;

    public static final int _SwitchParallelRoad = 2;

    public static final int _TrafficRefresh = -1;

    public String __T = new String();

    public int __value;

    /**
     * Index must be within 0 to 10, or the store throws ArrayIndexOutOfBoundsException. Reusing an
     * index overwrites the earlier entry.
     */
    public RouteSearchReason(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Searches by code, not slot. For example, convert(-1) returns TrafficRefresh from slot 1,
     * convert(0) returns Init from slot 2, and convert(9) returns null.
     */
    public static RouteSearchReason convert(int i) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].value() == i)
                return __values[j];
        }
        return null;
    }

    /**
     * convert(String) matches against this name, so changing the string changes which names
     * resolve.
     */
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Exact, case-sensitive match. For example, "init" returns null while "Init" returns Init.
     */
    public static RouteSearchReason convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
