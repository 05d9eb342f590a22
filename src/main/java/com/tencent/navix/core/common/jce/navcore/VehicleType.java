/*
 * Holds the four VehicleType constants, with codes 0 to 3, in the static __values table, where
 * their constructors place them during class initialization. A code or name is turned back into
 * the shared instance by linear search in convert, and the result is null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class VehicleType implements Serializable {
    /**
     * Four slots, all filled below; it is declared first so that the constructors can store into
     * it.
     */
    public static VehicleType[] __values = new VehicleType[4];
    public static final int _VehicleTypeBike = 1;
    public static final int _VehicleTypeCar = 0;
    public static final int _VehicleTypeEBike = 2;
    public static final int _VehicleTypeLegs = 3;
    public static final VehicleType VehicleTypeBike = new VehicleType(1, 1, "VehicleTypeBike");
    public static final VehicleType VehicleTypeCar = new VehicleType(0, 0, "VehicleTypeCar");
    public static final VehicleType VehicleTypeEBike = new VehicleType(2, 2, "VehicleTypeEBike");
    public static final VehicleType VehicleTypeLegs = new VehicleType(3, 3, "VehicleTypeLegs");
    public String __T = new String();
    public int __value;

    /**
     * VehicleTypeCar has code 0, so convert(0) returns on the first comparison. convert(3) returns
     * VehicleTypeLegs after four comparisons.
     */
    public static VehicleType convert(int value) {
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
     * Names are compared exactly, so "VehicleTypeEBike" returns slot 2 and a null name returns
     * null.
     */
    public static VehicleType convert(String name) {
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

    public VehicleType(int index, int value, String name) {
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
