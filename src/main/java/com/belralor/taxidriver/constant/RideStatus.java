/*
 * Ride states as int constants numbered 1 to 8, from new to cancelled.
 */
package com.belralor.taxidriver.constant;

public interface RideStatus {
    int STATUS_NEW = 1;
    int STATUS_RELIED = 2;
    int STATUS_DRIVER_ARRIVED = 3;
    int STATUS_ABOARD = 4;
    int STATUS_ARRIVED = 5;
    int STATUS_PAID = 6;
    int STATUS_PAID_OFFLINE = 7;
    int STATUS_CANCELLED = 8;
}
