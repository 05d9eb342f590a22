/*
 * Listener called with each received notice message.
 */
package app.ui.callback;

import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

/**
 * 通知监听
 */
public interface NoticeListener {
    void onNoticeReceived(NoticeMessage noticeMessage);
}
