/*
 * A two-member enum-style type that pairs provider codes 0 and 1 with the names GPS and NETWORK.
 * Both are registered into __values when constructed and can be looked up by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class LocationProviderType implements Serializable {
    public static final int _GPS = 0;
    public static final int _NETWORK = 1;
    /**
     * The slot index equals the code for both constants, so __values[0] is GPS and __values[1] is
     * NETWORK.
     */
    public static LocationProviderType[] __values = new LocationProviderType[2];
    public static final LocationProviderType GPS = new LocationProviderType(0, 0, "GPS");
    public static final LocationProviderType NETWORK = new LocationProviderType(1, 1, "NETWORK");
    public String __T = new String();
    public int __value;

    public LocationProviderType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static LocationProviderType convert(int value) {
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
     * A match needs the exact name, "GPS" or "NETWORK"; "gps" returns null.
     */
    public static LocationProviderType convert(String name) {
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
