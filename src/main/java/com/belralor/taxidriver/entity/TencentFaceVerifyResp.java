/*
 * Response carrying the sign info the face-verification SDK needs to start.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class TencentFaceVerifyResp extends BaseHttpResp {

    /*腾讯认证sdk需要的信息*/
    public TencentSignInfoEntity info;
}
