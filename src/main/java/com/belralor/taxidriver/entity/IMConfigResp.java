/*
 * Response model for IM configuration, holding a list of base message entries and a plain string
 * list.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * IM配置数据
 */
public class IMConfigResp extends BaseHttpResp {
    public List<BaseStringEntity> base_msg_list;
    public List<String> list;
}
