/*
 * Represents road-event categories (accident, construction, control, unknown) keyed by codes 0 to
 * 3. Each constructor registers its instance in __values by slot, and the convert methods scan
 * that table by code or by name, yielding null on a miss.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavPointEventType implements Serializable {
    public static final int _ACCIDENT = 1;
    public static final int _CONSTRUCTION = 2;
    public static final int _CONTROL = 3;
    public static final int _NavPointEventType_Unknown = 0;
    /**
     * Four slots, with slot equal to code; the unknown type takes both slot and code 0.
     */
    public static NavPointEventType[] __values = new NavPointEventType[4];
    public static final NavPointEventType ACCIDENT = new NavPointEventType(1, 1, "ACCIDENT");
    public static final NavPointEventType CONSTRUCTION = new NavPointEventType(2, 2, "CONSTRUCTION");
    public static final NavPointEventType NavPointEventType_Unknown = new NavPointEventType(0, 0, "NavPointEventType_Unknown");
    public static final NavPointEventType CONTROL = new NavPointEventType(3, 3, "CONTROL");
    public String __T = new String();
    public int __value;

    public NavPointEventType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * convert(2) returns CONSTRUCTION, and negative codes or codes above 3 return null.
     */
    public static NavPointEventType convert(int value) {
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
     * Requires an exact match on names such as "ACCIDENT"; a null argument returns null.
     */
    public static NavPointEventType convert(String name) {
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
