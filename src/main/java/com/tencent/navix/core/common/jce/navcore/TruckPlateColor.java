/*
 * Registers seven TruckPlateColor constants, with codes 0 to 6, in the static __values table as
 * the class initializes. Each constructor places its instance at the index it is given, and
 * convert(int) and convert(String) then search the table linearly for a code or name. Both return
 * null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckPlateColor implements Serializable {
    /**
     * Sized for the seven indices 0 to 6. It is declared above the constants so that it already
     * exists when their constructors store into it.
     */
    public static TruckPlateColor[] __values = new TruckPlateColor[7];
    public static final int _TruckPlateColorBlack = 3;
    public static final int _TruckPlateColorBlue = 1;
    public static final int _TruckPlateColorGreen = 5;
    public static final int _TruckPlateColorUnknown = 0;
    public static final int _TruckPlateColorWhite = 4;
    public static final int _TruckPlateColorYellow = 2;
    public static final int _TruckPlateColorYellowGreen = 6;
    /**
     * The slot comes from the explicit index, not from the order of declaration:
     * TruckPlateColorBlack is created first but lands in slot 3.
     */
    public static final TruckPlateColor TruckPlateColorBlack = new TruckPlateColor(3, 3, "TruckPlateColorBlack");
    public static final TruckPlateColor TruckPlateColorBlue = new TruckPlateColor(1, 1, "TruckPlateColorBlue");
    public static final TruckPlateColor TruckPlateColorGreen = new TruckPlateColor(5, 5, "TruckPlateColorGreen");
    public static final TruckPlateColor TruckPlateColorUnknown = new TruckPlateColor(0, 0, "TruckPlateColorUnknown");
    public static final TruckPlateColor TruckPlateColorWhite = new TruckPlateColor(4, 4, "TruckPlateColorWhite");
    public static final TruckPlateColor TruckPlateColorYellow = new TruckPlateColor(2, 2, "TruckPlateColorYellow");
    public static final TruckPlateColor TruckPlateColorYellowGreen = new TruckPlateColor(6, 6, "TruckPlateColorYellowGreen");
    public String __T = new String();
    public int __value;

    /**
     * Because slots are ordered by code, convert(6) passes slots 0 to 5 and returns
     * TruckPlateColorYellowGreen. convert(7) finds nothing and returns null.
     */
    public static TruckPlateColor convert(int value) {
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
     * Compares the exact name; "TruckPlateColorYellow" does not match
     * "TruckPlateColorYellowGreen", so each name picks only its own slot.
     */
    public static TruckPlateColor convert(String name) {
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

    public TruckPlateColor(int index, int value, String name) {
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
