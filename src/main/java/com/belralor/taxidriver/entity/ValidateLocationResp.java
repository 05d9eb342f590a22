/*
 * Carries an integer validation result and a message string on top of the shared response fields.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 公网校验
 */
public class ValidateLocationResp extends BaseHttpResp {

    public int validate_result;
    public String confirm_msg;//公网校验异常弹窗内容
}
