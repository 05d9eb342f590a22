/*
 * HTTP response wrapper holding the broadcast messages shown as BMsgSysEntity rows.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class MessageResp extends BaseHttpResp {
    public List<BMsgSysEntity> sysbMessages;
}
