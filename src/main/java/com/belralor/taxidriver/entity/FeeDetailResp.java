/*
 * Defines an HTTP response that carries a total price, a commission value and two lists of fee
 * lines, one general and one for commission.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class FeeDetailResp extends BaseHttpResp {
    public String total_price;
    public String commission;
    public List<FeeDetailEntity> list;

    public List<FeeDetailEntity> commission_list;
}
