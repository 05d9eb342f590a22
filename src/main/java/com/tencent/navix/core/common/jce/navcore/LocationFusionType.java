/*
 * Pairs location-fusion source codes, from -1 to 5, with named singleton instances. Construction
 * registers each instance in __values at a fixed slot. The two convert methods scan that table by
 * code or by name and return null when no instance matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class LocationFusionType implements Serializable {
    public static final int _LocationFusionType_DR = 4;
    public static final int _LocationFusionType_GPS = 0;
    public static final int _LocationFusionType_NETWORK = 1;
    public static final int _LocationFusionType_RTK = 2;
    public static final int _LocationFusionType_Smart = 3;
    public static final int _LocationFusionType_Unknown = -1;
    public static final int _LocationFusionType_Vision = 5;
    /**
     * Seven slots for seven constants. The scans call value() or toString() on every slot until a
     * match, so an empty slot would make a miss throw instead of returning null.
     */
    public static LocationFusionType[] __values = new LocationFusionType[7];
    public static final LocationFusionType LocationFusionType_DR = new LocationFusionType(5, 4, "LocationFusionType_DR");
    public static final LocationFusionType LocationFusionType_GPS = new LocationFusionType(1, 0, "LocationFusionType_GPS");
    public static final LocationFusionType LocationFusionType_NETWORK = new LocationFusionType(2, 1, "LocationFusionType_NETWORK");
    public static final LocationFusionType LocationFusionType_RTK = new LocationFusionType(3, 2, "LocationFusionType_RTK");
    public static final LocationFusionType LocationFusionType_Smart = new LocationFusionType(4, 3, "LocationFusionType_Smart");
    /**
     * The unknown source, code -1, takes slot 0, which shifts every other type one slot above its
     * code: Vision, with code 5, sits at slot 6.
     */
    public static final LocationFusionType LocationFusionType_Unknown = new LocationFusionType(0, -1, "LocationFusionType_Unknown");
    public static final LocationFusionType LocationFusionType_Vision = new LocationFusionType(6, 5, "LocationFusionType_Vision");
    public String __T = new String();
    public int __value;

    public LocationFusionType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * For example, convert(-1) matches at once at slot 0, while convert(6) finds nothing and
     * returns null.
     */
    public static LocationFusionType convert(int value) {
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
     * The name must match exactly, including the LocationFusionType_ prefix, as in
     * "LocationFusionType_RTK".
     */
    public static LocationFusionType convert(String name) {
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
