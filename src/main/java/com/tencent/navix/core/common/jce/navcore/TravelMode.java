/*
 * Defines three TravelMode instances, each with an integer code and a name. The constructor
 * registers each instance in a static slot array. The convert methods search that array to recover
 * an instance by code or by name, returning null otherwise.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TravelMode implements Serializable {
    /**
     * Has three slots. It is declared before the constants because each of their constructors
     * writes into it.
     */
    public static TravelMode[] __values = new TravelMode[3];

    public static final TravelMode TravelModeDriving = new TravelMode(0, 0, "TravelModeDriving");

    public static final TravelMode TravelModeRiding = new TravelMode(1, 1, "TravelModeRiding");

    public static final TravelMode TravelModeWalking = new TravelMode(2, 2, "TravelModeWalking");

    public static final int _TravelModeDriving = 0;

    public static final int _TravelModeRiding = 1;

    public static final int _TravelModeWalking = 2;

    public String __T = new String();

    public int __value;

    /**
     * Index must be 0, 1 or 2 here; a larger index makes the array store throw.
     */
    public TravelMode(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * For example, convert(1) returns TravelModeRiding, and convert(3) returns null.
     */
    public static TravelMode convert(int i) {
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
     * Requires the full, exact name, such as "TravelModeWalking".
     */
    public static TravelMode convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
