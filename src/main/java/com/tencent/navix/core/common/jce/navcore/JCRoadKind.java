/*
 * Maps integer road-kind codes, from -1 to 16, to named singleton instances and back. Each
 * constructor records a name and code and places its instance in __values at the given slot.
 * convert(int) and convert(String) then search that table linearly and return the first match, or
 * null if every slot has been checked without one.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCRoadKind implements Serializable {
    public static final int _JCRoadKindBridge = 16;
    public static final int _JCRoadKindIC = 11;
    public static final int _JCRoadKindInner = 4;
    public static final int _JCRoadKindJCT = 3;
    public static final int _JCRoadKindLeftTurn = 9;
    public static final int _JCRoadKindMainRoad = 14;
    public static final int _JCRoadKindMainSideIC = 12;
    public static final int _JCRoadKindNormal = 1;
    public static final int _JCRoadKindNull = -1;
    public static final int _JCRoadKindPA = 6;
    public static final int _JCRoadKindRamp = 5;
    public static final int _JCRoadKindRightTurn = 8;
    public static final int _JCRoadKindRoundabout = 0;
    public static final int _JCRoadKindSA = 7;
    public static final int _JCRoadKindSeparate = 2;
    public static final int _JCRoadKindSideRoad = 15;
    public static final int _JCRoadKindTunnel = 13;
    public static final int _JCRoadKindUturn = 10;
    /**
     * Eighteen slots for the eighteen constants. The lookups dereference every slot they pass, so
     * each index from 0 to 17 must be filled exactly once. The array is declared ahead of the
     * constants because their constructors write into it during static initialisation.
     */
    public static JCRoadKind[] __values = new JCRoadKind[18];
    public static final JCRoadKind JCRoadKindBridge = new JCRoadKind(17, 16, "JCRoadKindBridge");
    public static final JCRoadKind JCRoadKindIC = new JCRoadKind(12, 11, "JCRoadKindIC");
    public static final JCRoadKind JCRoadKindInner = new JCRoadKind(5, 4, "JCRoadKindInner");
    public static final JCRoadKind JCRoadKindJCT = new JCRoadKind(4, 3, "JCRoadKindJCT");
    public static final JCRoadKind JCRoadKindLeftTurn = new JCRoadKind(10, 9, "JCRoadKindLeftTurn");
    public static final JCRoadKind JCRoadKindMainRoad = new JCRoadKind(15, 14, "JCRoadKindMainRoad");
    public static final JCRoadKind JCRoadKindMainSideIC = new JCRoadKind(13, 12, "JCRoadKindMainSideIC");
    public static final JCRoadKind JCRoadKindNormal = new JCRoadKind(2, 1, "JCRoadKindNormal");
    /**
     * Slot 0 holds the -1 null code, and every other kind sits one slot above its code, so code 13
     * (Tunnel) lands at slot 14.
     */
    public static final JCRoadKind JCRoadKindNull = new JCRoadKind(0, -1, "JCRoadKindNull");
    public static final JCRoadKind JCRoadKindPA = new JCRoadKind(7, 6, "JCRoadKindPA");
    public static final JCRoadKind JCRoadKindRamp = new JCRoadKind(6, 5, "JCRoadKindRamp");
    public static final JCRoadKind JCRoadKindRightTurn = new JCRoadKind(9, 8, "JCRoadKindRightTurn");
    public static final JCRoadKind JCRoadKindRoundabout = new JCRoadKind(1, 0, "JCRoadKindRoundabout");
    public static final JCRoadKind JCRoadKindSA = new JCRoadKind(8, 7, "JCRoadKindSA");
    public static final JCRoadKind JCRoadKindSeparate = new JCRoadKind(3, 2, "JCRoadKindSeparate");
    public static final JCRoadKind JCRoadKindSideRoad = new JCRoadKind(16, 15, "JCRoadKindSideRoad");
    public static final JCRoadKind JCRoadKindTunnel = new JCRoadKind(14, 13, "JCRoadKindTunnel");
    public static final JCRoadKind JCRoadKindUturn = new JCRoadKind(11, 10, "JCRoadKindUturn");
    public String __T = new String();
    public int __value;

    /**
     * The constructor is public, so a new instance built with an existing index overwrites that
     * slot and replaces the registered constant for later lookups.
     */
    public JCRoadKind(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Codes -1 through 16 each have one constant, so any int in that range resolves. Anything
     * outside it, such as 17, scans all eighteen slots and returns null.
     */
    public static JCRoadKind convert(int value) {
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
     * Compares with String.equals, so "jcroadkindic", or a name with extra spaces, returns null.
     */
    public static JCRoadKind convert(String name) {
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
