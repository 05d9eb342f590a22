/*
 * Defines seven SwitchMainRouteReason instances, each pairing an integer code with a name. Each
 * constructor stores its instance in a shared slot array. The two convert methods search that
 * array to map a code or a name back to an instance, returning null when there is no match.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class SwitchMainRouteReason implements Serializable {
    /**
     * Has seven slots, one per constant. It is declared first because static fields initialize top
     * to bottom and every constructor writes into this array.
     */
    public static SwitchMainRouteReason[] __values = new SwitchMainRouteReason[7];

    /**
     * Declaration order here is not slot order. Each constant still sits in the slot equal to its
     * code, so ByAPI with code 3 is in slot 3.
     */
    public static final SwitchMainRouteReason SwitchMainRouteReasonByAPI = new SwitchMainRouteReason(3, 3, "SwitchMainRouteReasonByAPI");

    public static final SwitchMainRouteReason SwitchMainRouteReasonClicking = new SwitchMainRouteReason(1, 1, "SwitchMainRouteReasonClicking");

    public static final SwitchMainRouteReason SwitchMainRouteReasonDrivingIn = new SwitchMainRouteReason(2, 2, "SwitchMainRouteReasonDrivingIn");

    public static final SwitchMainRouteReason SwitchMainRouteReasonLimitChanged = new SwitchMainRouteReason(5, 5, "SwitchMainRouteReasonLimitChanged");

    public static final SwitchMainRouteReason SwitchMainRouteReasonReroute = new SwitchMainRouteReason(6, 6, "SwitchMainRouteReasonReroute");

    public static final SwitchMainRouteReason SwitchMainRouteReasonRoadClosed = new SwitchMainRouteReason(4, 4, "SwitchMainRouteReasonRoadClosed");

    /**
     * Code 0, in slot 0.
     */
    public static final SwitchMainRouteReason SwitchMainRouteReasonUnknown = new SwitchMainRouteReason(0, 0, "SwitchMainRouteReasonUnknown");

    public static final int _SwitchMainRouteReasonByAPI = 3;

    public static final int _SwitchMainRouteReasonClicking = 1;

    public static final int _SwitchMainRouteReasonDrivingIn = 2;

    public static final int _SwitchMainRouteReasonLimitChanged = 5;

    public static final int _SwitchMainRouteReasonReroute = 6;

    public static final int _SwitchMainRouteReasonRoadClosed = 4;

    public static final int _SwitchMainRouteReasonUnknown = 0;

    public String __T = new String();

    public int __value;

    /**
     * Index must fall within 0 to 6 or the array store throws. Reusing an index replaces the
     * instance held in that slot.
     */
    public SwitchMainRouteReason(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Linear search over all seven slots. For example, convert(5) returns
     * SwitchMainRouteReasonLimitChanged. An unmatched code such as 7 returns null, not
     * SwitchMainRouteReasonUnknown.
     */
    public static SwitchMainRouteReason convert(int i) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].value() == i)
                return __values[j];
        }
        return null;
    }

    /**
     * Returns the full constant name, which convert(String) compares against.
     */
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Needs the exact full name, for example "SwitchMainRouteReasonReroute". Anything else,
     * including null, returns null.
     */
    public static SwitchMainRouteReason convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
