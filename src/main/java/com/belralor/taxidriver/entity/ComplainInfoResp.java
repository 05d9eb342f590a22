/*
 * HTTP response wrapper carrying a single complaint's details in feedback_info.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * description：投诉返回数据
 */


public class ComplainInfoResp extends BaseHttpResp {

    public FeedBackV3Entity feedback_info;

}
