/*
 * Response wrapping one DrawOutInfoEntity in the draw_out_info field.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class DrawOutInfoResp extends BaseHttpResp {

    public DrawOutInfoEntity draw_out_info;

}
