/*
 * Gives each TurnRestrictionType code from 0 to 5 one shared instance, which its constructor
 * registers in __values during class initialization. convert(int) compares codes through value()
 * and convert(String) compares names through toString(). Both walk the table from slot 0 and
 * return null after a full pass without a match.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TurnRestrictionType implements Serializable {
    /**
     * Declared before the six constants so that it exists when their constructors run. Its length
     * must be at least the largest index used plus one.
     */
    public static TurnRestrictionType[] __values = new TurnRestrictionType[6];
    public static final int _TurnRestrictionTypeLeft = 1;
    public static final int _TurnRestrictionTypeLeftUTurn = 3;
    public static final int _TurnRestrictionTypeNone = 0;
    public static final int _TurnRestrictionTypeRight = 2;
    public static final int _TurnRestrictionTypeRightUTurn = 4;
    public static final int _TurnRestrictionTypeStraight = 5;
    /**
     * Created before the others, but the index argument places it in slot 1. Only the slot
     * position matters to the lookups.
     */
    public static final TurnRestrictionType TurnRestrictionTypeLeft = new TurnRestrictionType(1, 1, "TurnRestrictionTypeLeft");
    public static final TurnRestrictionType TurnRestrictionTypeLeftUTurn = new TurnRestrictionType(3, 3, "TurnRestrictionTypeLeftUTurn");
    public static final TurnRestrictionType TurnRestrictionTypeNone = new TurnRestrictionType(0, 0, "TurnRestrictionTypeNone");
    public static final TurnRestrictionType TurnRestrictionTypeRight = new TurnRestrictionType(2, 2, "TurnRestrictionTypeRight");
    public static final TurnRestrictionType TurnRestrictionTypeRightUTurn = new TurnRestrictionType(4, 4, "TurnRestrictionTypeRightUTurn");
    public static final TurnRestrictionType TurnRestrictionTypeStraight = new TurnRestrictionType(5, 5, "TurnRestrictionTypeStraight");
    public String __T = new String();
    public int __value;

    /**
     * convert(4) passes slots 0 to 3 and returns TurnRestrictionTypeRightUTurn. convert(6) scans
     * all six slots and returns null.
     */
    public static TurnRestrictionType convert(int value) {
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
     * Only the full name matches: "TurnRestrictionTypeLeft" returns slot 1, and the longer
     * "TurnRestrictionTypeLeftUTurn" returns slot 3.
     */
    public static TurnRestrictionType convert(String name) {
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
     * The value argument becomes what value() reports and what convert(int) compares, so it must
     * be unique for each constant.
     */
    public TurnRestrictionType(int index, int value, String name) {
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
