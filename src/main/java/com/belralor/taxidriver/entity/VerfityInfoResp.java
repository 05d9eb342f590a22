/*
 * Verification response that holds an int channel plus three separate sign-info objects. Any of
 * them may be null when the payload leaves it out.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class VerfityInfoResp extends BaseHttpResp {

    public int channel;//验证渠道

    /**
     * 腾讯验证签名信息
     */
    public TencentSignInfoEntity tencent_info;


    /**
     * 百度验证签名信息
     */
    public BaiduSignInfoEntity baidu_info;


    /**
     * Zqplus人脸验证信息
     */
    public ZqplusSignInfoEntity zqplus_info;


}
