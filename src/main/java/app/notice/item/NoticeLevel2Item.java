/*
 * A second-level notice row bound to the item_notice_level2 layout. fromMessage copies a
 * NoticeMessage's type, title, time, content and url, and keeps the message itself. Taps reach the
 * screen through dispatchClick, which calls onLevel2Click only when the given Context implements
 * NoticeItemCallback. The static setTopMargin is the data-binding adapter for the topmargin
 * attribute.
 */
package app.notice.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import app.notice.callback.NoticeItemCallback;
import app.util3.DateTimeUtils;
import app.util3.DensityUtils;

/**
 * 消息列表二级列表item
 */
public class NoticeLevel2Item extends CommonRecyclerViewAdapter.WeightedItem{

    /**
     * 标题
     */
    public String pushTitle;
    /**
     * 消息推送时间
     */
    public long pushTime;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 消息对应的url
     */
    public String url;
    /**
     * 消息类型
     */
    public int pushType;

    /**
     * message
     */
    public NoticeMessage message;

    public int flag;

    /**
     * checked
     */
    public boolean selected = false;

    public int getPushType() {
        return pushType;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getTitle() {
        return pushTitle;
    }

    public String getUrl() {
        return url;
    }

    // 2015 类型的消息即使没有url也可点击
    public boolean hasAction() {
        // Clickable when url is non-empty, or for push type 2015 even without one, e.g. url null
        // with type 2015 gives true, with type 3 false.
        return !TextUtils.isEmpty(url) || pushType == 2015;
    }

    public String getContent() {
        return content;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public NoticeMessage getMessage() {
        return message;
    }

    public void setMessage(NoticeMessage message) {
        this.message = message;
    }

    /**
     * A null message yields an empty item with null strings and zero time and type, so hasAction
     * is false.
     */
    public static NoticeLevel2Item fromMessage(NoticeMessage message) {
        NoticeLevel2Item item = new NoticeLevel2Item();
        if (message != null) {
            item.setPushType(message.getPushInfoType());
            item.setMessage(message);
            item.setTitle(message.getTitle());
            item.setPushTime(message.getPushTime());
            item.setContent(message.getContent());
            item.setUrl(message.getUrl());
        }
        return item;
    }

    /**
     * Converts pushTime to DateTimeUtils' compact text and passes that to
     * formatSmartTimeYesterday.
     */
    public String getFormattedTime() {
        return DateTimeUtils.formatSmartTimeYesterday(
                DateTimeUtils.formatMillisCompact(pushTime));
    }

    @BindingAdapter("topmargin")
    public static void setTopMargin(RelativeLayout mRelativeLayout,boolean isTop){
        if (mRelativeLayout.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRelativeLayout.getLayoutParams();
            layoutParams.topMargin = isTop ? DensityUtils.dpToPx(mRelativeLayout.getContext(),-5.0F) : 0;
            mRelativeLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_notice_level2;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    /**
     * Clicks from a Context that does not implement NoticeItemCallback are dropped.
     */
    public void dispatchClick(Context ctx) {
        if (ctx instanceof NoticeItemCallback) {
            NoticeItemCallback callback = (NoticeItemCallback) ctx;
            callback.onLevel2Click(this);
        }
    }
}
