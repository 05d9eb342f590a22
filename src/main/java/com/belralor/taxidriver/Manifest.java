/*
 * Holds the push-receive permission name as a string constant.
 */
package com.belralor.taxidriver;

public final class Manifest {

    public static final class permission {
        public final static String MIPUSH_RECEIVE = "com.belralor.taxidriver.permission.MIPUSH_RECEIVE";
    }
}
