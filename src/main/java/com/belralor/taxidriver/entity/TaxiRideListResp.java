/*
 * HTTP response carrying the ride items to list, on top of the base response fields.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class TaxiRideListResp extends BaseHttpResp {
    public List<TaxiRideItemEntity> list;
}
