/*
 * Click callbacks a Context implements to get taps from first-level and second-level notice rows
 * through their dispatchClick.
 */
package app.notice.callback;

import app.notice.item.NoticeLevel2Item;
import app.notice.item.NoticeListItem;

public interface NoticeItemCallback {

    /**
     * 一级列表click
     */
    void onListItemClick(NoticeListItem item);

    /**
     * 二级列表click
     */
    void onLevel2Click(NoticeLevel2Item item);
}
