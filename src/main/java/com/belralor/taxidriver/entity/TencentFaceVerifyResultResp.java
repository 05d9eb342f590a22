/*
 * Response reporting whether face verification passed and, if not, why.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class TencentFaceVerifyResultResp extends BaseHttpResp {
    public int pass; // 是否通过
    public String fail_reason; // 失败原因
}
