/*
 * Shows one taxi order inside the driver's order detail screen and runs its payment step.
 * setEntity stores the order and shows either a ride summary (not yet arrived) or a payment area.
 * Within the payment area, setStatus switches between a fare input and a collection summary,
 * depending on whether single_price is filled. Clicks on the bound views arrive in onViewClicked,
 * which checks the order state and then calls PayListener or OrderHandleCallback, opens chat, or
 * sends a remind request. Two countdown runnables are posted on the view's own Handler from
 * setStatus, and release must be called to stop them when the view goes away.
 */
package com.belralor.taxidriver.order.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shared.core.base.app.thread.DelayedHandler;
import shared.core.base.util.AnalyticsUtil;
import com.belralor.library.util.DensityUtil;
import shared.core.base.util.LogUtil;
import com.belralor.library.util.ScreenUtil;
import com.belralor.library.util.ToastUtil;
import shared.core.driver.order.callback.OrderHandleCallback;
import shared.core.driver.order.callback.PayListener;
import shared.core.driver.order.widget.ChangePriceRunnable;
import shared.core.driver.order.widget.InputLayoutCallback;
import shared.core.driver.order.widget.RemindRequestCallback;
import shared.core.driver.order.widget.RemindRunnable;
import shared.core.driver.order.widget.ShowInputRunnable;
import shared.core.driver.skin.NumberFontHelper;
import shared.core.framework.common.EventBusHelper;
import shared.core.framework.common.HttpRequestBuilder;
import shared.core.framework.ui.dialog.RideDialog;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.entity.TaxiRideEntity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailItemView extends LinearLayout {

    @BindView(R.id.iv_message)
    public ImageView ivMessage;
    @BindView(R.id.tv_unread_count)
    public TextView tvUnreadCount;
    @BindView(R.id.tv_fee_extra)
    public TextView tvOrderFee;
    @BindView(R.id.tv_order_fee_total)
    public TextView tvOrderFeeTotal;
    @BindView(R.id.tv_go_pay)
    public TextView tvGoPay;
    @BindView(R.id.tv_pay_offline)
    public TextView tvPayOffline;
    @BindView(R.id.tv_modify_money)
    public TextView tvModifyMoney;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_ride_info)
    public LinearLayout llRideInfo;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_start_point)
    public TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    public TextView tvEndPoint;
    @BindView(R.id.order_line)
    public View orderLine;
    @BindView(R.id.ll_other_fee)
    public LinearLayout llOtherFee;
    @BindView(R.id.order_line2)
    public View orderLine2;
    @BindView(R.id.tv_remind_money)
    public TextView tvRemindMoney;
    @BindView(R.id.rl_order_pay_edit)
    public LinearLayout rlOrderPayEdit;
    @BindView(R.id.ll_pay_input)
    public InputLayout llInput;
    @BindView(R.id.ll_pay_info)
    public LinearLayout llInfo;
    @BindView(R.id.tv_hint1)
    public TextView tvHint;
    @BindView(R.id.tv_hint2)
    public TextView tvHint2;

    /**
     * The context passed to the constructor; it is used for resources, the input method service
     * and analytics.
     */
    public Context context;

    public int screenWidth;

    public int scrollOffset;

    /**
     * Set only by setEntity; several click paths and setStatus read it without a null check, so
     * setEntity must run before them.
     */
    public TaxiRideEntity rideEntity; // 当前订单

    public PayListener payListener; //支付回调，可不设置
    /**
     * Receives phone clicks; while it is null, phone clicks on an open ride do nothing.
     */
    public OrderHandleCallback orderHandleCallback;

    /**
     * Seeded in setStatus from the order's remaining time just before the matching runnable is
     * first posted.
     */
    public int changePriceCountdown; //修改车费的倒计时
    public int remindCountdown; //催乘客支付倒计时

    /**
     * Stays null until setScroolView is called; animateTranslationY moves this view.
     */
    public ViewGroup scrollView;

    /**
     * Set to true in setStatus when the order says the modify option should not be shown; while
     * true, the modify click only shows a toast.
     */
    public boolean modifyMoneyUsed; //10分钟内只能修改车费一次

    /**
     * meterPrice is parsed from taxi_meter_price in setEntity and is 0 when that text is not a
     * number; the go-pay click passes meterPrice minus extraPrice, then extraPrice.
     */
    public float meterPrice;
    public float extraPrice;

    /**
     * Bound to the looper of the thread that builds the view, normally the main thread, so the
     * posted countdown steps run there; release removes both runnables from it.
     */
    public Handler handler = new Handler();
    public Runnable changePriceRunnable = new ChangePriceRunnable(this);
    public Runnable remindRunnable = new RemindRunnable(this);

    /**
     * Set by release so work still in flight can tell the view is gone; nothing here resets it.
     */
    public boolean destroyed;
    /**
     * Dismissed by release if it is still showing.
     */
    public RideDialog dialog;

    public OrderDetailItemView(Context context) {
        this(context, null);
    }

    public OrderDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true makes inflate return this view, so ButterKnife binds this
     * view as both target and source; the bound fields are usable only after this call.
     */
    public OrderDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.bind(inflater.inflate(R.layout.layout_order_detail_item, this, true));
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

      /**
     * 催乘客支付
     */
    private void remindPayment() {
        // Sends the remind request with the current order id; the response goes to
        // RemindRequestCallback, which receives this view.
        HttpRequestBuilder.url("taxi/driver/pay/remind").param("taxi_ride_id", String.valueOf(rideEntity.taxi_ride_id)).execute(new RemindRequestCallback(this, this));
    }

    /**
     * Animates the translationY of the view given to setScroolView, so setScroolView has to be
     * called first.
     */
    private void animateTranslationY(float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "translationY", from, to);
        animator.start();
    }


    /**
     * Single entry point for every bound click; each case checks the order state before handing
     * off, so the order of the checks decides which toast the driver sees.
     */
    @OnClick({R.id.fl_message, R.id.iv_phone, R.id.tv_pay_offline, R.id.tv_go_pay, R.id.tv_modify_money, R.id.tv_remind_money, R.id.root_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_message:
                // Chat opens only when canChat holds; otherwise the order's own message is shown
                // if third-party IM is disabled, else the generic ride-ended toast.
                if (canChat()) {
                    tvUnreadCount.setVisibility(View.GONE);
                    // In this branch canChat guarantees im_enable is 1 and disable_third_im is 0,
                    // so the last argument works out to 0 ^ 1 = 1.
                    ChatActivity.start((Activity)getContext(), rideEntity.passenger_info, rideEntity.im_enable == 0 ? 0 : rideEntity.disable_third_im ^ rideEntity.im_enable); //会话页面
                } else if (rideEntity != null && rideEntity.disable_third_im == 1) {
                    ToastUtil.show(rideEntity.im_disable_message);
                } else {
                    ToastUtil.show("行程结束后不能再发送消息了");
                }
                break;
            case R.id.iv_phone:
                // isRideClosed dereferences rideEntity, so this path needs setEntity first.
                if (isRideClosed()) {
                    ToastUtil.show("行程结束后不能打电话了");
                } else {
                    if (orderHandleCallback != null) {
                        orderHandleCallback.onPhoneClick();
                    }
                }
                break;
            case R.id.root_ll://收起键盘
                hideKeyboard(view);
                break;
            case R.id.tv_go_pay://确认支付
                // Splits the meter price into a base part and an extra part; for example,
                // meterPrice 40 and extraPrice 5 give (35, 5).
                if (payListener != null) payListener.onGoPay(meterPrice - extraPrice, extraPrice);
                break;
            case R.id.tv_pay_offline:
                // An analytics failure is caught and printed so the offline payment callback below
                // still runs.
                try {
                    Map<String, Object> map = new HashMap<>();
                    if (rideEntity != null){
                        map.put("order_id", rideEntity.taxi_ride_id);
                    }
                    AnalyticsUtil.onEvent(context, "sjd_click_paid_offline",map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //线下付款
                if (payListener != null) payListener.onPayOffline();

                break;
            case R.id.tv_modify_money://修改车费
                // Blocked once setStatus has marked the change as used; otherwise the three
                // amounts go through formatPrice, so single_price "30.0" becomes "30" and tolls
                // "5.5" becomes "5.50". Both strings must parse, since Float.parseFloat throws
                // otherwise.
                if (modifyMoneyUsed) {
                    ToastUtil.show("仅在10分钟内可以修改一次");
                } else {
                    if (payListener != null)
                        payListener.onModifyMoney(formatPrice(Float.parseFloat(rideEntity.single_price))
                                , formatPrice(Float.parseFloat(rideEntity.tolls_price))
                                , formatPrice(rideEntity.extra_fee));
                }
                break;
            case R.id.tv_remind_money: //催乘客支付
                remindPayment();
                break;
        }
    }

    /**
     * Stores the order and rebuilds the views that depend on it; passenger_info is always
     * dereferenced, while from_poi and to_poi are dereferenced only for orders that have not
     * arrived.
     */
    public void setEntity(TaxiRideEntity entity) {
        rideEntity = entity;
        tvName.setText(rideEntity.passenger_info.nick_name);
        if (isRideClosed()) {
            ivPhone.setImageResource(R.drawable.icon_phone_disable);
        } else {
            ivPhone.setImageResource(R.drawable.icon_phone);
        }
        // Only the disabled look is applied here; this method never restores the enabled message
        // icon.
        if (!canChat()) {
            showMessageDisabled();
        }

        // Arrived orders get the payment area; all others get the ride summary with time and
        // addresses.
        rlOrderPayEdit.setVisibility(rideEntity.isArrived() ? View.VISIBLE : View.GONE);
        llRideInfo.setVisibility(rideEntity.isArrived() ? View.GONE : View.VISIBLE);
        if (rideEntity.isArrived()) {
            // A non-empty single_price means a fare was already entered and collection started, so
            // the summary replaces the input.
            setStatus(!TextUtils.isEmpty(rideEntity.single_price));
        } else {
            tvOrderTime.setText(rideEntity.getHistoryRideInfo());
            tvStartPoint.setText(rideEntity.from_poi.short_address);
            tvEndPoint.setText(rideEntity.to_poi.short_address);
        }
        llInput.setTvThank(rideEntity.extra_fee);
        // When the meter already has a value, the pay button is enabled and labelled with meter
        // plus extra fee; for example, "38.5" and 2 give formatPrice(40.5) = "40.50".
        if (!TextUtils.isEmpty(rideEntity.taxi_meter_price)) {
            meterPrice = parsePrice(rideEntity.taxi_meter_price);
            llInput.setPrice(rideEntity.taxi_meter_price);
            tvGoPay.setEnabled(true);
            tvGoPay.setText(getResources().getString(R.string.payment_total_fee, formatPrice(meterPrice + rideEntity.extra_fee)));
        }
    }

    public void setOrderHandleCallback(OrderHandleCallback orderHandleCallback) {
        this.orderHandleCallback = orderHandleCallback;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setScroolView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    private boolean canChat() {
        return !(rideEntity == null || rideEntity.im_enable != 1 || rideEntity.disable_third_im != 0 || rideEntity.isCancelled() || rideEntity.isClosed());
    }


    /**
     * 返回当前订单是否结束
     */
    private boolean isRideClosed() {
        return rideEntity.status >= 6 || rideEntity.isClosed();
    }

    /**
     * 根据是否已填写车费，切换收款信息与计价输入
     *
     * @param arrived true:已填写车费，显示收款信息 false:显示计价输入框
     */
    private void setStatus(boolean arrived) {

        // These five visibilities are set from the flag first; the payment_method_limit branches
        // below can override them.
        llInput.setVisibility(arrived ? View.GONE : View.VISIBLE);
        llInfo.setVisibility(arrived ? View.VISIBLE : View.GONE);
        tvGoPay.setVisibility(arrived ? View.GONE : View.VISIBLE);
        tvRemindMoney.setVisibility(arrived ? View.VISIBLE : View.GONE);
        tvModifyMoney.setVisibility(arrived ? View.VISIBLE : View.GONE);

        if (arrived) {
            Drawable drawable;
            if (rideEntity.isModifyMoneyShow()) {
                drawable = context.getResources().getDrawable(R.drawable.icon_arrow_modify_pay_black);
                tvModifyMoney.setTextColor(getResources().getColor(R.color.skin_292D39));
            } else {
                modifyMoneyUsed = true;
                drawable = context.getResources().getDrawable(R.drawable.icon_arrow_modify_pay_gray);
                tvModifyMoney.setTextColor(getResources().getColor(R.color.skin_888da1_7));
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvModifyMoney.setCompoundDrawables(null, null, drawable, null);
            //显示修改车费的倒计时
            int time = rideEntity.remain_change_price_time;
            // Only a positive remaining time starts the change-price countdown, and its first step
            // is posted at once rather than delayed.
            if (time > 0) {
                changePriceCountdown = time;
                handler.post(changePriceRunnable);
            }
            int remindTime = rideEntity.remain_remind_payment_time;
            // A positive remind time starts its countdown. -1 sets the already-reminded text
            // without changing the enabled state. Any other value sets the remind text and enables
            // the button.
            if (remindTime > 0) {
                remindCountdown = remindTime;
                handler.post(remindRunnable);
            } else if (remindTime == -1) {
                tvRemindMoney.setText(getResources().getString(R.string.reminded_money));
            } else {
                tvRemindMoney.setText(getResources().getString(R.string.remind_money));
                tvRemindMoney.setEnabled(true);
            }
            // If either price fails to parse, meter stays 0, so the total below shows only the
            // extra fee.
            float meter = 0;
            try {
                float singlePrice = Float.parseFloat(rideEntity.single_price);
                float expressway = Float.parseFloat(rideEntity.tolls_price);
                meter = singlePrice + expressway;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("已发起收款");
            // The bracketed fee suffix is added only for a positive extra fee; each of its three
            // pieces gets a 16sp span, with the amount in a darker color than the text around it.
            if (rideEntity.extra_fee > 0) {
                int blackStart = builder.length();
                builder.append("(含");
                int blackEnd = builder.length();
                builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.sp2px(getContext(), 16), ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_6d728b)), null),
                        blackStart, blackEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  // 设置样式

                int darkStart = builder.length();
                builder.append(rideEntity.extra_fee + "");
                int darkEnd = builder.length();
                builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.sp2px(getContext(), 16), ColorStateList.valueOf(getContext().getResources().getColor(R.color.skin_292D39)), null),
                        darkStart, darkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  // 设置样式

                int blackStart2 = builder.length();
                builder.append("元调度费)");
                int blackEnd2 = builder.length();
                builder.setSpan(new TextAppearanceSpan(null,  Typeface.NORMAL,DensityUtil.sp2px(getContext(), 16), ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_6d728b)), null),
                        blackStart2, blackEnd2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  // 设置样式
            }

            tvOrderFee.setText(builder);
            tvOrderFeeTotal.setTypeface(NumberFontHelper.getTypeface());
            // The total is single plus tolls plus extra; for example, "30", "5" and 2 give
            // formatPrice(37) = "37".
            tvOrderFeeTotal.setText(formatPrice(meter + rideEntity.extra_fee));

            //支付限制：线上、线下均可收款
            if (rideEntity.payment_method_limit == 0) {
                // Only limits 0 and 1 are handled in this branch; for any other value, the offline
                // button and both hints keep their previous state.
                tvPayOffline.setVisibility(VISIBLE);
                tvHint.setVisibility(GONE);
                tvHint2.setVisibility(GONE);

                //支付限制：不显示线下收款
            } else if (rideEntity.payment_method_limit == 1) {
                tvPayOffline.setVisibility(GONE);
                tvHint.setVisibility(GONE);
                tvHint2.setVisibility(VISIBLE);
                tvHint2.setText(rideEntity.foot_sub_title);


            }
        } else {
            //支付限制：线上、线下均可收款
            if (rideEntity.payment_method_limit == 0) {
                tvGoPay.setVisibility(VISIBLE);
                tvPayOffline.setVisibility(VISIBLE);
                llInput.setVisibility(VISIBLE);
                tvHint.setVisibility(GONE);
                tvHint2.setVisibility(GONE);

                //支付限制：不显示线下收款
            } else if (rideEntity.payment_method_limit == 1) {
                tvGoPay.setVisibility(VISIBLE);
                tvPayOffline.setVisibility(GONE);
                tvHint.setVisibility(GONE);
                tvHint2.setVisibility(VISIBLE);
                llInput.setVisibility(VISIBLE);
                tvHint2.setText(rideEntity.foot_sub_title);
                //支付限制：只能线下收款
            } else if (rideEntity.payment_method_limit == 2) {
                // The offline-only case returns early, so no focus, delayed keyboard or input
                // callback is set up.
                tvGoPay.setVisibility(GONE);
                tvPayOffline.setVisibility(VISIBLE);
                llInput.setVisibility(GONE);
                tvHint.setText("由于版本原因，乘客无法线上支付； 请您以线下方式完成收款");
                tvHint.setVisibility(VISIBLE);
                tvHint2.setVisibility(GONE);
                return;
            }
            // Makes the fare field focusable so ShowInputRunnable, posted 500 ms later on the
            // shared DelayedHandler, can act on it; release does not remove this runnable because
            // it is not on this view's handler.
            llInput.getToPayEdit().setFocusable(true);
            llInput.getToPayEdit().setFocusableInTouchMode(true);

            DelayedHandler.getInstance().postDelayed(new ShowInputRunnable(this), 500);
            // InputLayoutCallback receives this view so it can react to fare input.
            llInput.setCallback(new InputLayoutCallback(this));
        }
        LogUtil.print(rlOrderPayEdit.getVisibility() + "tttt");
    }

    private void hideKeyboard(View v) { //软键盘隐藏
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the service exists and is active, using the window token of
        // the clicked view.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    public void updateUnreadCount(int count) {
        // Hidden for zero or negative counts and whenever chat is not allowed; counts above 99 are
        // capped, so 120 shows "99+" and 7 shows "7".
        if (count <= 0 || !canChat()) {
            tvUnreadCount.setVisibility(View.GONE);
        } else {
            tvUnreadCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvUnreadCount.setText("99+");
            } else {
                tvUnreadCount.setText("" + count);
            }
        }
    }

    public void showMessageDisabled() {
        ivMessage.setImageResource(R.drawable.icon_message_disable);
        tvUnreadCount.setVisibility(View.GONE);
    }

    /**
     * Must be called when the view is discarded: it marks the view destroyed, unregisters it from
     * the event bus, stops both countdowns on this handler, and closes a dialog that is still
     * open.
     */
    public void release() {
        destroyed = true;
        EventBusHelper.unregister(this);
        handler.removeCallbacks(changePriceRunnable);
        handler.removeCallbacks(remindRunnable);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }


    /**
     * Returns 0 for text that Float.parseFloat rejects; "12.5" gives 12.5 and "abc" gives 0.
     */
    private float parsePrice(String price) {
        float value = 0;
        try {
            value = Float.parseFloat(price);
        } catch (NumberFormatException ignore) {

        }
        return value;
    }

    /**
     * Whole amounts print without decimals and others with two. "0.##" renders 40.0 as "40", which
     * parses as an int. 40.5 renders as "40.5", so parseInt throws and "0.00" gives "40.50".
     */
    private String formatPrice(float value) {
        try {
            int intValue = Integer.parseInt(new DecimalFormat("0.##").format(value));
            return String.valueOf(intValue);
        } catch (NumberFormatException e) {
            return new DecimalFormat("0.00").format(value);
        }
    }

}
