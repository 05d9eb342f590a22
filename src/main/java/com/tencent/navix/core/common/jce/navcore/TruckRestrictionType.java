/*
 * Keeps the six TruckRestrictionType constants, with codes 0 to 5, in __values. Each one is stored
 * there by its constructor during class initialization. Lookup by code goes through value() and
 * lookup by name goes through toString(), both by linear scan, and either returns null on a miss.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckRestrictionType implements Serializable {
    /**
     * Six slots, one for each index from 0 to 5. This declaration has to stay above the constants,
     * because static initialization runs top to bottom and the constructors write into this array.
     */
    public static TruckRestrictionType[] __values = new TruckRestrictionType[6];
    public static final int _TruckRestrictionTypeDanger = 5;
    public static final int _TruckRestrictionTypeHeight = 2;
    public static final int _TruckRestrictionTypeLength = 3;
    public static final int _TruckRestrictionTypeNone = 0;
    public static final int _TruckRestrictionTypeWeight = 4;
    public static final int _TruckRestrictionTypeWidth = 1;
    /**
     * Declared first but stored in slot 5, because the constructor's index argument decides the
     * position.
     */
    public static final TruckRestrictionType TruckRestrictionTypeDanger = new TruckRestrictionType(5, 5, "TruckRestrictionTypeDanger");
    public static final TruckRestrictionType TruckRestrictionTypeHeight = new TruckRestrictionType(2, 2, "TruckRestrictionTypeHeight");
    public static final TruckRestrictionType TruckRestrictionTypeLength = new TruckRestrictionType(3, 3, "TruckRestrictionTypeLength");
    public static final TruckRestrictionType TruckRestrictionTypeNone = new TruckRestrictionType(0, 0, "TruckRestrictionTypeNone");
    public static final TruckRestrictionType TruckRestrictionTypeWeight = new TruckRestrictionType(4, 4, "TruckRestrictionTypeWeight");
    public static final TruckRestrictionType TruckRestrictionTypeWidth = new TruckRestrictionType(1, 1, "TruckRestrictionTypeWidth");
    public String __T = new String();
    public int __value;

    /**
     * convert(0) returns TruckRestrictionTypeNone on the first comparison. convert(5) needs six
     * comparisons before it returns TruckRestrictionTypeDanger.
     */
    public static TruckRestrictionType convert(int value) {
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
     * A name that differs only in letter case, such as "truckrestrictiontypewidth", does not match
     * and returns null.
     */
    public static TruckRestrictionType convert(String name) {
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
     * An index outside 0 to 5 throws ArrayIndexOutOfBoundsException during construction.
     */
    public TruckRestrictionType(int index, int value, String name) {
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
