/*
 * Plain data holder for one complaint, its response and its resolution state, as carried in
 * ComplainInfoResp.
 */
package com.belralor.taxidriver.entity;

public class FeedBackV3Entity {

    public int id;
    public String content;
    public String user_cid;
    public String feedbacktime;
    public int solved;
    public String response;
    public String solvedtime;
    public int add2BlackList;
}
