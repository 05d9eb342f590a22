/*
 * Represents day and night display modes as named instances with codes 1 and 2. They are
 * registered into a two-slot table and resolved back by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavDayNightMode implements Serializable {
    public static final NavDayNightMode Day;
    public static final NavDayNightMode Night;
    public static final int _Day = 1;
    public static final int _Night = 2;
    public static NavDayNightMode[] __values;
    public String __T;
    public int __value;

    static {
        __values = new NavDayNightMode[2];
        Day = new NavDayNightMode(0, 1, "Day");
        Night = new NavDayNightMode(1, 2, "Night");
    }

    public NavDayNightMode(int index, int value, String name) {
        // __T is set to an empty string and then immediately replaced by name.
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Codes start at 1, so convert(0) returns null, while convert(2) returns Night from slot 1.
     */
    public static NavDayNightMode convert(int value) {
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

    public static NavDayNightMode convert(String name) {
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
