/*
 * Holds a native response with a code, a message and a list of TrafficStatusResponse entries, each
 * read through a native getter; nativeDelete frees the native object.
 */
package com.tencent.pangu.mapbase;

import java.util.ArrayList;

public class FutureEtaResponse extends NativeClassBase {
    public int code;
    public ArrayList<TrafficStatusResponse> etaRsp;
    public String msg;

    public native int getCode();

    public native ArrayList<TrafficStatusResponse> getEtaRsp();

    public native String getMsg();

    @Override
    public native void nativeDelete();
}
