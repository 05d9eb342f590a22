package com.app.common.model.item;

import android.content.Context;
import android.text.TextUtils;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

import app.build.router.DeepLinkRouter;

/**
 * A notice row (R.layout.item_notice_message): title, detail title and detail text; the row and
 * its icon open the notice's link.
 */
public class NoticeMessageItem extends CommonRecyclerViewAdapter.WeightedItem {
    public String noticeTitle;
    public String noticeDetailTitle;
    public String noticeDetailContent;
    public String url;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDetailTitle() {
        return noticeDetailTitle;
    }

    public String getNoticeDetailContent() {
        return noticeDetailContent;
    }

    public void onItemClick(Context context) {
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter.getInstance().route(url, null, noticeTitle);
        }
    }

    public void onIconClick(Context context) {
        onItemClick(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_notice_message;
    }

    @Override
    public int getVariableId() {
        return 19;
    }
}
