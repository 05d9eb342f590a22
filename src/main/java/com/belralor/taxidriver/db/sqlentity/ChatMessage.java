/*
 * Holds one chat message that LitePal persists and that a data-bound list shows as an item. A
 * caller creates it with build and chains the setters, each of which returns the same object. The
 * flag field does two jobs: it is the send status, and values below FLAG_RECEIVED mean the local
 * user sent the message. getLayout picks the item layout from type and isMine, while the static
 * binding adapters read flag to choose the avatar fallback, show the retry button and spin the
 * sending indicator. Retry clicks go back to the hosting context when it implements
 * MessageCallback.
 */
package com.belralor.taxidriver.db.sqlentity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.adapter.CommonRecyclerViewAdapter.ListItem;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;

import app.image.ImageLoadBuilder;
import app.prefs.PrefStore;
import app.common2.UserSession;
import app.driver.util.AvatarRes;

import chat.listener.MessageCallback;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 聊天内容
 */

public class ChatMessage extends LitePalSupport implements ListItem  {
    //消息类型
    public int type;
    //消息的时间戳
    public long timeStamp = System.currentTimeMillis();
    //消息状态
    public int flag = FLAG_SENDING;
    /**
     * Outgoing states, all below FLAG_RECEIVED, so isMine treats them as sent by the local user.
     */
    public static final int FLAG_SENDING = 0;
    public static final int FLAG_UNREAD = 1;
    public static final int FLAG_FAILED = 2;
    public static final int FLAG_READ = 3;

    /**
     * Incoming states start at 100, so any flag of 100 or more makes isMine return false.
     */
    public static final int FLAG_RECEIVED = 100;
    public static final int FLAG_RECEIVED_UNREAD = 101;

    //消息同步标记
    public long syncKey;
    //乘客id
    public String passengerId;
    //发送方头像地址
    @Column(ignore = true)
    public String head;
    //发送方性别
    public int gender;

    //消息体内容
    public String message;

    public long id;


    //通过消息内容构造消息体
    public ChatMessage(String message) {
        this.message = message;
    }

    /**
     * Same as the constructor, but starts a setter chain; until set, timeStamp is the creation
     * time and flag is FLAG_SENDING.
     */
    public static ChatMessage build(String message) {
        return new ChatMessage(message);
    }

    //消息状态，小于FLAG_RECEIVED为我发出的消息
    public ChatMessage flag(int flag) {
        this.flag = flag;
        return this;
    }

    //指定消息类型
    public ChatMessage type(int type) {
        this.type = type;
        return this;
    }

    //乘客id
    public ChatMessage to(String passengerId) {
        this.passengerId = passengerId;
        return this;
    }

    //发送方头像地址
    public ChatMessage headUrl(String head) {
        this.head = head;
        return this;
    }

    //消息相应的同步id
    public ChatMessage synKey(long synKey) {
        this.syncKey = synKey;
        return this;
    }

    //消息发送时间,未指定为current
    public ChatMessage timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    //性别
    public ChatMessage gender(int gender) {
        this.gender = gender;
        return this;
    }


    //消息类型
    public interface ChatMessageType {
        //普通文本
        int TYPE_TEXT_INT = 1;
        //弱提示消息
        int TYPE_WEAK_TEXT_INT   = 2;
        //错误消息
        int TYPE_SYSTEM_ERROR = 3;
    }


    @Override
    public int getLayout() {
        // An unsupported type rewrites this object in place: type becomes weak text and message
        // becomes a placeholder label, so later getText calls return that label. For example, type
        // 5 fails the check, is rewritten, and gets the system layout.
        if (!isTypeSupport()) {
            type = ChatMessageType.TYPE_WEAK_TEXT_INT;
            message = "[不支持的消息类型]";
            return R.layout.item_chat_system;
        }

        if (type == ChatMessageType.TYPE_TEXT_INT) {
             // Text messages use the right-hand layout when the local user sent them (flag below
             // 100) and the left-hand layout otherwise.
             return isMine() ? R.layout.item_chat_text_right :   R.layout.item_chat_text_left;
        } else if (type == ChatMessageType.TYPE_WEAK_TEXT_INT) {
            return   R.layout.item_chat_weak_text;
        } else {
            // Reached for TYPE_SYSTEM_ERROR and also for any type of zero or below, since those
            // pass isTypeSupport.
            return  R.layout.item_chat_system;
        }
    }

