/*
 * Small holder pairing a ride id with its price and offLine values, all set together by the
 * constructor.
 */
package com.belralor.taxidriver.entity;

public class SimpleRideEntity {
    public long taxiRideId;

    public String price;

    public String offLine;

    public SimpleRideEntity(long taxiRideId, String price, String offLine) {
        this.taxiRideId = taxiRideId;
        this.price = price;
        this.offLine = offLine;
    }
}
