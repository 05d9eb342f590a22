/*
 * Keeps the five TruckEnergyType constants, with codes 0 to 4, in the static __values table. Each
 * one is placed there by its constructor while the class initializes. convert(int) and
 * convert(String) search that table for a matching code or name and return null on a miss.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckEnergyType implements Serializable {
    public static TruckEnergyType[] __values = new TruckEnergyType[5];
    public static final int _TruckEnergyTypeDiesel = 1;
    public static final int _TruckEnergyTypeElectric = 3;
    public static final int _TruckEnergyTypeGas = 4;
    public static final int _TruckEnergyTypeHybrid = 2;
    public static final int _TruckEnergyTypeUnkown = 0;
    public static final TruckEnergyType TruckEnergyTypeDiesel = new TruckEnergyType(1, 1, "TruckEnergyTypeDiesel");
    public static final TruckEnergyType TruckEnergyTypeElectric = new TruckEnergyType(3, 3, "TruckEnergyTypeElectric");
    public static final TruckEnergyType TruckEnergyTypeGas = new TruckEnergyType(4, 4, "TruckEnergyTypeGas");
    public static final TruckEnergyType TruckEnergyTypeHybrid = new TruckEnergyType(2, 2, "TruckEnergyTypeHybrid");
    public static final TruckEnergyType TruckEnergyTypeUnkown = new TruckEnergyType(0, 0, "TruckEnergyTypeUnkown");
    public String __T = new String();
    public int __value;

    public static TruckEnergyType convert(int value) {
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
     * The match is on the exact, case-sensitive string from toString(); for example,
     * "TruckEnergyTypeGas" is found in slot 4. A null name never matches because equals(null) is
     * false, so the method returns null instead of throwing.
     */
    public static TruckEnergyType convert(String name) {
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

    /**
     * Whichever instance is built last for an index owns that slot, and convert will return it
     * from then on. An index of 5 or more throws ArrayIndexOutOfBoundsException.
     */
    public TruckEnergyType(int index, int value, String name) {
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
