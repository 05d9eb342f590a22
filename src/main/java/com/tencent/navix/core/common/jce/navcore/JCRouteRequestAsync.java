/*
 * Holds named instances for route-slicing request modes keyed by integer code. Each instance is
 * registered in a shared table when it is constructed and can be looked up by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCRouteRequestAsync implements Serializable {
    public static final int _ROUTE_SLICE_AUTO = 9;
    public static final int _ROUTE_SLICE_NONE = 0;
    public static final int _ROUTE_SLICE_THREE_STEPS = 2;
    public static final int _ROUTE_SLICE_TWO_STEPS = 1;
    /**
     * Four slots. Indices 0 to 2 equal their codes, but the auto mode occupies slot 3 while
     * carrying code 9.
     */
    public static JCRouteRequestAsync[] __values = new JCRouteRequestAsync[4];
    public static final JCRouteRequestAsync ROUTE_SLICE_AUTO = new JCRouteRequestAsync(3, 9, "ROUTE_SLICE_AUTO");
    public static final JCRouteRequestAsync ROUTE_SLICE_NONE = new JCRouteRequestAsync(0, 0, "ROUTE_SLICE_NONE");
    public static final JCRouteRequestAsync ROUTE_SLICE_THREE_STEPS = new JCRouteRequestAsync(2, 2, "ROUTE_SLICE_THREE_STEPS");
    public static final JCRouteRequestAsync ROUTE_SLICE_TWO_STEPS = new JCRouteRequestAsync(1, 1, "ROUTE_SLICE_TWO_STEPS");
    public String __T = new String();
    public int __value;

    public JCRouteRequestAsync(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Because the codes jump from 2 to 9, values 3 through 8 match nothing and return null once
     * all four slots have been checked; convert(9) returns ROUTE_SLICE_AUTO.
     */
    public static JCRouteRequestAsync convert(int value) {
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
     * Compares toString(), which returns the stored name, against the argument using
     * String.equals.
     */
    public static JCRouteRequestAsync convert(String name) {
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
