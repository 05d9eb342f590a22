/*
 * Lets the driver review and edit the fare and toll amounts of a taxi ride, then start an online
 * payment request for the passenger. The ride arrives as a parcelable intent extra and fills the
 * inputs in showRideDetails. Each edit goes through a TextWatcher into formatPriceInput, which
 * validates the text, stores it in meterPrice or extraPrice and refreshes the confirm button's
 * label and enabled state. The confirm action calls sendPrice, which asks OutRideViewModel to
 * start payment. The result comes back through the payInit observer to the static
 * handleSendResult, which announces the amount by voice and closes the screen with RESULT_OK. A
 * call-passenger path goes the same way: it requests a virtual number, then dials it or shows a
 * masking dialog.
 */
package com.belralor.taxidriver.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.order.fragment.OutRideFragment;
import com.belralor.taxidriver.order.fragment.RideWaitingSendOrderStatusFragment;
import com.belralor.taxidriver.order.viewmodel.OutRideViewModel;
import com.belralor.taxidriver.voice.TaxiVoiceManager;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.common2.UserSession;
import app.support.MainThreadUtils;
import app.util3.PhoneUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.dispatch.DispatchManager;
import app.driver.util.NumberUtils;
import app.keyboard.SoftKeyboardListener;
import app.order.dialog.CallVirtualNumDialog;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.map.ride2.RideView;
import app.ad.util.FontUtils;
import com.belralor.business.widget.dialog.DialogItemHolder;
import app.util2.KeyboardUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Screen where the driver edits the fare and other fees before asking the passenger to pay online.
 * As a RideView, it accepts sendPrice and callPassenger calls.
 */
public final class ModifyPaymentActivity extends BaseActivity implements RideView {

    /**
     * Request code that launch uses with startActivityForResultWithAnim; the caller receives
     * RESULT_OK for it once a payment request succeeds.
     */
    public static final int REQUEST_CODE_MODIFY_PAYMENT = 110;
    public static final String EXTRA_TAXI_RIDE_ENTITY = "taxi_ride_entity";
    /**
     * Delay before the first input gets focus and the soft keyboard, giving the layout time to
     * show the fields first.
     */
    public static final long FOCUS_DELAY_MS = 500L;

    public OutRideViewModel viewModel;
    public GlobalBottomNavigationBar bottomNavigationBar;
    /**
     * 副标题, 提醒司机费用修改
     */
    public TextView subTitleView;
    public TextView dispatchFeeView;
    public TextView priceTitleView;
    public EditText priceEdit;

    /**
     * 浮动减免
     */
    public Group floatingPricingGroup;
    public EditText floatingPricingEdit;
    public EditText extraPriceEdit;
    public TaxiRideEntity taxiRideEntity;
    /**
     * Updated by the soft-keyboard listener; the back button reads it to decide between hiding the
     * keyboard and closing the screen.
     */
    public boolean keyboardShown;
    /**
     * 当前输入的车费
     */
    public String meterPrice = "0.0";
    /**
     * Toll or other price as last accepted by formatPriceInput; empty input is stored as "0.0",
     * never as an empty string.
     */
    public String extraPrice = "0.0";
    /**
     * Set once by scheduleFocus so the delayed focus runnable is posted at most once per activity
     * instance.
     */
    public boolean focusScheduled;

    /**
     * 修改费用
     *
     * @param fragment       发起修改的页面
     * @param taxiRideEntity 行程
     */
    public static void launch(BaseActivity fragment, TaxiRideEntity taxiRideEntity) {
        // The ride entity travels as a parcelable extra and is read back in readRideFromIntent.
        Intent intent = new Intent(fragment, ModifyPaymentActivity.class);
        intent.putExtra(EXTRA_TAXI_RIDE_ENTITY, taxiRideEntity);
        fragment.startActivityForResultWithAnim(intent, REQUEST_CODE_MODIFY_PAYMENT);
    }

    @Override
    public int getThemeBackgroundColor() {
        return getSkinBackgroundColor();
    }

