package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class CurrentCostResp extends BaseHttpResp {
    /**
     * Prices are kept as strings; use_new_price is an int flag that defaults to 0.
     */
    public String ori_pkg_price;
    public String pkg_price;
    public int use_new_price;
}
