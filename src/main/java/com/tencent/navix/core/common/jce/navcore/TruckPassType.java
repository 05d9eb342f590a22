/*
 * Maps the TruckPassType codes 0 to 3 to four shared instances. Their constructors register them
 * in __values by index during class initialization, and the two convert methods scan that table to
 * turn a code or name back into the instance, or into null.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckPassType implements Serializable {
    /**
     * Must come before the constants so that the array exists when their constructors write into
     * it. Its size of 4 must match the highest index plus one.
     */
    public static TruckPassType[] __values = new TruckPassType[4];
    public static final int _TruckPassTypeHave = 1;
    public static final int _TruckPassTypeNoNeed = 0;
    public static final int _TruckPassTypeNotHave = 2;
    public static final int _TruckPassTypePre = 3;
    public static final TruckPassType TruckPassTypeHave = new TruckPassType(1, 1, "TruckPassTypeHave");
    public static final TruckPassType TruckPassTypeNoNeed = new TruckPassType(0, 0, "TruckPassTypeNoNeed");
    public static final TruckPassType TruckPassTypeNotHave = new TruckPassType(2, 2, "TruckPassTypeNotHave");
    public static final TruckPassType TruckPassTypePre = new TruckPassType(3, 3, "TruckPassTypePre");
    public String __T = new String();
    public int __value;

    /**
     * convert(3) compares the values 0, 1 and 2, then returns TruckPassTypePre from slot 3. Any
     * code outside 0 to 3 runs past the end of the loop and returns null.
     */
    public static TruckPassType convert(int value) {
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

    public static TruckPassType convert(String name) {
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
     * The name stored here is what toString() returns, so it is also the key that convert(String)
     * matches.
     */
    public TruckPassType(int index, int value, String name) {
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
