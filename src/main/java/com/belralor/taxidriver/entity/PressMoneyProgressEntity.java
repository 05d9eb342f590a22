package com.belralor.taxidriver.entity;

import java.io.Serializable;

/**
 * One step of the payment-reminder history: type 1 sent, 2 in progress, 3 ended; noticeTime is
 * "yyyyMMddHHmmss".
 */
public class PressMoneyProgressEntity implements Serializable {
    public int type;
    public String title;
    public String content;
    public String noticeTime;
}
