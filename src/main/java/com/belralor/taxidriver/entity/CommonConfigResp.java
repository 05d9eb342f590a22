/*
 * Response that adds one CommonConfigEntity, held in the configs field, to BaseHttpResp.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;

public class CommonConfigResp extends BaseHttpResp{
    public CommonConfigEntity configs;
}
