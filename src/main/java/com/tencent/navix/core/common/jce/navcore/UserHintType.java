/*
 * Maps the UserHintType codes 0 to 7 to eight shared instances. Unlike the truck types, most of
 * their names carry no common prefix. Each constructor stores its instance in __values by index
 * during class initialization, and both convert methods search that table, returning null when
 * there is no match.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class UserHintType implements Serializable {
    /**
     * Eight slots, for the indices 0 to 7. The array must be declared ahead of the constants
     * because their constructors write into it as static initialization proceeds.
     */
    public static UserHintType[] __values = new UserHintType[8];
    public static final int _DirectionRoad = 5;
    public static final int _Downstairs = 2;
    public static final int _DownstairsMainRoad = 6;
    public static final int _DownstairsServingRoad = 7;
    public static final int _Elevated = 1;
    public static final int _MainRoad = 3;
    public static final int _ServingRoad = 4;
    public static final int _UserHintType_None = 0;
    public static final UserHintType DirectionRoad = new UserHintType(5, 5, "DirectionRoad");
    public static final UserHintType Downstairs = new UserHintType(2, 2, "Downstairs");
    public static final UserHintType DownstairsMainRoad = new UserHintType(6, 6, "DownstairsMainRoad");
    public static final UserHintType DownstairsServingRoad = new UserHintType(7, 7, "DownstairsServingRoad");
    public static final UserHintType Elevated = new UserHintType(1, 1, "Elevated");
    public static final UserHintType MainRoad = new UserHintType(3, 3, "MainRoad");
    public static final UserHintType ServingRoad = new UserHintType(4, 4, "ServingRoad");
    public static final UserHintType UserHintType_None = new UserHintType(0, 0, "UserHintType_None");
    public String __T = new String();
    public int __value;

    /**
     * convert(7) compares slots 0 through 6, then returns DownstairsServingRoad from slot 7. Any
     * code of 8 or more gives null.
     */
    public static UserHintType convert(int value) {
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
     * The keys are the plain names, so "MainRoad" returns slot 3, but "UserHintTypeMainRoad"
     * returns null. The only prefixed name is "UserHintType_None".
     */
    public static UserHintType convert(String name) {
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
     * An index of 8 or more throws ArrayIndexOutOfBoundsException, because the table is fixed at
     * eight entries.
     */
    public UserHintType(int index, int value, String name) {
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
