/*
 * Response carrying a single integer navigation setting in the nav field.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetNavConfigResp extends BaseHttpResp{
    public int nav;
}
