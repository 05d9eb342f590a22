/*
 * Model of one payment method: id, name, description, and int flags for folding, availability,
 * display and password-free payment.
 */
package com.belralor.taxidriver.entity;

public class PaymentEntity {
    public int id;
    public String name;
    public String description;
    public int fold; //是否折叠，0否，1是
    public int state;//是否可用，0不可用，1可用
    public int show_only;//显示作用，0不显示，1显示
    public int enable_free_payment;//是否支持免密支付
}
