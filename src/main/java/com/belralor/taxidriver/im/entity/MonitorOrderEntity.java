/*
 * Pairs an int type tag with an untyped payload; put sets both together, while get returns only
 * the payload.
 */
package com.belralor.taxidriver.im.entity;

public class MonitorOrderEntity {
    public int type;
    public Object object;

    public Object get() {
        return object;
    }

    public void put(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
