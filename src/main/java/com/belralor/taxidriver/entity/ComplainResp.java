/*
 * HTTP response wrapper whose list holds the FeedbackItemEntity options a complaint can pick from.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * description：投诉返回数据
 */


public class ComplainResp extends BaseHttpResp {

    public List<FeedbackItemEntity> list;
}
