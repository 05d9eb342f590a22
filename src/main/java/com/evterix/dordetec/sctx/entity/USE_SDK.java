/*
 * SimpleRideInfo parcels these by ordinal, so constant order matters.
 */
package com.evterix.dordetec.sctx.entity;

public enum USE_SDK {
    BD, GD, DD,TX
}
