/*
 * A first-level notice row bound to the item_notice_list layout. fromMessage fills it from a
 * NoticeMessage and asks MessageDb for the unread count of its push class, stored in pushType and
 * shown through getBadgeText. getFormattedTime turns pushTime into a time, a day word or a date.
 * Taps go to onListItemClick only when the Context implements NoticeItemCallback.
 */
package app.notice.item;

import android.content.Context;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import app.db.message.MessageDb;
import app.notice.callback.NoticeItemCallback;
import app.util3.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 消息列表一级列表
 */
public class NoticeListItem extends CommonRecyclerViewAdapter.WeightedItem {

    /**
     * Holds the push class set by fromMessage, the same value used to count unread messages.
     */
    public String title;
    /**
     * 消息类型描述
     */
    public String className;
    /**
     * 推送时间
     */
    public long pushTime;

    /**
     * fromMessage fills this with the message title.
     */
    public String url;

    /**
     * Holds the unread count set by fromMessage.
     */
    public int pushType;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getClassName() {
        return className;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getUrl() {
        return url;
    }

    public int getPushType() {
        return pushType;
    }

    public String getBadgeText() {
        // Counts above 99 show as "99+", e.g. 120 gives "99+", 7 gives "7" and 0 gives "0".
        if(pushType > 99) {
            return "99+";
        }
        return pushType + "";
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * A null message gives an empty item; otherwise each call queries MessageDb for the count.
     */
    public static NoticeListItem fromMessage(NoticeMessage message) {
        NoticeListItem item = new NoticeListItem();
        if (message != null) {
            item.setTitle(message.getPushClass());
            item.setClassName(message.getPushClassName());
            item.setUrl(message.getTitle());
            item.setPushTime(message.getPushTime());
            item.setPushType(MessageDb.getInstance().countUnread(message.getPushClass()));
        }
        return item;
    }

    @Override
    public int getLayout() {
        return R.layout.item_notice_list;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    public void dispatchClick(Context ctx) {
        if (ctx instanceof NoticeItemCallback) {
            NoticeItemCallback callback = (NoticeItemCallback) ctx;
            callback.onListItemClick(this);
        }
    }

    public String getFormattedTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = null;
        try {
            // pushTime goes through the compact text and back through this pattern; a parse
            // failure leaves date null, and the result is then an empty string.
            date = format.parse(DateTimeUtils.formatMillisCompact(pushTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Category 0 shows HH:mm such as 09:05; -2 shows the yesterday word as is, since its
        // characters are not pattern letters; anything else shows yyyy.MM.dd.
        switch (DateTimeUtils.getDayCategoryStrict(date)) {
            case 0:
                format.applyPattern("HH:mm");
                break;
            case -2:
                format.applyPattern("昨天");
                break;
            default:
                format.applyPattern("yyyy.MM.dd");
                break;
        }
        String t = null;
        if (date != null) {
            try {
                t = format.format(date);
            } catch (Exception e) {
                // A formatting failure also yields an empty string.
                t = "";
                e.printStackTrace();
            }
        }
        return t != null ? t : "";
    }
}
