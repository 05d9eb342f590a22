/*
 * Defines ten NetErrorReason instances, each pairing an integer code with a name. The codes
 * cluster by name prefix: NONE is 0, NET at 1000, REQ in the 2000s, RSP in the 3000s and DATA in
 * the 4000s. Each constructor records its instance in a shared slot array. The two convert lookups
 * search that array to recover an instance from a code or a name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NetErrorReason implements Serializable {
    /**
     * Has ten slots, filled by the ten constants below. The array must be initialized before them,
     * because their constructors write into it as static fields are set up in textual order.
     */
    public static NetErrorReason[] __values = new NetErrorReason[10];

    /**
     * Declaration order is not slot order: DATA_TO_FILE comes first in the source but occupies the
     * last slot, 9.
     */
    public static final NetErrorReason DATA_TO_FILE = new NetErrorReason(9, 4001, "DATA_TO_FILE");

    public static final NetErrorReason DATA_TRANSFORM = new NetErrorReason(8, 4000, "DATA_TRANSFORM");

    public static final NetErrorReason NET_UNAVAILABLE = new NetErrorReason(1, 1000, "NET_UNAVAILABLE");

    public static final NetErrorReason NONE = new NetErrorReason(0, 0, "NONE");

    public static final NetErrorReason REQ_EARLY_CANCELED = new NetErrorReason(2, 2000, "REQ_EARLY_CANCELED");

    public static final NetErrorReason REQ_INVALID = new NetErrorReason(3, 2001, "REQ_INVALID");

    public static final NetErrorReason REQ_TIMEOUT = new NetErrorReason(4, 2002, "REQ_TIMEOUT");

    public static final NetErrorReason RSP_EARLY_CANCELED = new NetErrorReason(7, 3002, "RSP_EARLY_CANCELED");

    public static final NetErrorReason RSP_IO_READ = new NetErrorReason(6, 3001, "RSP_IO_READ");

    public static final NetErrorReason RSP_TIMEOUT = new NetErrorReason(5, 3000, "RSP_TIMEOUT");

    public static final int _DATA_TO_FILE = 4001;

    public static final int _DATA_TRANSFORM = 4000;

    public static final int _NET_UNAVAILABLE = 1000;

    public static final int _NONE = 0;

    public static final int _REQ_EARLY_CANCELED = 2000;

    public static final int _REQ_INVALID = 2001;

    public static final int _REQ_TIMEOUT = 2002;

    public static final int _RSP_EARLY_CANCELED = 3002;

    public static final int _RSP_IO_READ = 3001;

    public static final int _RSP_TIMEOUT = 3000;

    public String __T = new String();

    public int __value;

    /**
     * Index chooses the slot and must lie within 0 to 9, otherwise the array store throws
     * ArrayIndexOutOfBoundsException. Passing an index already in use replaces the instance stored
     * there.
     */
    public NetErrorReason(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * Linear search by code. For example, convert(3001) passes slots 0 to 5 (codes 0, 1000, 2000,
     * 2001, 2002, 3000) and returns RSP_IO_READ from slot 6, while convert(5000) returns null.
     */
    public static NetErrorReason convert(int i) {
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
     * Matches the name exactly through toString(), and returns null when no slot matches.
     */
    public static NetErrorReason convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