    /**
     *  是否支持该类型的聊天消息
     */
    private boolean isTypeSupport() {
        // Accepts every value up to 3, including zero and negatives; for example, 3 passes through
        // the second test and 4 fails both.
        return type <= ChatMessageType.TYPE_WEAK_TEXT_INT || type == ChatMessageType.TYPE_SYSTEM_ERROR;
    }

    public boolean isMine() {
        // FLAG_RECEIVED_UNREAD (101) also counts as not mine.
        return flag < FLAG_RECEIVED;
    }

    //数据绑定变量id
    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public void updateViewHolderManual(ViewDataBinding binding) {

    }

    public String getText() {
        return message;
    }


    /**
     * 默认头像
     */
    @DrawableRes
    public static int getDefaultAvatarResId() {
        // A nonzero stored status selects the alternate default avatar, which is looked up
        // together with whether the session user type equals 1.
        boolean isCome = PrefStore.getInstance().getInt3("orange_star_status", 0) != 0;
        return AvatarRes.getDefaultAvatarRes(UserSession.getInstance().getUserType() == 1, isCome);
    }

    @BindingAdapter(value = {"url", "flag"})
    public static void loadHead(ImageView view, String url,int flag) {
        int defaultResId;
        // Own messages fall back to the local user's default avatar, and incoming ones fall back
        // to the passenger icon.
        if(flag < FLAG_RECEIVED){
            defaultResId = getDefaultAvatarResId();
        }else {
            defaultResId = R.drawable.icon_passenger_default;
        }
        // The image load runs only when the view belongs to a BaseActivity that is not destroyed;
        // otherwise the view is left unchanged, with no placeholder set.
        if( view.getContext() instanceof BaseActivity &&!((BaseActivity) view.getContext()).isDestroyed()){
            ImageLoadBuilder.fromUrl(url)
                .setImageView(view)
                .error(defaultResId)
                .placeholder(defaultResId)
                .into(view.getContext());
        }
    }

    /**
     *  重试按钮可见性
     */
    @SuppressWarnings("unused")
    public int getImgRetryVisible() {
        // Visible only for FLAG_FAILED, matching the check in handleClickRetry.
        return flag == FLAG_FAILED ? View.VISIBLE : View.GONE;
    }

    /**
     * 重试
     */
    @BindingAdapter(value = {"context", "retry"})
    public static void handleClickRetry(ImageView view, final Context context, final ChatMessage chatMessage) {
        if (chatMessage.flag == FLAG_FAILED) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
            // The early return means messages that have not failed get no click listener here.
            return ;
        }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click hands the message back to the context only when the context
                    // implements MessageCallback; otherwise the click does nothing.
                    if (context instanceof MessageCallback) {
                        ((MessageCallback)context).onMessage(chatMessage);
                    }
                }
            });

    }

    /**
     * 消息发送状态
     */
    @SuppressWarnings("unused")
    public String getStatus() {
        if (flag == FLAG_UNREAD) {
            return "未读";
        } else if (flag == FLAG_READ) {
            return "已读";
        } else if (flag == FLAG_FAILED) {
            return "重试";
        } else if (flag == FLAG_SENDING) {
            return "正在发送";
        }
        // Any other flag, including the received values 100 and 101, yields this label.
        return "无法发送";
    }

    @SuppressWarnings("unused")
    public int getStatusColor() {
        // Always white, whatever the flag.
        return Color.parseColor("#FFFFFF");
    }

    @BindingAdapter(value = {"context", "message"})
    public static void handleSendStatus(ImageView view, Context context, final ChatMessage chatMessage) {
        if (chatMessage.flag == FLAG_SENDING ) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.icon_im_loading);

            // Spins a full turn around the view's centre, one turn per 1000 ms at constant speed,
            // and repeats until cleared.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            view.startAnimation(rotateAnimation);
            view.setOnClickListener(null);
        } else  {
            // Stops any spin started by an earlier binding of the same view before hiding it.
            view.clearAnimation();
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }

    }
}
