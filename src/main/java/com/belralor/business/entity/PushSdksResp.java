/*
 * Response carrying one string that names the push SDKs that may be used.
 */
package com.belralor.business.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class PushSdksResp extends BaseHttpResp {
    /** 可用的推送SDK */
    public String push_sdks;
}
