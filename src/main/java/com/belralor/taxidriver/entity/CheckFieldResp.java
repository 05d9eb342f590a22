/*
 * A response with a pass int flag and a content string for a field check.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class CheckFieldResp extends BaseHttpResp {

    public int pass;
    public String content;

}