    @Override
    public int getSkinBackgroundColor() {
        return ContextCompat.getColor(this, R.color.skin_FFFFFF_1C1F21);
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    private void readRideFromIntent() {
        Intent intent = getIntent();
        // With no intent the ride stays null; showRideDetails then dereferences it, so launching
        // needs the extra.
        if (null != intent) {
            taxiRideEntity = intent.getParcelableExtra(EXTRA_TAXI_RIDE_ENTITY);
        }
    }

    private void findViews() {
        NestedScrollView nestedScrollView = findViewById(R.id.nsvContent);
        // Tapping blank space in the scroll area hides the keyboard for all three inputs, since
        // any of them may hold focus.
        nestedScrollView.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this, priceEdit);
            KeyboardUtils.hideKeyboard(this, floatingPricingEdit);
            KeyboardUtils.hideKeyboard(this, extraPriceEdit);
        });

        bottomNavigationBar = findViewById(R.id.globalBottomNavigationBar);
        subTitleView = findViewById(R.id.tvSubTitle);
        dispatchFeeView = findViewById(R.id.tvDispatchFee);
        priceTitleView = findViewById(R.id.tvPriceTitle);
        priceEdit = findViewById(R.id.etPrice);
        priceEdit.setTypeface(FontUtils.getDemiBoldTypeface());
        floatingPricingGroup = findViewById(R.id.groupFloatingPricing);
        floatingPricingEdit = findViewById(R.id.etFloatingPricing);
        floatingPricingEdit.setTypeface(FontUtils.getDemiBoldTypeface());
        extraPriceEdit = findViewById(R.id.etExtraPrice);
        extraPriceEdit.setTypeface(FontUtils.getDemiBoldTypeface());
    }

    private void initViewModel() {
        // Both observers are registered before any request is made, so the results of
        // callPassenger and sendPrice always reach dialPassengerPhone and handleSendResult.
        viewModel = ViewModelProviders.of(this).get(OutRideViewModel.class);
        viewModel.virtualNum.observe(this, this::dialPassengerPhone);
        viewModel.payInit.observe(this, payState -> handleSendResult(this, payState));
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ride is read and the view model built before setContentView; views are looked up
        // only after the layout is set, and initContent needs both the views and the ride.
        readRideFromIntent();
        initViewModel();
        setContentView(R.layout.activity_modify_payment);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.android_status), !isDarkMode(), 0);
        findViews();
        initContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the passenger balance is reloaded each time the screen comes
        // back to the front.
        DispatchManager.getInstance().markOrderPending();
        viewModel.loadPassengerBalance(taxiRideEntity);
    }

    private void initContent() {
        setupNavigationAndKeyboard();
        updateTipText();
        showRideDetails(taxiRideEntity);
    }

    private void setupNavigationAndKeyboard() {
        bottomNavigationBar.setStyle(2, 2);
        bottomNavigationBar.setOnCustomClickListener(navigationListener);

        SoftKeyboardListener softKeyboardListener = new SoftKeyboardListener(this);
        // While the keyboard is up, the bottom navigation bar gets a bottom margin equal to the
        // keyboard height, so the confirm button stays above it; the margin goes back to 0 when
        // the keyboard hides.
        softKeyboardListener.setListener(new SoftKeyboardListener.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean shown, int height) {
                keyboardShown = shown;
                ViewGroup.LayoutParams layoutParams = bottomNavigationBar.getLayoutParams();
                if (shown) {
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, height);
                        bottomNavigationBar.setLayoutParams(layoutParams);
                        bottomNavigationBar.requestLayout();
                    }
                } else {
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                        bottomNavigationBar.setLayoutParams(layoutParams);
                        bottomNavigationBar.requestLayout();
                    }
                }
            }
        });
    }

    private void updateTipText() {
        // Builds the subtitle from three pieces; only the middle phrase, reminding the driver that
        // the passenger must pay before getting out, is bold and tinted.
        SpanUtils spanUtils = new SpanUtils()
                .append("请谨慎修改。记得提醒乘客")
                .append("下车前完成支付").setBold().setForegroundColor(
                        ResourcesCompat.getColor(getResources(),
                                R.color.color_23BCA0, null)).append("。");
        subTitleView.setText(spanUtils.create());
    }

    private void scheduleFocus() {
        if (focusScheduled) {
            return;
        }
        focusScheduled = true;
        // Posted to the main thread rather than run at once so the inputs are laid out and visible
        // when focusRunnable checks isShown.
        MainThreadUtils.runOnMainThreadDelayed(focusRunnable, FOCUS_DELAY_MS);
    }

    public final Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            // Focus goes to the fare input when it is visible, otherwise to the toll input; if
            // neither is visible, nothing gets focus.
            if (priceEdit != null && priceEdit.isShown()) {
                priceEdit.requestFocus();
                KeyboardUtils.showKeyboard(ModifyPaymentActivity.this, priceEdit);
            } else if (extraPriceEdit != null && extraPriceEdit.isShown()) {
                extraPriceEdit.requestFocus();
                KeyboardUtils.showKeyboard(ModifyPaymentActivity.this, extraPriceEdit);
            }
        }
    };

    private void showRideDetails(@NonNull TaxiRideEntity rideEntity) {
        // 未通过设置文本触发输入监听时, 需要手动刷新确认按钮
        boolean needUpdateMeterPrice = false;

        if (rideEntity.extra_fee > 0) {
            dispatchFeeView.setVisibility(View.VISIBLE);
            // The dispatch fee is an integer count of yuan shown only when positive; for example,
            // extra_fee 5 shows the line with 5, and extra_fee 0 hides it.
            dispatchFeeView.setText(String.format(Locale.getDefault(), "本单含%d元调度费", rideEntity.extra_fee));
        } else {
            dispatchFeeView.setVisibility(View.GONE);
        }

        boolean isFloatingPricing = OnAirTaxiRideEntity.isFloatingPricing(rideEntity.getPrice_range());
        // Special-offer rides and floating-price rides lock the fare input; only other rides let
        // the driver edit the fare.
        if (TaxiRideUtils.isSpecialOfferRide(rideEntity)) {
            priceTitleView.setText("特惠订单费用");
            priceEdit.setEnabled(false);
        } else {
            priceTitleView.setText("车费");
            if (isFloatingPricing) {
                priceEdit.setEnabled(false);
            } else {
                priceEdit.setEnabled(true);
            }
        }

        // Removing before adding keeps exactly one watcher attached even if this method runs more
        // than once; it is attached before setText so the prefilled value goes through
        // formatPriceInput.
        priceEdit.removeTextChangedListener(priceWatcher);
        priceEdit.addTextChangedListener(priceWatcher);
        String meterPriceOld = rideEntity.single_price;

        // A non-empty single_price is set as text, which fires priceWatcher and so updates
        // meterPrice and the button; an empty one fires nothing and needs the manual refresh
        // below.
        if (!TextUtils.isEmpty(meterPriceOld)) {
            priceEdit.setText(NumberUtils.toPlainNumber(meterPriceOld));
        } else {
            needUpdateMeterPrice = true;
            RideWaitingSendOrderStatusFragment.applyInputStyle(priceEdit);
        }
        float discountAmount = NumberUtils.parseFloatSafe(rideEntity.getDiscountAmount());
        // The discount row is read-only display: floatingPricingEdit has no watcher, and its shown
        // value is not stored in meterPrice or extraPrice.
        if (isFloatingPricing && discountAmount > 0) {
            // 只有在浮动计价, 且减免费用大于0的情况下才显示
            floatingPricingGroup.setVisibility(View.VISIBLE);
            floatingPricingEdit.setText(String.format(Locale.getDefault(), "-%s",
                    NumberUtils.toPlainNumber(rideEntity.getDiscountAmount())));
            RideWaitingSendOrderStatusFragment.applyInputStyle(floatingPricingEdit);
        } else {
            floatingPricingGroup.setVisibility(View.GONE);
        }

        extraPriceEdit.removeTextChangedListener(extraPriceWatcher);
        extraPriceEdit.addTextChangedListener(extraPriceWatcher);
        if (!TextUtils.isEmpty(rideEntity.tolls_price)) {
            extraPriceEdit.setText(NumberUtils.toPlainNumber(rideEntity.tolls_price));
        } else {
            needUpdateMeterPrice = true;
            RideWaitingSendOrderStatusFragment.applyInputStyle(extraPriceEdit);
        }

        if (needUpdateMeterPrice) {
            updateConfirmButton();
        }

        // Runs last, after every input has its final enabled state and visibility.
        scheduleFocus();
    }

    private void updateConfirmButton() {
        TextView tvConfirm = bottomNavigationBar.getTvAction();
        if (null == tvConfirm) {
            return;
        }

        // Reads the ride through getRide, the same accessor the RideView interface exposes.
        TaxiRideEntity taxiRideEntity = getRide();
        if (null == taxiRideEntity) {
            return;
        }

        // The button is enabled only for a fare above zero; with the default "0.0" it stays
        // disabled and shows the plain confirm text instead of an amount.
        boolean meterPriceValid = NumberUtils.parseFloatSafe(meterPrice) > 0;
        if (meterPriceValid) {
            // The shown amount comes from computeBalance using the typed fare, the ride's
            // discount, the typed extra price and the integer dispatch fee turned into a string.
            String amount = NumberUtils.computeBalance(meterPrice,
                    taxiRideEntity.getDiscountAmount(), extraPrice, String.valueOf(taxiRideEntity.extra_fee));
            tvConfirm.setText(getResources().getString(R.string.modify_price, amount));
        } else {
            tvConfirm.setText("确认发起收款");
        }
        tvConfirm.setEnabled(meterPriceValid);
        tvConfirm.getPaint().setFakeBoldText(meterPriceValid);
    }

    private void formatPriceInput(EditText editText) {
        Editable editable = editText.getText();
        // Text that breaks PRICE_PATTERN loses the character before the caret, or its last one when
        // the caret is not inside the text. That delete fires the watcher again, which rechecks
        // the shorter text.
        if (!RideWaitingSendOrderStatusFragment.PRICE_PATTERN.matcher(editable).matches() && editable.length() > 0) {
            RideWaitingSendOrderStatusFragment.dropRejectedChar(editText);
        } else {
            RideWaitingSendOrderStatusFragment.applyInputStyle(editText);

            // For example, clearing the fare stores "0.0", which parses to 0 and disables the
            // confirm button.
            String price = TextUtils.isEmpty(editable.toString()) ? "0.0" : editable.toString();
            // Only the fare and toll inputs are tracked; the floating-pricing input never reaches
            // this method because it has no watcher.
            if (editText == priceEdit) {
                meterPrice = price;
            } else if (editText == extraPriceEdit) {
                extraPrice = price;
            }

            updateConfirmButton();
        }
    }

    private void dialPassengerPhone(@Nullable TaxiVirtualNumResp taxiVirtualNumResp) {
        // The loading dialog shown by callPassenger is dismissed first, on both the failure and
        // the success path.
        dismissLoadingDialog();
        if (null == taxiVirtualNumResp || TextUtils.isEmpty(taxiVirtualNumResp.phone_num)) {
            ToastUtils.showShortToast("暂时无法获取号码，请稍后重试");
            return;
        }

        // isShowPhone of 1 routes through the masking dialog; any other value dials the virtual
        // number straight away.
        if (taxiVirtualNumResp.isShowPhone == 1) {
            showPhoneMaskDialog(this, taxiVirtualNumResp.phone_num);
        } else {
            PhoneUtils.dialNumber(this, taxiVirtualNumResp.phone_num);
        }
    }

    public final GlobalBottomNavigationBar.EmptyCustomClickListener navigationListener = new GlobalBottomNavigationBar.EmptyCustomClickListener() {
        @Override
        public void onBackClick() {
            super.onBackClick();
            // With the keyboard up, the first back press only hides it; a second press, once
            // keyboardShown is false, finishes the activity.
            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(ModifyPaymentActivity.this, priceEdit);
                KeyboardUtils.hideKeyboard(ModifyPaymentActivity.this, floatingPricingEdit);
                KeyboardUtils.hideKeyboard(ModifyPaymentActivity.this, extraPriceEdit);
            } else {
                finish();
            }
        }

        @Override
        public void onActionClick() {
            super.onActionClick();
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity.this, priceEdit);
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity.this, extraPriceEdit);
            // Sends the values last stored by formatPriceInput, not the raw contents of the
            // inputs.
            sendPrice(meterPrice, extraPrice);
        }
    };

    public final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            formatPriceInput(priceEdit);
        }
    };

    public final TextWatcher extraPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            formatPriceInput(extraPriceEdit);
        }
    };

    @Override
    public void openFeedback() {
    }

    @Override
    public void confirmReceivedOffline() {
    }

    @Override
    public void submitReviewScore(int rank) {
    }

    @Override
    public void remindPay() {
    }

    @Nullable
    @Override
    public TaxiRideEntity getRide() {
        return taxiRideEntity;
    }

    /**
     * meterPrice is the fare and otherPrice the other price, both as typed text. Nothing happens, not even the
     * loading dialog, without a view model or ride, or when the fare is zero or below.
     */
    @Override
    public void sendPrice(String meterPrice, String otherPrice) {
        // Returns before showing the loading dialog, so a rejected call leaves no dialog open; the
        // fare check mirrors updateConfirmButton's rule that only a fare above zero counts.
        if (null == viewModel || null == taxiRideEntity) {
            return;
        }
        if (NumberUtils.parseFloatSafe(meterPrice) <= 0) {
            return;
        }

        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", taxiRideEntity.taxi_ride_id);
        params.put("meter_price", meterPrice);
        params.put("other_price", otherPrice);
        // The tracking event uses source 2 for this screen, plus the order id and both prices as
        // typed.
        params.put("source", 2);
        OutRideFragment.logEvent("sjd_click_send_price", params);
        // The result is delivered through viewModel.payInit and then handleSendResult, which
        // dismisses the loading dialog shown above.
        viewModel.initPay(taxiRideEntity.taxi_ride_id, taxiRideEntity.isSpecialOfferRide(), meterPrice,
                taxiRideEntity.getDiscountAmount(), otherPrice, taxiRideEntity.extra_fee);
    }

    @Override
    public void callPassenger() {
        if (null == taxiRideEntity) {
            return;
        }

        showLoadingDialog();
        // The answer arrives through the virtualNum observer in dialPassengerPhone.
        viewModel.requestVirtualNumber(this, taxiRideEntity.taxi_ride_id);
    }

    private void showPhoneMaskDialog(Activity context, String phone) {
        String driverPhone = UserSession.getInstance().getPhone();
        if (TextUtils.isEmpty(driverPhone)) {
            driverPhone = "注册手机号";
        } else {
            // Only 11-character numbers are masked, keeping the first three and last four
            // characters; for example, 12345678901 becomes 123****8901. Other lengths are shown
            // unmasked, and an empty number is replaced by a label meaning the registered phone.
            if (driverPhone.length() == 11) {
                try {
                    driverPhone = driverPhone.substring(0, 3) + "****" + driverPhone.substring(7, 11);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        new CallVirtualNumDialog(this).setData(phone, driverPhone, this).show();
    }

    /**
     * 处理发起收款的结果
     */
    public static void handleSendResult(@NonNull BaseActivity context,
                                        @NonNull OutRideViewModel.PayState payState) {
        // Static so other screens can share it. Only ModifyPaymentActivity closes itself here, and
        // only OrderInfoActivity gets refreshRideDetail. A null response only dismisses the
        // loading dialog.
        context.dismissLoadingDialog();

        BaseHttpResp response = payState.response;
        if (null == response) {
            return;
        }

        // On failure the server's title and message appear in a single-button dialog; an empty
        // title is passed as null. The screen stays open so the driver can retry.
        if (payState.failed) {
            String title = TextUtils.isEmpty(response.title) ? null : payState.response.title;
            String message = payState.response.message;
            context.getProgressDialog().buildDialog(title, message, null, "我知道了").show();
            return;
        }

        // 语音播报当前收款金额
        StringBuilder sb = new StringBuilder();
        // The voice prompt is the payload amount with a prefix and the yuan suffix; for example,
        // payload "35" announces that an online payment of 35 yuan was started.
        sb.append("您已发起线上收款：");
        sb.append(payState.payload);
        sb.append("元");
        DispatchManager.getInstance().speak(new VoiceEntityWrapper(sb.toString(), TaxiVoiceManager.VOICE_LEVEL_NOTICE));

        CommonConfigEntity commonConfigEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (null != commonConfigEntity) {
            // 乘客支付金额超一定金额提醒司机督促乘客付款
            float dt = NumberUtils.parseFloatSafe(payState.payload) -
                    commonConfigEntity.large_amount_payment_yuan;
            if (dt >= 0) {
                DialogItemHolder dialog = context.getProgressDialog()
                        .buildDialog("温馨提示", "本单车费金额较高，建议您督促乘客完成付款后再下车",
                                null, "我知道了");
                // On this screen the result and close wait for the driver to acknowledge the
                // dialog; on other screens the dialog just shows.
                if (context instanceof ModifyPaymentActivity) {
                    dialog.setOnPositiveClick(() -> {
                        context.setResult(RESULT_OK);
                        context.finishWithAnimation();
                    });
                }
                dialog.show();

            } else {
                // Below the threshold, or with no common config, this screen closes at once with
                // RESULT_OK; other screens stay open.
                if (context instanceof ModifyPaymentActivity) {
                    context.setResult(RESULT_OK);
                    context.finishWithAnimation();
                }
            }
        } else {
            if (context instanceof ModifyPaymentActivity) {
                context.setResult(RESULT_OK);
                context.finishWithAnimation();
            }
        }

        if (context instanceof OrderInfoActivity) {
            ((OrderInfoActivity) context).refreshRideDetail();
        }
    }
}
