/*
 * Response model carrying a list of IM server address strings.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class IMServerUrlResp  extends BaseHttpResp {
    public List<String> server_list;
}
