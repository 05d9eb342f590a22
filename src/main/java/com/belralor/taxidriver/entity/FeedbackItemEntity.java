/*
 * One complaint option from ComplainResp; ComplainActivity joins the content of the checked ones.
 */
package com.belralor.taxidriver.entity;

public class FeedbackItemEntity {

    public int id;
    public int type;
    public String content;

    // UI Data
    public boolean isChecked;
}
