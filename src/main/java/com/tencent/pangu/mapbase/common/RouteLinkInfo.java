/*
 * Wraps a native route-link object whose link ID array comes from native code, with an online flag
 * held only on the Java side.
 */
package com.tencent.pangu.mapbase.common;

import com.tencent.pangu.mapbase.NativeClassBase;

public class RouteLinkInfo extends NativeClassBase {
    public boolean isOnline = false;

    public native long[] getLinkList();

    @Override
    public native void nativeDelete();

    public boolean IsOnline() {
        return this.isOnline;
    }
}
