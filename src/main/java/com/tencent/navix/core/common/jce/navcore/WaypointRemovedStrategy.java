/*
 * Keeps the two WaypointRemovedStrategy constants, with codes 0 and 1, in __values, where their
 * constructors store them at class initialization. The convert methods turn a code or name back
 * into the shared instance by linear search and return null otherwise.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class WaypointRemovedStrategy implements Serializable {
    /**
     * This array must stay above the two instance constants that write into it. The int constants
     * below it are compile-time constants, so their position does not matter.
     */
    public static WaypointRemovedStrategy[] __values = new WaypointRemovedStrategy[2];
    public static final WaypointRemovedStrategy Automatically = new WaypointRemovedStrategy(0, 0, "Automatically");
    public static final WaypointRemovedStrategy Manually = new WaypointRemovedStrategy(1, 1, "Manually");
    public static final int _Automatically = 0;
    public static final int _Manually = 1;
    public String __T = new String();
    public int __value;

    /**
     * convert(1) skips slot 0 and returns Manually. Any other code besides 0 returns null.
     */
    public static WaypointRemovedStrategy convert(int value) {
        int index = 0;
        while (index < __values.length) {
            if (__values[index].value() != value) {
                index++;
            } else {
                return __values[index];
            }
        }
        return null;
    }

    /**
     * Matches only "Automatically" or "Manually" exactly; all other strings return null.
     */
    public static WaypointRemovedStrategy convert(String name) {
        int index = 0;
        while (index < __values.length) {
            if (!__values[index].toString().equals(name)) {
                index++;
            } else {
                return __values[index];
            }
        }
        return null;
    }

    public WaypointRemovedStrategy(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
