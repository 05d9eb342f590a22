/*
 * Plain holder of seven string fields for a payment request payload, with no behaviour of its own.
 */
package com.belralor.taxidriver.entity;

public class WeixinPayloadEntity{

    public String partnerid;
    public String wxpackage;
    public String timestamp;
    public String noncestr;
    public String sign;
    public String prepayid;
    public String appid;

}
