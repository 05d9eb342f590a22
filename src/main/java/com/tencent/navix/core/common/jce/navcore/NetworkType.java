/*
 * Defines seven NetworkType instances, each with an integer code and a name. The constructor
 * records each one in a static slot array. The convert methods scan that array to recover an
 * instance by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NetworkType implements Serializable {
    /**
     * Has seven slots. It is declared ahead of the constants because each of their constructors
     * stores into it during class initialization.
     */
    public static NetworkType[] __values = new NetworkType[7];

    public static final NetworkType NET_2G = new NetworkType(1, 1, "NET_2G");

    public static final NetworkType NET_3G = new NetworkType(2, 2, "NET_3G");

    public static final NetworkType NET_4G = new NetworkType(3, 3, "NET_4G");

    public static final NetworkType NET_5G = new NetworkType(4, 4, "NET_5G");

    public static final NetworkType OTH = new NetworkType(5, 5, "OTH");

    public static final NetworkType UNKNOWN = new NetworkType(6, 6, "UNKNOWN");

    /**
     * Although declared last, WIFI takes slot 0 with code 0. Across this class,
     * __values[k].value() equals k for every k from 0 to 6.
     */
    public static final NetworkType WIFI = new NetworkType(0, 0, "WIFI");

    public static final int _NET_2G = 1;

    public static final int _NET_3G = 2;

    public static final int _NET_4G = 3;

    public static final int _NET_5G = 4;

    public static final int _OTH = 5;

    public static final int _UNKNOWN = 6;

    public static final int _WIFI = 0;

    public String __T = new String();

    public int __value;

    /**
     * Index and v are passed separately. In this class they are always equal, but convert(int)
     * relies only on v.
     */
    public NetworkType(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * For example, convert(4) returns NET_5G from slot 4. Any code outside 0 to 6, such as 7,
     * returns null.
     */
    public static NetworkType convert(int i) {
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
     * The match is case-sensitive, so "net_2g" returns null while "NET_2G" returns the NET_2G
     * instance.
     */
    public static NetworkType convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
