/*
 * Defines four TrafficLightType instances, each pairing an integer code with a name. LightNone
 * uses the negative code -1. The constructor records each instance in a static slot array. The
 * convert methods scan that array by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TrafficLightType implements Serializable {
    /**
     * Has four slots. It must be initialized before the constants, since their constructors store
     * into it.
     */
    public static TrafficLightType[] __values = new TrafficLightType[4];

    public static final TrafficLightType LightGreen = new TrafficLightType(2, 1, "LightGreen");

    /**
     * Slot 0 holds code -1. Each other constant sits one slot above its code, for example LightRed
     * (0) in slot 1 and LightYellow (2) in slot 3.
     */
    public static final TrafficLightType LightNone = new TrafficLightType(0, -1, "LightNone");

    public static final TrafficLightType LightRed = new TrafficLightType(1, 0, "LightRed");

    public static final TrafficLightType LightYellow = new TrafficLightType(3, 2, "LightYellow");

    public static final int _LightGreen = 1;

    public static final int _LightNone = -1;

    public static final int _LightRed = 0;

    public static final int _LightYellow = 2;

    public String __T = new String();

    public int __value;

    public TrafficLightType(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Matches codes, not slots. For example, convert(-1) returns LightNone and convert(0) returns
     * LightRed. convert(3) returns null even though slot 3 exists.
     */
    public static TrafficLightType convert(int i) {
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
     * Uses equals against each name, so null or a misspelled name returns null.
     */
    public static TrafficLightType convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
