/*
 * Defines four QNaviRGConstant instances, each holding an integer value and a name. The
 * constructor registers each instance in a static slot array. The convert methods search that
 * array to recover an instance from its value or its name, returning null when none matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class QNaviRGConstant implements Serializable {
    /**
     * Has four slots. It must be set up before the constants, because each constructor call writes
     * into it.
     */
    public static QNaviRGConstant[] __values = new QNaviRGConstant[4];

    public static final QNaviRGConstant kBrVer = new QNaviRGConstant(1, 9, "kBrVer");

    public static final QNaviRGConstant kCameraVer = new QNaviRGConstant(3, 1, "kCameraVer");

    /**
     * Occupies slot 0 but holds value 18; values do not follow slot order in this class.
     */
    public static final QNaviRGConstant kCouldVer = new QNaviRGConstant(0, 18, "kCouldVer");

    public static final QNaviRGConstant kLaneVer = new QNaviRGConstant(2, 6, "kLaneVer");

    public static final int _kBrVer = 9;

    public static final int _kCameraVer = 1;

    public static final int _kCouldVer = 18;

    public static final int _kLaneVer = 6;

    public String __T = new String();

    public int __value;

    public QNaviRGConstant(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Scans the slots in order, so convert(1) passes values 18, 9 and 6 before returning
     * kCameraVer from slot 3. Any value other than 18, 9, 6 or 1 returns null.
     */
    public static QNaviRGConstant convert(int i) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].value() == i)
                return __values[j];
        }
        return null;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Exact equals against toString(), so an unknown or null name returns null.
     */
    public static QNaviRGConstant convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
