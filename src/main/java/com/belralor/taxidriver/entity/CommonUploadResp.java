/*
 * Adds a single PostImageEntity, the info field, to BaseHttpResp.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 通用的上传请求链接返回结果
 * */

public class CommonUploadResp extends BaseHttpResp{
    public PostImageEntity info;
}
