/*
 * Maps the TruckTrailerType codes 0 to 4 to five shared instances. Their constructors register
 * them in the __values table by index when the class initializes. The convert methods search that
 * table for a code or name and return null if it is absent.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckTrailerType implements Serializable {
    /**
     * Has exactly five slots, and all of them are filled by the constants below. It is declared
     * first so that the constructors have an array to write into.
     */
    public static TruckTrailerType[] __values = new TruckTrailerType[5];
    public static final int _TruckTrailerTypeContainer = 2;
    public static final int _TruckTrailerTypeFlatbed = 1;
    public static final int _TruckTrailerTypeFull = 4;
    public static final int _TruckTrailerTypeSemi = 3;
    public static final int _TruckTrailerTypeUnkown = 0;
    public static final TruckTrailerType TruckTrailerTypeContainer = new TruckTrailerType(2, 2, "TruckTrailerTypeContainer");
    public static final TruckTrailerType TruckTrailerTypeFlatbed = new TruckTrailerType(1, 1, "TruckTrailerTypeFlatbed");
    public static final TruckTrailerType TruckTrailerTypeFull = new TruckTrailerType(4, 4, "TruckTrailerTypeFull");
    public static final TruckTrailerType TruckTrailerTypeSemi = new TruckTrailerType(3, 3, "TruckTrailerTypeSemi");
    public static final TruckTrailerType TruckTrailerTypeUnkown = new TruckTrailerType(0, 0, "TruckTrailerTypeUnkown");
    public String __T = new String();
    public int __value;

    /**
     * convert(2) skips slots 0 and 1 and returns TruckTrailerTypeContainer. A code such as 9
     * leaves the loop and returns null.
     */
    public static TruckTrailerType convert(int value) {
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
     * The name must equal the toString() text exactly; for example, "TruckTrailerTypeUnkown" is
     * matched with the spelling used by the constant.
     */
    public static TruckTrailerType convert(String name) {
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
     * A second instance created with an index already in use replaces the earlier one in the table
     * that both convert methods read.
     */
    public TruckTrailerType(int index, int value, String name) {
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
