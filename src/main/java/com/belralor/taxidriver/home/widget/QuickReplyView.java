/*
 * Shows a slide-down banner for an incoming chat message that dismisses itself on a timer or an
 * upward swipe, and lets the user answer with a canned reply. show fills in the text, starts a
 * request for the reply options and arms a 5-second countdown. Tapping the quick-reply button
 * marks the message read, then either opens the chat or, if options arrived, reveals them with a
 * 15-second limit. A main-looper Handler carries both timers: MSG_COUNTDOWN leads to dismiss,
 * which slides the card up and posts MSG_HIDE to hide the view and call CloseListener.
 */
package com.belralor.taxidriver.home.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;
import com.belralor.taxidriver.entity.BaseStringEntity;
import com.belralor.taxidriver.entity.ImEnableStateResp;
import com.belralor.taxidriver.home.QuickReplyBinding;
import com.belralor.taxidriver.im.entity.MsgExtraEntity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.HttpClient;
import app.common2.UserSession;
import app.message.MessageBus;
import app.util3.DensityUtils;
import app.util3.ToastUtils;
import app.db.message.MessageDb;
import im.handler.ChatHandler;
import chat.listener.ResultCallback;

public class QuickReplyView extends LinearLayout implements View.OnClickListener {
    private static final int MSG_HIDE = 1034;
    private static final int MSG_COUNTDOWN = 1035;
    private TextView titleView;
    private TextView contentView;
    private SwipeCancelView swipeView;
    private TextView countdownText;
    private MsgExtraEntity currentMessage;
    private boolean active = false;
    private CloseListener callback;
    private boolean replied = false; //已回复
    private int sentCount = 0; //发送信息数量
    LinearLayout optionsContainer;
    TextView replyButton;
    /**
     * The handler runs on the main looper so these steps can touch views; MSG_HIDE is the last
     * step of dismiss, after the slide-out, and is the only place the CloseListener fires.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_HIDE:
                    setVisibility(GONE);
                    active = false;
                    if (callback != null) {
                        callback.close();
                    }
                    break;
                case MSG_COUNTDOWN:
                    dismiss();
                    break;
            }
        }
    };
    /**
     * -1 means no reply options are loaded, so the quick-reply button opens the chat instead;
     * loadOptions sets it to 0 once at least one option view exists.
     */
    private int pendingIndex = -1;
    private View.OnClickListener replyClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the tapped option's own text to the sender of the shown message; the banner is
            // dismissed even when there is no message to answer.
            if (v instanceof TextView && currentMessage != null) {
                sendQuickMessage(((TextView) v).getText().toString(), currentMessage.cid);
            }
            dismiss();
        }
    };
    private int countdown = 5;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The task ticks once a second from 5 down, so the button reads 5s, 4s, 3s, 2s and 1s;
            // the sixth run, with countdown at 0, ends the banner about five seconds after it was
            // first posted.
            if (countdown <= 0) {
                handler.sendEmptyMessage(MSG_COUNTDOWN);
            } else {
                countdownText.setText("快捷回复(" + countdown + "s)");
                countdown--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setCallback(CloseListener callback) {
        this.callback = callback;
    }

    public QuickReplyView(Context context) {
        this(context, null);
    }

    public QuickReplyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        QuickReplyBinding replyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_quick_reply, this, true);
        titleView = replyBinding.nameText;
        swipeView = replyBinding.swipeCancelView;
        contentView = replyBinding.contentText;
        countdownText = replyBinding.replyButton;
        optionsContainer = replyBinding.textContainer;

        replyButton = replyBinding.replyOtherText;
        // Any touch restarts the running timeout; an upward swipe closes the banner only while it
        // counts as active.
        swipeView.listener = new SwipeCancelView.SwipeListener() {
            @Override
            public void onTouch() {
                scheduleTimeout();
            }

            @Override
            public void onSwipeUp() {
                if (active) {
                    dismiss();
                }
            }
        };
        replyBinding.replyOtherText.setOnClickListener(this);
        countdownText.setOnClickListener(this);
    }

    private View createDivider() {
        View tempView = new View(getContext());
        tempView.setBackgroundResource(R.color.color_333333);
        return tempView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quick_reply:
                if (currentMessage != null) {
                    //清除该条未读消息
                    ChatHandler.getInstance().forwardAck(currentMessage.cid, currentMessage.syncKey);
                    //更改该条未读消息本地读取状态
                    MessageDb.getInstance().updateChatMessages(currentMessage.cid, String.valueOf(currentMessage.syncKey),
                            String.valueOf(101), "flag", String.valueOf(100));
                    //发送Eventbus清除该条未读数
                    MessageBus.getInstance().post(1102, currentMessage.cid);
                }

                // With no options loaded the tap goes straight to the chat; otherwise the options
                // are shown and the banner stays.
                if (pendingIndex == -1) {
                    dismiss();
                    ChatActivity.startChat(currentMessage.cid);
                } else {
                    showCountdownReply();
                }
                break;
            case R.id.tv_reply_other:
                // The chat is opened only from an Activity context, but the banner is dismissed
                // either way.
                if (getContext() instanceof Activity) {
                    ChatActivity.startChat(currentMessage.cid);

                }
                dismiss();
                break;

        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void showCountdownReply() {
        // Stops the 5-second ticker before replied is set, so scheduleTimeout below switches to
        // the 15-second limit for choosing an option.
        handler.removeCallbacks(countdownTask);
        optionsContainer.setVisibility(VISIBLE);
        countdownText.setVisibility(GONE);
        replyButton.setVisibility(VISIBLE);
        replied = true;
        countdownText.setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Alpha runs from 0.5 down to 0 over the first half of the animation; the negative
                // values in the second half are skipped.
                float val = 0.5f - (float) animation.getAnimatedValue();
                if (val >= 0) {
                    countdownText.setAlpha(val);
                }

            }
        });
        animator.start();

        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(300);
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        // Pending timeouts are cleared first, so each call restarts the limit rather than adding
        // another one.
        handler.removeMessages(MSG_COUNTDOWN);
        handler.removeCallbacks(countdownTask);
        // Before a reply choice the visible countdown restarts at 5; after it only a silent
        // 15-second limit applies.
        if (replied) {
            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 15000);
        } else {
            countdown = 5;
            handler.post(countdownTask);
        }
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, replied ? 15000 : 5000);
    }

    public boolean isShowing() {
        return active;
    }

    private static final String REQUEST_TAG = "QUICKREPLYVIEW";

    private void loadOptions(long delay, String cid) {
        // The request is tagged with REQUEST_TAG so dismiss can cancel one still in flight for a
        // banner that is gone.
        ApiRequest.create("taxi/base/im/state")
                .addParam("another_user_cid", cid)
                .addParam("user_cid", UserSession.getInstance().getCid())
                .addParam("business_type", String.valueOf(2))
                .get(new ApiClient.ApiCallback<ImEnableStateResp>(REQUEST_TAG) {
                    @Override
                    public void onSuccess(ImEnableStateResp ret) {
                        // A late response for a dismissed banner is dropped.
                        if (!active || getContext() == null) {
                            return;
                        }
                        if (ret == null) {
                            return;
                        }
                        // When the server reports chat disabled, active turns false, so isShowing
                        // reports false and an upward swipe no longer dismisses.
                        active = ret.im_enable == 1;

                        // With no list, pendingIndex stays -1 from show, so the button keeps
                        // opening the chat.
                        if (ret.common_message_list == null) {
                            return;
                        }

                        optionsContainer.removeAllViews();
                        // One LayoutParams object is shared by all option views: right-aligned,
                        // with a 23dp left, 20dp right and 12dp bottom margin.
                        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.RIGHT;
                        params.setMargins(DensityUtils.dip2px(getContext(), 23), 0, DensityUtils.dip2px(getContext(), 20), DensityUtils.dip2px(getContext(), 12));

                        for (BaseStringEntity string : ret.common_message_list) {
                            TextView view = createOptionView(string);
                            optionsContainer.addView(view, params);
                        }
                        // The options stay hidden until the quick-reply button is tapped.
                        pendingIndex = optionsContainer.getChildCount() > 0 ? 0 : -1;
                        optionsContainer.setVisibility(GONE);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                    }

                    @Override
                    public void onError(Exception ex) {
                        super.onError(ex);
                    }

                });
    }

    private TextView createOptionView(BaseStringEntity entity) {
        // Each option is an 18sp white label with 12dp padding on every side; its text is what
        // replyClickListener sends.
        TextView view = new TextView(getContext());
        view.setText(entity.string);
        view.setTextColor(getResources().getColor(R.color.color_ffffff));
        view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_home_message, null));
        view.setTextSize(18);
        view.setGravity(Gravity.RIGHT);
        view.setPadding(DensityUtils.dip2px(getContext(), 12), DensityUtils.dip2px(getContext(), 12), DensityUtils.dip2px(getContext(), 12), DensityUtils.dip2px(getContext(), 12));
        view.setOnClickListener(replyClickListener);

        return view;
    }

    public void show(MsgExtraEntity entity) {
        // Removing a pending MSG_HIDE stops a dismiss that is still finishing from hiding this new
        // banner; the state reset lets each message start without options and with the 5-second
        // countdown.
        handler.removeMessages(MSG_HIDE);
        pendingIndex = -1;
        active = true;
        replied = false;
        sentCount = 0;
        this.currentMessage = entity;
        countdownText.setAlpha(1.0f);
        countdownText.setEnabled(true);
        setVisibility(VISIBLE);
        titleView.setText(entity.name);
        contentView.setText(entity.content);

        loadOptions(0, entity.cid);
        // Slides in from one full own height above its place to rest, over 250ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(250);
        // Clearing the earlier slide-out on the inner view puts it back in place for the new
        // banner.
        swipeView.clearAnimation();
        clearAnimation();
        startAnimation(animation);
        scheduleTimeout();
    }

    public void dismiss() {
        active = false;
        // Cancels the options request and every timer, so nothing can reveal options or fire
        // another dismiss after this.
        HttpClient.getInstance().cancel(REQUEST_TAG);
        handler.removeCallbacks(countdownTask);
        handler.removeMessages(MSG_COUNTDOWN);
        handler.removeMessages(MSG_HIDE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(250);
        swipeView.startAnimation(animation);
        // MSG_HIDE comes 260ms later, just after the 250ms slide-out ends, so the view is only set
        // GONE once the card has slid away.
        handler.sendEmptyMessageDelayed(MSG_HIDE, 260);
    }

    private void sendQuickMessage(String text, String cid) {
        // Builds a type 1 message to the given cid, carrying the user's avatar URL and the user
        // type in the gender field; the result is only reported by a toast.
        ChatMessage chatMessage = ChatMessage.build(text).to(cid).type(1)
                .headUrl(UserSession.getInstance().avatarUrl).gender(UserSession.getInstance().getUserType());
        ChatHandler.getInstance().sendMessage(chatMessage, new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg) {
                // Failure is judged by the success flag, since a failure can come with an empty
                // errMsg.
                if (!success) {
                    ToastUtils.showShortToast("发送失败");
                } else {
                    ToastUtils.showShortToast("发送成功");
                }
            }
        });
    }

    /**
     * Called once the banner has been hidden by the MSG_HIDE step.
     */
    public interface CloseListener {
        void close();
    }
}
