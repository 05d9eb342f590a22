/*
 * Plain holder of a driver account's fields; the token field is deprecated.
 */
package com.belralor.taxidriver.entity;

public class TaxiUserEntity {
    public int taxi_certify_state;
    public int gender;
    public String phone;
    public String name;
    public String cid;
    public String invite_code;

    public String realName;

    @Deprecated
    public String token;
}
