/*
 * Single-method listener that passes the clicked NoticeMessage to its implementer.
 */
package com.belralor.taxidriver.message.callback;

import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

//公告item点击相关方法
public interface NoticeClickCallback {
    void itemClick(NoticeMessage noticeMessage);
}
