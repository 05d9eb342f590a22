/*
 * A response returning the integer company_id produced by adding a taxi company.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class AddTaxiCopanyResp extends BaseHttpResp {

    public int company_id;

}
