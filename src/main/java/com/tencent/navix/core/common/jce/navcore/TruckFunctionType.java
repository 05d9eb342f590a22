/*
 * Holds the two TruckFunctionType constants, with codes 0 and 1, in __values through their
 * constructors. A code or name is converted back to the shared instance by linear search, and
 * anything else gives null.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckFunctionType implements Serializable {
    /**
     * Has exactly two slots, and both are filled by the constants below, so neither lookup meets
     * an empty slot.
     */
    public static TruckFunctionType[] __values = new TruckFunctionType[2];
    public static final int _TruckFunctionTypeDanger = 1;
    public static final int _TruckFunctionTypeNormal = 0;
    public static final TruckFunctionType TruckFunctionTypeDanger = new TruckFunctionType(1, 1, "TruckFunctionTypeDanger");
    public static final TruckFunctionType TruckFunctionTypeNormal = new TruckFunctionType(0, 0, "TruckFunctionTypeNormal");
    public String __T = new String();
    public int __value;

    /**
     * convert(1) skips slot 0, whose value is 0, and returns TruckFunctionTypeDanger. convert(2)
     * checks both slots and returns null.
     */
    public static TruckFunctionType convert(int value) {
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
     * Only the two exact names "TruckFunctionTypeNormal" and "TruckFunctionTypeDanger" match.
     */
    public static TruckFunctionType convert(String name) {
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

    public TruckFunctionType(int index, int value, String name) {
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
