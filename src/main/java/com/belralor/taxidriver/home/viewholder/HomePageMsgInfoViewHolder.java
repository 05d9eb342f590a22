/*
 * Displays one notice message: bindNotice stores the notice and a visibility flag and rebinds, and
 * every text getter returns null when no notice is bound. Item and detail clicks post separate
 * MessageBus events, 1803 and 1802, carrying the notice itself, and do nothing without a notice.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import app.message.MessageBus;
import app.util3.DateTimeUtils;

public class HomePageMsgInfoViewHolder extends BaseViewHolder {

    public NoticeMessage notice;

    public boolean visible;

    public HomePageMsgInfoViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void bindNotice(NoticeMessage notice, boolean visible) {
        this.notice = notice;
        this.visible = visible;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getTitleText() {
        return notice == null ? null : notice.getTitle();
    }

    public String getTimeText() {
        // The push time is first formatted by formatMillisCompact and that result is passed to
        // formatSmartTimeYesterday.
        return notice == null ? null : DateTimeUtils.formatSmartTimeYesterday(DateTimeUtils.formatMillisCompact(notice.getPushTime()));
    }

    public String getClassNameText() {
        return notice == null ? null : notice.getPushClassName();
    }

    public int getVisibility() {
        // When the flag is false the row is GONE and takes no space.
        return visible ? View.VISIBLE : View.GONE;
    }

    public void onItemClick() {
        if (notice != null) {
            MessageBus.getInstance().post(1803, notice);
        }
    }

    public void onDetailClick() {
        if (notice != null) {
            MessageBus.getInstance().post(1802, notice);
        }
    }

}
