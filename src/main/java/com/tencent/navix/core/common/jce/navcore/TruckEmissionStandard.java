/*
 * Gives each emission-standard code from 0 to 6 one shared TruckEmissionStandard instance, and
 * finds that instance again from its code or its name. As the class initializes, each constant's
 * constructor stores itself in the static __values table at its own index. Both convert methods
 * scan that table in order and return null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckEmissionStandard implements Serializable {
    /**
     * Declared before the constants because static initializers run in textual order. If it were
     * moved below them, each constructor would store into a null array. Its length of 7 must cover
     * the largest index a constructor receives.
     */
    public static TruckEmissionStandard[] __values = new TruckEmissionStandard[7];
    public static final int _TruckEmissionStandardI = 1;
    public static final int _TruckEmissionStandardII = 2;
    public static final int _TruckEmissionStandardIII = 3;
    public static final int _TruckEmissionStandardIV = 4;
    public static final int _TruckEmissionStandardUnknown = 0;
    public static final int _TruckEmissionStandardV = 5;
    public static final int _TruckEmissionStandardVI = 6;
    public static final TruckEmissionStandard TruckEmissionStandardI = new TruckEmissionStandard(1, 1, "TruckEmissionStandardI");
    public static final TruckEmissionStandard TruckEmissionStandardII = new TruckEmissionStandard(2, 2, "TruckEmissionStandardII");
    public static final TruckEmissionStandard TruckEmissionStandardIII = new TruckEmissionStandard(3, 3, "TruckEmissionStandardIII");
    public static final TruckEmissionStandard TruckEmissionStandardIV = new TruckEmissionStandard(4, 4, "TruckEmissionStandardIV");
    public static final TruckEmissionStandard TruckEmissionStandardUnknown = new TruckEmissionStandard(0, 0, "TruckEmissionStandardUnknown");
    public static final TruckEmissionStandard TruckEmissionStandardV = new TruckEmissionStandard(5, 5, "TruckEmissionStandardV");
    public static final TruckEmissionStandard TruckEmissionStandardVI = new TruckEmissionStandard(6, 6, "TruckEmissionStandardVI");
    /**
     * This initial empty string is replaced by the constructor's name argument, which toString()
     * returns and convert(String) compares against.
     */
    public String __T = new String();
    public int __value;

    /**
     * Each slot's index equals its code here, so convert(4) checks slots 0 to 3 and then returns
     * TruckEmissionStandardIV from slot 4. convert(7) or convert(-1) scans all seven slots and
     * returns null.
     */
    public static TruckEmissionStandard convert(int value) {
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

    public static TruckEmissionStandard convert(String name) {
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
     * The index picks the table slot and the value is what value() reports; all seven constants
     * pass the same number for both.
     */
    public TruckEmissionStandard(int index, int value, String name) {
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
