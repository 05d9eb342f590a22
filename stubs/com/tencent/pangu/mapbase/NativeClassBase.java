// Stand-in for the Tencent navigation SDK's NativeClassBase: base of classes backed by the SDK's native engine,
// which is not present here (their native methods are not callable).
package com.tencent.pangu.mapbase;

public abstract class NativeClassBase {

    protected long nativePtr;

    public abstract void nativeDelete();

    public void nativeNew() {
    }
}
