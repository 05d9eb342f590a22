/*
 * Response reporting a face check result and whether processing continues, both as 0 or 1 ints.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class FaceVerifyResp extends BaseHttpResp {
    public int pass;//是否人脸核验通过 0 - 未通过，1 - 通过
    public int processing;//是否在处理中，0：不在处理中（停止轮询），1：处理中（展示加载框并且继续轮询）
}
