/*
 * Declares three static native methods returning strings, with implementations outside Java.
 */
package com.belralor.booking.nativelib;

public class DidaLib {

    public static native String getAliTan1X1U();

    public static native String getAliTan1X1B();

    public static native String getSig(Object... params);

}
