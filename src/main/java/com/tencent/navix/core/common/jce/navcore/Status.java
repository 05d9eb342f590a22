/*
 * Defines three Status instances, each with an integer code and a name. The constructor registers
 * each one in a static slot array. The convert methods scan that array to turn a code or a name
 * back into the instance, or into null.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class Status implements Serializable {
    /**
     * Has three slots. It must be initialized before the constants, because each of their
     * constructors stores into it.
     */
    public static Status[] __values = new Status[3];

    public static final Status Normal = new Status(0, 0, "Normal");

    public static final Status OverSpeedBeforeCurrentCamera = new Status(1, 1, "OverSpeedBeforeCurrentCamera");

    public static final Status OverSpeedInZone = new Status(2, 2, "OverSpeedInZone");

    public static final int _Normal = 0;

    public static final int _OverSpeedBeforeCurrentCamera = 1;

    public static final int _OverSpeedInZone = 2;

    public String __T = new String();

    public int __value;

    /**
     * Index picks the slot; here it always equals v.
     */
    public Status(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * For example, convert(1) returns OverSpeedBeforeCurrentCamera, and convert(3) returns null.
     */
    public static Status convert(int i) {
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
     * Uses equals on toString(), so only the exact constant name matches.
     */
    public static Status convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
