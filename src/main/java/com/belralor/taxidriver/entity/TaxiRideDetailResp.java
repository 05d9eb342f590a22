/*
 * Response wrapper that carries a single TaxiRideEntity under taxi_ride on top of the BaseHttpResp
 * fields.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public final class TaxiRideDetailResp extends BaseHttpResp {
    public static final long serialVersionUID = -6034132698344494923L;

    public TaxiRideEntity taxi_ride;

    public TaxiRideEntity getTaxi_ride() {
        return taxi_ride;
    }

    public void setTaxi_ride(TaxiRideEntity taxi_ride) {
        this.taxi_ride = taxi_ride;
    }
}
