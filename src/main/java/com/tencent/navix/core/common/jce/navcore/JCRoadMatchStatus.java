/*
 * Maps three road-match status codes to their named instances and back, using a slot table that
 * the constructor fills and that the two convert methods search.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCRoadMatchStatus implements Serializable {
    public static final int _JCRoadMatchStatusNull = -1;
    public static final int _JCRoadMatchStatusOffRoute = 0;
    public static final int _JCRoadMatchStatusOnRoute = 1;
    /**
     * Three slots, declared above the constants so the array already exists when their
     * constructors register themselves.
     */
    public static JCRoadMatchStatus[] __values = new JCRoadMatchStatus[3];
    public static final JCRoadMatchStatus JCRoadMatchStatusNull = new JCRoadMatchStatus(0, -1, "JCRoadMatchStatusNull");
    public static final JCRoadMatchStatus JCRoadMatchStatusOffRoute = new JCRoadMatchStatus(1, 0, "JCRoadMatchStatusOffRoute");
    public static final JCRoadMatchStatus JCRoadMatchStatusOnRoute = new JCRoadMatchStatus(2, 1, "JCRoadMatchStatusOnRoute");
    public String __T = new String();
    public int __value;

    public JCRoadMatchStatus(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * convert(1) checks slots 0 and 1 and returns JCRoadMatchStatusOnRoute from slot 2. Any code
     * other than -1, 0 or 1 returns null.
     */
    public static JCRoadMatchStatus convert(int value) {
        int i = 0;
        while (true) {
            if (i >= __values.length) {
                return null;
            }
            if (__values[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Requires an exact name match; an unknown or null name returns null.
     */
    public static JCRoadMatchStatus convert(String name) {
        int i = 0;
        while (true) {
            if (i >= __values.length) {
                return null;
            }
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
            i++;
        }
    }
}
