/*
 * Defines two TraceMark instances, BEGIN with code 0 and END with code 1. The constructor stores
 * each in a static slot array. The convert methods search that array to map a code or a name back
 * to one of them.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TraceMark implements Serializable {
    /**
     * Holds the two constants. It is declared first because each constructor writes into it.
     */
    public static TraceMark[] __values = new TraceMark[2];

    public static final TraceMark BEGIN = new TraceMark(0, 0, "BEGIN");

    public static final TraceMark END = new TraceMark(1, 1, "END");

    public static final int _BEGIN = 0;

    public static final int _END = 1;

    public String __T = new String();

    public int __value;

    /**
     * Index selects the slot; in this class it equals v.
     */
    public TraceMark(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * convert(0) gives BEGIN and convert(1) gives END; any other code returns null.
     */
    public static TraceMark convert(int i) {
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
     * Case-sensitive: "END" matches, "end" returns null.
     */
    public static TraceMark convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
