/*
 * The result of an order grab, held in final fields: a ride id, a status string and message
 * strings. isBidSucceed is true only when status equals "1". A null status yields false rather
 * than throwing, because the constant is the receiver of equals.
 */
package com.belralor.taxidriver.entity;

import java.util.List;

public final class BidOrderResultEntity {

    public static final String BID_STATUS_SUCCEED_FROM_PUSH = "1";

    public final long rideId;
    public final String status;
    public final List<String> newBidMessageColor;

    public BidOrderResultEntity(long argRideId, String argStatus, List<String> newBidMessageColor) {
        rideId = argRideId;
        status = argStatus;
        this.newBidMessageColor = newBidMessageColor;
    }

    public long getRideId() {
        return rideId;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getNewBidMessageColor() {
        return newBidMessageColor;
    }

    public boolean isBidSucceed() {
        return BID_STATUS_SUCCEED_FROM_PUSH.equals(status);
    }
}
