/*
 * Holds five TruckType constants, with codes 0 to 4, in the static __values table. Each one is
 * written there by its constructor at class initialization. convert(int) and convert(String) find
 * the shared instance by code or name through a linear scan and return null otherwise.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckType implements Serializable {
    /**
     * Sized to 5 to cover the indices 0 to 4, and declared before the constants that fill it.
     */
    public static TruckType[] __values = new TruckType[5];
    public static final int _TruckTypeHeavy = 4;
    public static final int _TruckTypeLight = 2;
    public static final int _TruckTypeMedium = 3;
    public static final int _TruckTypeMini = 1;
    public static final int _TruckTypeUnknown = 0;
    public static final TruckType TruckTypeHeavy = new TruckType(4, 4, "TruckTypeHeavy");
    public static final TruckType TruckTypeLight = new TruckType(2, 2, "TruckTypeLight");
    public static final TruckType TruckTypeMedium = new TruckType(3, 3, "TruckTypeMedium");
    public static final TruckType TruckTypeMini = new TruckType(1, 1, "TruckTypeMini");
    public static final TruckType TruckTypeUnknown = new TruckType(0, 0, "TruckTypeUnknown");
    public String __T = new String();
    public int __value;

    /**
     * convert(1) checks slot 0, where the value is 0, and returns TruckTypeMini from slot 1. A
     * negative code never matches and gives null.
     */
    public static TruckType convert(int value) {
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
     * The lookup is case-sensitive: "TruckTypeHeavy" returns slot 4, while "TruckTypeheavy"
     * returns null.
     */
    public static TruckType convert(String name) {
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

    public TruckType(int index, int value, String name) {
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
