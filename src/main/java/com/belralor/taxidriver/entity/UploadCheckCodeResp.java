/*
 * Server response that carries a phone number, an SMS message text and a check code, all as
 * strings.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class UploadCheckCodeResp extends BaseHttpResp {

    public String upload_phone;
    public String sms_message;

    /**
     * 用于验证手机号的校验码
     */
    public String check_code;

}
