/*
 * Login response that pairs a ticket string with the returned user info entity.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class UserLoginResp extends BaseHttpResp {

    public String ticket;
    public TaxiUserEntity userinfo;
}
