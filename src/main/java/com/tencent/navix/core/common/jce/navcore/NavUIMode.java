/*
 * Defines four NavUIMode instances, each with an integer code and a name. The constructor stores
 * each instance in a static slot array. The two convert methods scan that array to turn a code or
 * a name back into the matching instance, or into null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavUIMode implements Serializable {
    /**
     * Has four slots, one per constant below. It is declared first because each constructor call
     * stores into it during static initialization.
     */
    public static NavUIMode[] __values = new NavUIMode[4];

    public static final NavUIMode Mode2DMapTowardsNorth = new NavUIMode(1, 1, "Mode2DMapTowardsNorth");

    /**
     * Declared second but placed in slot 0. In this class every slot number equals its code.
     */
    public static final NavUIMode Mode3DTowardsUp = new NavUIMode(0, 0, "Mode3DTowardsUp");

    public static final NavUIMode ModeOverview = new NavUIMode(2, 2, "ModeOverview");

    public static final NavUIMode ModeRemainingOverview = new NavUIMode(3, 3, "ModeRemainingOverview");

    public static final int _Mode2DMapTowardsNorth = 1;

    public static final int _Mode3DTowardsUp = 0;

    public static final int _ModeOverview = 2;

    public static final int _ModeRemainingOverview = 3;

    public String __T = new String();

    public int __value;

    public NavUIMode(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Scans slots 0 to 3 in order. For example, convert(2) returns ModeOverview, and convert(4)
     * returns null.
     */
    public static NavUIMode convert(int i) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].value() == i)
                return __values[j];
        }
        return null;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Compares with equals against toString(), so "modeoverview" or null returns null.
     */
    public static NavUIMode convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
