/*
 * Response carrying a virtual phone number and an int flag that travels with it.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class TaxiVirtualNumResp extends BaseHttpResp {
    //虚拟号码
    public String  phone_num;
    public int isShowPhone;

}
