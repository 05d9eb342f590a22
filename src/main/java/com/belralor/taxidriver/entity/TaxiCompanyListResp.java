package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * Answer of taxi/driver/companys: the companies of a city and district.
 */
public class TaxiCompanyListResp extends BaseHttpResp {
    public List<TaxiCompanyEntity> list;
}
