// Stand-in for the Tencent location SDK's BaseBusData: a record on the SDK's data bus, built from and turned back
// into bytes, with its type number.
package com.tencent.map.geolocation.databus.base;

public abstract class BaseBusData {

    public abstract BaseBusData build(byte[] data);

    public abstract int getType();

    public abstract byte[] toByteArray();
}
