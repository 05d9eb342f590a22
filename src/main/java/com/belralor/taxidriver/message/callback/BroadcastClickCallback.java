/*
 * Single-method listener that passes the clicked BMsgSysEntity to its implementer.
 */
package com.belralor.taxidriver.message.callback;

import com.belralor.taxidriver.entity.BMsgSysEntity;

//广播item点击相关方法
public interface BroadcastClickCallback {
    void itemClick(BMsgSysEntity bMsgSysEntity);
}
