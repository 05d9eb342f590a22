/*
 * Defines three NavTtsMode instances, each pairing an integer code with a name. Callers can map
 * either the code or the name back to the shared instance. The constructor registers each instance
 * in the static slot array, and both convert methods search that array.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavTtsMode implements Serializable {
    /**
     * This array must be created before the constants below. Static fields initialize in textual
     * order, and each constructor writes into this array.
     */
    public static NavTtsMode[] __values = new NavTtsMode[3];

    /**
     * Slot and code differ here: Brief sits in slot 1 but carries code 2, the same as _Brief.
     */
    public static final NavTtsMode Brief = new NavTtsMode(1, 2, "Brief");

    public static final NavTtsMode Default = new NavTtsMode(0, 1, "Default");

    public static final NavTtsMode Silent = new NavTtsMode(2, 3, "Silent");

    public static final int _Brief = 2;

    public static final int _Default = 1;

    public static final int _Silent = 3;

    public String __T = new String();

    public int __value;

    public NavTtsMode(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Matches on the code, not the slot. For example, convert(1) finds Default in slot 0, while
     * convert(0) finds nothing and returns null.
     */
    public static NavTtsMode convert(int i) {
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
     * Needs an exact, case-sensitive match with toString(), so a null or unknown name returns
     * null.
     */
    public static NavTtsMode convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
