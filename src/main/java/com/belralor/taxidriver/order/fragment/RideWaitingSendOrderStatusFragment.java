/*
 * Shows the screen where the driver collects the fare for a ride. It runs inside a parent
 * OutRideFragment, which supplies the ride, a mode flag and the actions. onCreateView binds the
 * views and then calls onRideUpdated, which refreshes the title, subtitle, price inputs, passenger
 * panel and buttons from the ride. Edits to the fare and extra-fee inputs pass through
 * TextWatchers. These trim text that does not match PRICE_PATTERN, store accepted values in
 * meterPrice and otherPrice, and refresh the send button. One throttled click listener serves
 * every tappable view and hands each action to the parent.
 */
package com.belralor.taxidriver.order.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.StatusBarEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;

import app.ui.click.ThrottledClickListener;
import app.support.MainThreadUtils;
import app.util3.DateTimeUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.util2.KeyboardUtils;
import app.dispatch.DispatchManager;
import app.driver.util.NumberUtils;
import app.ad.util.FontUtils;
import ride.util.RideUtils;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.map.ride2.RideStatusListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class RideWaitingSendOrderStatusFragment extends BaseFragment implements RideStatusListener {

    /**
     * Delay before scheduleFocus moves focus to a price input and opens the keyboard.
     */
    public static final long DELAY_MS = 500L;

    /**
     * Stored in meterPrice or otherPrice when its input is empty, so the parent never receives an
     * empty string.
     */
    public static final String DEFAULT_PRICE = "0.0";

    public static final String PRICE_PATTERN_TEXT = "^\\d+\\.?\\d{0,2}$";

    /**
     * Accepts one or more digits, an optional dot and at most two decimals. So "12", "12." and
     * "12.34" match, while ".5" and "12.345" do not.
     */
    public static final Pattern PRICE_PATTERN = Pattern.compile("^\\d+\\.?\\d{0,2}$");

    // region Views
    public CommonToolBar toolBar;

    public TextView subTitleText;

    public ConstraintLayout paymentInputParent;

    public TextView dispatchFeeText;

    public TextView priceTitleText;

    public EditText priceInput;

    public Group floatingPricingGroup;

    public EditText floatingPricingInput;

    public EditText extraPriceInput;

    public ConstraintLayout passengerInfoParent;

    public TextView timeText;

    public TextView nicknameText;

    public ImageView sendMsgIcon;

    public TextView unreadMsgNotice;

    public ImageView callIcon;

    public TextView sendPriceButton;

    public TextView offlineReceivedButton;

    public TextView feedbackButton;
    // endregion

    public String meterPrice = DEFAULT_PRICE;

    /**
     * meterPrice and otherPrice hold the last accepted fare and extra-fee text. The send button
     * amount reads them, and the send-price click passes them to the parent.
     */
    public String otherPrice = DEFAULT_PRICE;

    /**
     * Set to true in scheduleFocus and never cleared in this class, so the delayed focus is posted
     * at most once per fragment instance.
     */
    public boolean focusScheduled;

    public static RideWaitingSendOrderStatusFragment newInstance() {
        return new RideWaitingSendOrderStatusFragment();
    }

    @Nullable
    private OutRideFragment getParentOutRideFragment() {
        Fragment parent = getParentFragment();
        if (parent instanceof OutRideFragment) {
            return (OutRideFragment) parent;
        }
        return null;
    }

    @Nullable
    public TaxiRideEntity getTaxiRideEntity() {
        // A null result makes onCreateView skip the first bind, and the click handler and
        // updatePriceDisplay return early.
        OutRideFragment parent = getParentOutRideFragment();
        return parent != null ? parent.getRide() : null;
    }

    private boolean isParentNightMode() {
        // The flag comes from the parent's isEnabled(). It selects between the two text and URL
        // variants of the status bar entry, and its inverse is passed to the status bar fitting.
        OutRideFragment parent = getParentOutRideFragment();
        return parent != null && parent.isEnabled();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride_waiting_send_order_status, container, false);
        // bindViews must run before onRideUpdated, because every bind step writes to the view
        // fields it assigns.
        StatusBarUtil.fitViewToStatusBar(requireActivity(), view.findViewById(R.id.android_status), !isParentNightMode(), 0);
        bindViews(view);
        TaxiRideEntity entity = getTaxiRideEntity();
        if (entity != null) {
            onRideUpdated(entity);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the keyboard for every input, since any of the three may hold focus when the view
        // goes away.
        KeyboardUtils.hideKeyboard(getActivity(), priceInput);
        KeyboardUtils.hideKeyboard(getActivity(), floatingPricingInput);
        KeyboardUtils.hideKeyboard(getActivity(), extraPriceInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only the first, so returning to this screen marks the order
        // pending again.
        DispatchManager.getInstance().markOrderPending();
    }

    public final Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            TaxiRideEntity entity = getTaxiRideEntity();
            // For a special-offer ride the fare input is disabled in bindPaymentInput, so focus
            // goes to the extra-fee input instead. The isShown check skips the focus when the
            // field is hidden, for example because its parent group is gone.
            EditText focusView = entity != null && entity.isSpecialOfferRide() ? extraPriceInput : priceInput;
            if (focusView != null && focusView.isShown()) {
                focusView.requestFocus();
                KeyboardUtils.showKeyboard(getActivity(), focusView);
            }
        }
    };

    private void scheduleFocus() {
        // bindPaymentInput runs on every ride update; the flag stops each update from posting
        // another delayed focus.
        if (!focusScheduled) {
            focusScheduled = true;
            MainThreadUtils.runOnMainThreadDelayed(focusRunnable, DELAY_MS);
        }
    }

    private void bindViews(View view) {
        NestedScrollView nestedScrollView = view.findViewById(R.id.nsvContent);
        // Taps on the scroll area reach the click listener, which closes the keyboard first; the
        // view id matches no case, so nothing else happens.
        nestedScrollView.setOnClickListener(clickListener);

        toolBar = view.findViewById(R.id.ctb);

        subTitleText = view.findViewById(R.id.tvSubTitle);

        paymentInputParent = view.findViewById(R.id.clPaymentInputParent);
        dispatchFeeText = view.findViewById(R.id.tvDispatchFee);
        dispatchFeeText.setTypeface(FontUtils.getDemiBoldTypeface());
        priceTitleText = view.findViewById(R.id.tvPriceTitle);
        priceInput = view.findViewById(R.id.etPrice);
        priceInput.setTypeface(FontUtils.getDemiBoldTypeface());
        floatingPricingGroup = view.findViewById(R.id.groupFloatingPricing);
        floatingPricingInput = view.findViewById(R.id.etFloatingPricing);
        floatingPricingInput.setTypeface(FontUtils.getDemiBoldTypeface());
        extraPriceInput = view.findViewById(R.id.etExtraPrice);
        extraPriceInput.setTypeface(FontUtils.getDemiBoldTypeface());

        passengerInfoParent = view.findViewById(R.id.clPassengerInfoParent);
        timeText = view.findViewById(R.id.tvTime);
        timeText.setTypeface(FontUtils.getDemiBoldTypeface());
        nicknameText = view.findViewById(R.id.tvNickname);
        nicknameText.setTypeface(FontUtils.getDemiBoldTypeface());
        sendMsgIcon = view.findViewById(R.id.ivSendMsg);
        unreadMsgNotice = view.findViewById(R.id.tvUnReadMsgNotice);
        callIcon = view.findViewById(R.id.ivCall);

        sendPriceButton = view.findViewById(R.id.tvSendPrice);
        offlineReceivedButton = view.findViewById(R.id.tvHasReceivedOffline);
        feedbackButton = view.findViewById(R.id.tvFeedback);
    }

    @Override
    public void onRideUpdated(@NonNull TaxiRideEntity entity) {
        bindTitle(entity);
        bindSubTitle(entity);
        bindPaymentInput(entity);
        bindPassengerInfo(entity);
        bindActions(entity);
    }

    private void bindTitle(@NonNull TaxiRideEntity entity) {
        // A payment_method_limit of 2 switches to the title asking the driver to remind the
        // passenger to pay. Any other value gets the title asking the driver to start collecting.
        if (entity.payment_method_limit == 2) {
            toolBar.setTitle("请提醒乘客支付车费");
        } else {
            toolBar.setTitle("请及时发起收款");
        }
    }

    public void bindSubTitle(@NonNull TaxiRideEntity entity) {
        boolean isNight = isParentNightMode();
        // The parent picks the status bar entry for this ride and mode. Without one, the subtitle
        // is hidden.
        StatusBarEntity statusBarEntity = OutRideFragment.findStatusBarEntity(entity, isNight);
        if (statusBarEntity != null) {
            subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // The entry text is HTML, chosen by mode, and is rendered as styled text. A tap is
            // handled in the click listener, which opens feedback only when the matching URL is
            // "${feedback}".
            Spanned sp = Html.fromHtml(isNight ? statusBarEntity.getText_night() : statusBarEntity.getText());
            subTitleText.setText(sp);
            subTitleText.setOnClickListener(clickListener);
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            subTitleText.setVisibility(View.GONE);
        }
    }

    private void bindPaymentInput(@NonNull TaxiRideEntity entity) {
        // With payment_method_limit 2 the whole input block is hidden and the passenger panel is
        // shown instead, so none of the watcher or focus setup below runs.
        if (entity.payment_method_limit == 2) {
            paymentInputParent.setVisibility(View.GONE);
            return;
        }

        paymentInputParent.setVisibility(View.VISIBLE);

        if (entity.extra_fee > 0) {
            dispatchFeeText.setVisibility(View.VISIBLE);
            // For example, an extra_fee of 5 shows a note that the order includes a dispatch fee
            // of 5 yuan. Zero or less hides the note.
            dispatchFeeText.setText(String.format(Locale.getDefault(), "本单含%d元调度费", entity.extra_fee));
        } else {
            dispatchFeeText.setVisibility(View.GONE);
        }

        // 一口价的车费被固定, 不可输入
        boolean isFloatingPricing = OnAirTaxiRideEntity.isFloatingPricing(entity.getPrice_range());
        // This local shadows the meterPrice field. The field changes only through the watcher when
        // setText below fires it.
        String meterPrice = entity.taxi_meter_price;
        if (entity.isSpecialOfferRide()) {
            priceTitleText.setText(String.format(Locale.getDefault(), "%s丨特惠订单费用", RideUtils.maskNickNameSuffix(entity)));
            priceInput.setEnabled(false);
        } else {
            priceTitleText.setText("车费");
            // 所有的一口价, 都只显示前端可以输入的价格, 不让司机手动输入
            if (isFloatingPricing && !TextUtils.isEmpty(meterPrice)) {
                priceInput.setEnabled(false);
            } else {
                priceInput.setEnabled(true);
            }
        }

        boolean isTextChanged = false;

        // Removing before adding keeps one watcher registered, even though this method runs on
        // every ride update; a double registration would handle each edit twice.
        priceInput.removeTextChangedListener(priceWatcher);
        priceInput.addTextChangedListener(priceWatcher);

        // 车费自动填充, 进行样式处理
        if (!TextUtils.isEmpty(meterPrice)) {
            // setText fires priceWatcher, which validates the text, stores it in meterPrice and
            // refreshes the send button, so no explicit refresh is needed here. A server value
            // such as "30.456" would be trimmed to "30.45" by that path.
            priceInput.setText(meterPrice);
            isTextChanged = false;
        } else {
            // No setText here, so the watcher does not fire. The empty-text style is applied by
            // hand, and isTextChanged forces the display refresh below.
            applyInputStyle(priceInput);
            isTextChanged = true;
        }

        // 一口价优惠费用
        float discountAmount = NumberUtils.parseFloatSafe(entity.getDiscountAmount());
        if (isFloatingPricing && discountAmount > 0) {
            floatingPricingGroup.setVisibility(View.VISIBLE);
            // The discount is shown with a leading minus, for example "-5" for an amount of 5.
            // This input has no watcher, so its text never reaches meterPrice or otherPrice.
            floatingPricingInput.setText(String.format(Locale.getDefault(), "-%s", NumberUtils.toPlainNumber(entity.getDiscountAmount())));
            applyInputStyle(floatingPricingInput);
        } else {
            floatingPricingGroup.setVisibility(View.GONE);
        }

        extraPriceInput.removeTextChangedListener(extraPriceWatcher);
        extraPriceInput.addTextChangedListener(extraPriceWatcher);
        if (!TextUtils.isEmpty(entity.tolls_price)) {
            // Like the fare, setText fires extraPriceWatcher, which stores otherPrice and
            // refreshes the button. So only the empty branch sets isTextChanged.
            extraPriceInput.setText(entity.tolls_price);
        } else {
            applyInputStyle(extraPriceInput);
            isTextChanged = true;
        }

        if (isTextChanged) {
            updatePriceDisplay();
        }

        scheduleFocus();
    }

    private void bindPassengerInfo(@NonNull TaxiRideEntity entity) {
        // This panel is the complement of the payment input block: it is shown only when
        // payment_method_limit is 2.
        if (entity.payment_method_limit != 2) {
            passengerInfoParent.setVisibility(View.GONE);
            return;
        }

        passengerInfoParent.setVisibility(View.VISIBLE);
        timeText.setText(DateTimeUtils.formatSmartTimeSameYear(entity.plan_start_time));
        if (entity.getPassenger_info() != null) {
            nicknameText.setText(entity.getPassenger_info().getNickName());
        }

        // The enabled state follows whether the ride is closed, and the selected state records
        // whether messaging or calling is available. The click listener reads isSelected to decide
        // between acting and showing a toast.
        sendMsgIcon.setEnabled(!entity.isClosed());
        sendMsgIcon.setSelected(TaxiRideUtils.isImAvailable(entity));
        sendMsgIcon.setOnClickListener(clickListener);
        callIcon.setEnabled(!entity.isClosed());
        callIcon.setSelected(TaxiRideUtils.isOngoing(entity));
        callIcon.setOnClickListener(clickListener);
    }

    private void bindActions(@NonNull TaxiRideEntity entity) {
        // The send-price button appears for limits 0 and 1. The offline-received button appears
        // for 0 and 2, but never for a fixed-price ride. For example, limit 0 on a metered ride
        // shows both buttons, and limit 1 on a fixed-price ride shows only send-price.
        if (entity.payment_method_limit == 0
                || entity.payment_method_limit == 1) {
            sendPriceButton.setVisibility(View.VISIBLE);
            sendPriceButton.setOnClickListener(clickListener);
        } else {
            sendPriceButton.setVisibility(View.GONE);
            sendPriceButton.setOnClickListener(null);
        }
        if (OnAirTaxiRideEntity.isFloatingPricing(entity.getPrice_range())) {
            // 一口价, 不支持线下收款
            offlineReceivedButton.setVisibility(View.GONE);
            offlineReceivedButton.setOnClickListener(null);
        } else if (entity.payment_method_limit == 0
                || entity.payment_method_limit == 2) {
            offlineReceivedButton.setVisibility(View.VISIBLE);
            offlineReceivedButton.setOnClickListener(clickListener);
        } else {
            offlineReceivedButton.setVisibility(View.GONE);
            offlineReceivedButton.setOnClickListener(null);
        }

        // Builds one line in three parts, with the middle "report now" part coloured and bold. The
        // whole text is the tap target.
        SpanUtils feedbackSpanUtils = new SpanUtils()
                .append("如遇问题，可点击")
                .append("立即反馈")
                .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_1C1F21_eff1f3, null))
                .setBold()
                .append("给我们。");
        feedbackButton.setText(feedbackSpanUtils.create());
        feedbackButton.setOnClickListener(clickListener);
    }

    /**
     * Drops the character before the caret, taken as the rejected one, or the last one when the
     * caret is not inside the text, and moves the cursor to the end. The delete re-runs the
     * field's watcher, which checks the shorter text again.
     */
    public static void dropRejectedChar(EditText input) {
        Editable editable = input.getText();
        int end = input.getSelectionEnd();
        // A selection end of 0 leaves nothing before the caret, and -1 means no selection, so both
        // fall back to the last character. The text must not be empty, otherwise delete(-1, 0)
        // would be called; the validator never sends empty text here.
        if (end <= 0 || end > editable.length()) {
            end = editable.length();
        }
        editable.delete(end - 1, end);
        // The nested watcher calls have finished trimming by this point, so the caret goes to the
        // end of the final text.
        input.setSelection(input.getText().length());
    }

    public static void applyInputStyle(EditText input) {
        // Empty fields use the default typeface at 24sp. Filled fields are bold at 30sp with the
        // caret at the end, so the hint and entered amounts look different.
        if (TextUtils.isEmpty(input.getText())) {
            input.getPaint().setFakeBoldText(false);
            input.setTypeface(Typeface.DEFAULT);
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            input.getPaint().setFakeBoldText(true);
            input.setTypeface(FontUtils.getDemiBoldTypeface());
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            input.setSelection(input.getText().length());
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            // Every tap first closes the keyboard, even when there is no ride and the handler
            // returns next.
            KeyboardUtils.hideKeyboard(getActivity(), priceInput);
            KeyboardUtils.hideKeyboard(getActivity(), floatingPricingInput);
            KeyboardUtils.hideKeyboard(getActivity(), extraPriceInput);

            TaxiRideEntity entity = getTaxiRideEntity();
            if (entity == null) {
                return;
            }
            
            switch (v.getId()) {
                case R.id.tvSubTitle: {
                    boolean isNight = isParentNightMode();
                    StatusBarEntity statusBarEntity = OutRideFragment.findStatusBarEntity(entity, isNight);
                    if (statusBarEntity != null &&
                            TextUtils.equals("${feedback}", isNight ? statusBarEntity.getUrl_night() : statusBarEntity.getUrl())) {
                        OutRideFragment parent = getParentOutRideFragment();
                        if (parent != null)
                            parent.openFeedback();
                    }
                    break;
                }

                case R.id.ivSendMsg: {
                    // The selected state comes from the messaging availability check in
                    // bindPassengerInfo. Opening the chat also hides the unread badge.
                    if (sendMsgIcon.isSelected()) {
                        unreadMsgNotice.setVisibility(View.GONE);
                        ChatActivity.start(getActivity(), entity.passenger_info, TaxiRideUtils.getImStatus(entity));
                    } else {
                        // When third-party messaging is disabled (disable_third_im of 1), the
                        // server message is shown, and an empty one shows no toast. Otherwise a
                        // fixed message says that messages cannot be sent after the ride ends.
                        String hint = entity.disable_third_im == 1 ? entity.im_disable_message : "行程结束后不能再发送消息了";
                        if (!TextUtils.isEmpty(hint)) {
                            ToastUtils.showShortToast(hint);
                        }
                    }
                    break;
                }

                case R.id.ivCall: {
                    if (callIcon.isSelected()) {
                        OutRideFragment parent = getParentOutRideFragment();
                        if (parent != null)
                            parent.callPassenger();
                    } else {
                        ToastUtils.showShortToast("行程结束后不能打电话了");
                    }
                    break;
                }

                case R.id.tvSendPrice: {
                    // The event logs the same meterPrice and otherPrice values that are handed to
                    // the parent next, with source fixed at 1.
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("order_id", entity.taxi_ride_id);
                    hashMap.put("meter_price", meterPrice);
                    hashMap.put("other_price", otherPrice);
                    hashMap.put("source", 1);
                    OutRideFragment.logEvent("sjd_click_send_price", hashMap);
                    OutRideFragment parent = getParentOutRideFragment();
                    if (parent != null)
                        parent.sendPrice(meterPrice, otherPrice);
                    break;
                }

                case R.id.tvHasReceivedOffline: {
                    OutRideFragment.logOrderEvent("sjd_click_paid_offline", entity.taxi_ride_id);
                    OutRideFragment parent = getParentOutRideFragment();
                    if (parent != null)
                        parent.confirmReceivedOffline(); // 点击线下收款
                    break;
                }

                case R.id.tvFeedback: {
                    OutRideFragment.logOrderEvent("sjd_click_feedback", entity.taxi_ride_id);
                    OutRideFragment parent = getParentOutRideFragment();
                    if (parent != null)
                        parent.openFeedback(); // 点击立即反馈
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    @SuppressLint("SetTextI18n")
    public void onStatusChanged(int statusBarUnreadCount) {
        // The callback can arrive before bindViews has run, when these fields are still null.
        if (sendMsgIcon == null || unreadMsgNotice == null) {
            return;
        }
        // The badge shows only while messaging is available. Counts above 99 show "99+", so 150
        // displays "99+" and 7 displays "7". Zero or a negative count clears and hides it.
        if (statusBarUnreadCount > 0 && sendMsgIcon.isSelected()) {
            unreadMsgNotice.setVisibility(View.VISIBLE);
            if (statusBarUnreadCount > 99) {
                unreadMsgNotice.setText("99+");
            } else {
                unreadMsgNotice.setText(String.valueOf(statusBarUnreadCount));
            }
        } else {
            unreadMsgNotice.setText(null);
            unreadMsgNotice.setVisibility(View.GONE);
        }
    }

    private void onPriceTextChanged(EditText input) {
        Editable editable = input.getText();
        // Empty text is accepted too. It stores DEFAULT_PRICE, so clearing the fare leaves
        // meterPrice "0.0" and disables the send button.
        if (PRICE_PATTERN.matcher(editable).matches() || editable.length() <= 0) {
            applyInputStyle(input);

            String price = !TextUtils.isEmpty(editable.toString()) ? editable.toString() : DEFAULT_PRICE;
            // Identity comparison picks the field to update. Only the two inputs with watchers
            // ever reach this method.
            if (input == priceInput) {
                meterPrice = price;
            } else if (input == extraPriceInput) {
                otherPrice = price;
            }
            updatePriceDisplay();
        } else {
            // A rejected edit drops the character before the caret, or the last one when the
            // caret is not inside the text. The delete re-enters this method through the watcher,
            // so trimming repeats until the text matches or is empty. For example, "12.345" typed
            // at the end becomes "12.34", and ".5" becomes "." and then "".
            dropRejectedChar(input);
        }
    }

    private void updatePriceDisplay() {
        TaxiRideEntity entity = getTaxiRideEntity();
        // With no ride the button keeps its previous text and state.
        if (entity == null) {
            return;
        }
        // The button is enabled and bold only when the fare parses to a positive number. Its text
        // then carries the amount that computeBalance derives from the fare, the discount, the
        // extra fee and the ride's extra_fee.
        boolean isMeterPriceNotZero = NumberUtils.parseFloatSafe(meterPrice) > 0;
        if (isMeterPriceNotZero) {
            String amount = NumberUtils.computeBalance(meterPrice, entity.getDiscountAmount(), otherPrice, String.valueOf(entity.extra_fee));
            sendPriceButton.setText(activity.getResources().getString(R.string.send_price, amount));
        } else {
            // Without a positive fare, the button shows a plain prompt to start online collection
            // instead of an amount.
            sendPriceButton.setText("发起线上收款");
        }
        sendPriceButton.setEnabled(isMeterPriceNotZero);
        sendPriceButton.getPaint().setFakeBoldText(isMeterPriceNotZero);
    }

    public final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Validation runs after each edit, including edits made by setText and by
            // dropRejectedChar. Each delete re-enters here until the text is accepted.
            onPriceTextChanged(priceInput);
        }
    };

    public final TextWatcher extraPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Same path as the fare watcher, but accepted text goes to otherPrice.
            onPriceTextChanged(extraPriceInput);
        }
    };
}
