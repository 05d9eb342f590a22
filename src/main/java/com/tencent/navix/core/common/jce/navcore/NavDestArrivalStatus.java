/*
 * Represents destination-arrival states as named singletons with codes 0 to 3. Each constructor
 * registers its instance in __values at its slot. The convert methods search that table by code or
 * by name and return null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavDestArrivalStatus implements Serializable {
    public static final int _NavDestArrivalStatusCallback = 1;
    public static final int _NavDestArrivalStatusIn = 2;
    public static final int _NavDestArrivalStatusNotYet = 0;
    public static final int _NavDestArrivalStatusOut = 3;
    /**
     * Four slots, one per constant, with slot equal to code. The constants are declared in
     * alphabetical order, so slot 1 (Callback) is filled first.
     */
    public static NavDestArrivalStatus[] __values = new NavDestArrivalStatus[4];
    public static final NavDestArrivalStatus NavDestArrivalStatusCallback = new NavDestArrivalStatus(1, 1, "NavDestArrivalStatusCallback");
    public static final NavDestArrivalStatus NavDestArrivalStatusIn = new NavDestArrivalStatus(2, 2, "NavDestArrivalStatusIn");
    public static final NavDestArrivalStatus NavDestArrivalStatusNotYet = new NavDestArrivalStatus(0, 0, "NavDestArrivalStatusNotYet");
    public static final NavDestArrivalStatus NavDestArrivalStatusOut = new NavDestArrivalStatus(3, 3, "NavDestArrivalStatusOut");
    public String __T = new String();
    public int __value;

    public NavDestArrivalStatus(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * For example, convert(3) scans slots 0, 1 and 2 and returns NavDestArrivalStatusOut at slot
     * 3, while convert(4) returns null.
     */
    public static NavDestArrivalStatus convert(int value) {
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
     * Needs the full constant name, such as "NavDestArrivalStatusIn".
     */
    public static NavDestArrivalStatus convert(String name) {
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
