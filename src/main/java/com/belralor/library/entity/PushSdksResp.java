/*
 * Adds a single push_sdks string to the base HTTP response.
 */
package com.belralor.library.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class PushSdksResp extends BaseHttpResp {
    public String push_sdks;
}
