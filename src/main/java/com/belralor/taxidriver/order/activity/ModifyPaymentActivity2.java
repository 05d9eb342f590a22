/*
 * Lets the driver edit a ride's meter fare and extra charge, then send them as an online payment
 * request. onCreate reads the ride from the launching intent, binds the views and fills both
 * fields from the ride's single_price and tolls_price. Each field's TextWatcher checks the text
 * against a shared pattern, parses it into meterPrice or otherPrice, and relabels the submit
 * button with the total, which also includes the ride's extra_fee. The right bottom button sends
 * the parsed values through OutRideViewModel. The send-result observer speaks the amount, can show
 * a high-amount warning, and then finishes with RESULT_OK. A separate virtual-number request
 * either dials the number or shows a call dialog with the driver's masked phone.
 */
package com.belralor.taxidriver.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.order.fragment.OutRideFragment2;
import com.belralor.taxidriver.order.fragment.RideWaitingSendOrderStatusFragment;
import com.belralor.taxidriver.order.viewmodel.OutRideViewModel;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import lib.common.ui.util.KeyboardUtils;
import lib.common.core.os.handler.HandlerUtils;
import lib.common.core.user.UserManager;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.ToastUtils;
import lib.common.core.util.NumberUtils;
import lib.common.core.util.PhoneUtils;
import lib.common.app.font.FontUtils;
import lib.common.app.voice.VoiceManager;
import lib.common.app.voice.format.PriceUtils;
import lib.common.app.keyboard.KeyboardHeightProvider;
import lib.common.app.order.view.OutRideView;
import lib.common.app.order.dialog.PhoneCallDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改车费并发起线上收款的页面
 */
public final class ModifyPaymentActivity2 extends BaseActivity implements OutRideView {
    /**
     * launch passes this code to startForResult, and handleSendResult sets RESULT_OK only after a
     * send that did not fail.
     */
    public static final int REQUEST_CODE_MODIFY = 0x6E;
    public static final String EXTRA_TAXI_RIDE_ENTITY = "taxi_ride_entity";
    /**
     * Delay before focusRunnable runs, giving 500 ms after fillRide before the fare field takes
     * focus and the keyboard opens.
     */
    public static final long REFRESH_DELAY_MS = 500L;
    public OutRideViewModel viewModel;
    public TaxiRideEntity taxiRide;
    public GlobalBottomNavigationBar bottomBar;
    public TextView subTitle;
    public EditText priceEdit;
    public EditText extraPriceEdit;
    /**
     * Set only by applyPriceFormat when priceEdit holds valid or empty text, so it keeps the last
     * accepted value and starts at 0 until input arrives.
     */
    public float meterPrice = 0f; //里程费
    public float otherPrice = 0f; //其他费用
    /**
     * Set once by scheduleFocus and never cleared in this class, so focusRunnable is posted at
     * most once per activity instance.
     */
    public boolean focusScheduled;

    /**
     * The isShown check skips focus and keyboard if the field is no longer visible when the
     * delayed post fires.
     */
    public final Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            if (priceEdit != null && priceEdit.isShown()) {
                priceEdit.requestFocus();
                KeyboardUtils.showKeyboard(ModifyPaymentActivity2.this, priceEdit);
            }
        }
    };

    public final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // 24 sp is the text size this field uses while empty; filled text switches to 30 sp.
            applyPriceFormat(priceEdit, 24);
        }
    };

    public final TextWatcher extraPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The extra-charge field uses a smaller empty-state size of 20 sp.
            applyPriceFormat(extraPriceEdit, 20);
        }
    };

    /**
     * Both buttons first hide the keyboard for both fields. Left closes without setting a result.
     * Right submits the already parsed fields rather than re-reading the text.
     */
    public final GlobalBottomNavigationBar.BottomBarListener barListener = new GlobalBottomNavigationBar.BottomBarListener() {
        @Override
        public void onLeftClick() {
            super.onLeftClick();
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity2.this, priceEdit);
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity2.this, extraPriceEdit);
            finish();
        }

        @Override
        public void onRightClick() {
            super.onRightClick();
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity2.this, priceEdit);
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity2.this, extraPriceEdit);
            submitPrice(meterPrice, otherPrice);
        }
    };

    /**
     * taxiRide stays null when there is no intent or the extra is absent; refreshData and
     * submitPrice then return early.
     */
    private void readRideFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            taxiRide = intent.getParcelableExtra(EXTRA_TAXI_RIDE_ENTITY);
        }
    }

    private void bindViews() {
        NestedScrollView scrollView = findViewById(R.id.nsvContent);
        // Tapping the scroll area dismisses the keyboard from either price field.
        scrollView.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity2.this, priceEdit);
            KeyboardUtils.hideKeyboard(ModifyPaymentActivity2.this, extraPriceEdit);
        });
        bottomBar = findViewById(R.id.globalBottomNavigationBar);
        subTitle = findViewById(R.id.tvSubTitle);
        priceEdit = findViewById(R.id.etPrice);
        // applyPriceFormat swaps this number typeface for Typeface.DEFAULT while the field is
        // empty and restores it once text is present.
        priceEdit.setTypeface(FontUtils.getNumberTypeface());
        extraPriceEdit = findViewById(R.id.etExtraPrice);
        extraPriceEdit.setTypeface(FontUtils.getNumberTypeface());
    }

    private void initViewModel() {
        // virtualNumberData feeds handleVirtualNumber, and sendPriceResult feeds handleSendResult;
        // both observers are bound to this activity's lifecycle.
        viewModel = ViewModelProviders.of(this).get(OutRideViewModel.class);
        viewModel.virtualNumberData.observe(this, this::handleVirtualNumber);
        viewModel.sendPriceResult.observe(this, this::handleSendResult);
    }

    private void scheduleFocus() {
        if (focusScheduled) {
            return;
        }
        focusScheduled = true;
        HandlerUtils.postDelayed(focusRunnable, REFRESH_DELAY_MS);
    }

    private void setupBottomBar() {
        bottomBar.setStyle(2, 2);
        bottomBar.setOnCustomClickListener(barListener);
        // 底部菜单随键盘显示在键盘上方
        KeyboardHeightProvider keyboardHeightProvider = new KeyboardHeightProvider(this);
        keyboardHeightProvider.setKeyboardListener(new KeyboardHeightProvider.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                // While the keyboard shows, the bar's bottom margin equals the keyboard height so
                // it sits above the keys; hiding resets it to 0. Layout params that are not margin
                // params are left unchanged.
                ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                if (visible) {
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, height);
                        bottomBar.setLayoutParams(layoutParams);
                        bottomBar.requestLayout();
                    }
                } else {
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                        bottomBar.setLayoutParams(layoutParams);
                        bottomBar.requestLayout();
                    }
                }
            }
        });
    }

    /**
     * The action is enabled only when the meter fare is above 0; the extra charge alone cannot
     * enable it. For example, meterPrice 30, otherPrice 5 and extra_fee 2 give formatPrice(37)
     * inside the modify_price string. With meterPrice at 0, the button gets fixed text and plain
     * weight.
     */
    private void refreshSubmitButton() {
        TextView tvAction = bottomBar.getTvAction();
        if (tvAction == null) {
            return;
        }
        TaxiRideEntity entity = getRideEntity();
        if (entity == null) {
            return;
        }
        boolean actionEnabled = meterPrice > 0;
        if (actionEnabled) {
            String price = PriceUtils.formatPrice(meterPrice + otherPrice + entity.extra_fee);
            tvAction.setText(getResources().getString(R.string.modify_price, price));
        } else {
            tvAction.setText("确认发起收款");
        }
        tvAction.setEnabled(actionEnabled);
        tvAction.getPaint().setFakeBoldText(actionEnabled);
    }

    private void setupSubTitle() {
        SpanUtils spanUtils = new SpanUtils()
                .append("请谨慎修改。记得提醒乘客")
                .append("下车前完成支付").setBold()
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_23BCA0, null))
                .append("。");
        subTitle.setText(spanUtils.create());
    }

    /**
     * setupBottomBar must run before fillRide, because the watchers fired by setText call
     * refreshSubmitButton, which reads bottomBar's action view.
     */
    private void initAll() {
        setupBottomBar();
        setupSubTitle();
        fillRide(this.taxiRide);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRideFromIntent();
        initViewModel();
        // bindViews and initAll need the layout set first, since they look up views and write into
        // the edit fields.
        setContentView(R.layout.activity_modify_payment_2);
        StatusBarUtils.setupStatusBar(this, findViewById(R.id.android_status), !isNightMode(), 0);
        bindViews();
        initAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops any voice prompt still playing when the page returns to the foreground.
        VoiceManager.getInstance().stop();
        viewModel.refreshRide(taxiRide);
    }

    @Override
    public int getStatusBarColor() {
        return getDefaultStatusBarColor();
    }

    @Override
    public int getDefaultStatusBarColor() {
        return ContextCompat.getColor(this, R.color.skin_FFFFFF_1C1F21);
    }

    public static void launch(BaseActivity activity, TaxiRideEntity ride) {
        Intent intent = new Intent(activity, ModifyPaymentActivity2.class);
        intent.putExtra(EXTRA_TAXI_RIDE_ENTITY, ride);
        activity.startForResult(intent, REQUEST_CODE_MODIFY);
    }

    @Override
    public void refreshData() {
        // The loading indicator shown here is dismissed by handleVirtualNumber when the number
        // response arrives.
        if (taxiRide == null) {
            return;
        }
        showLoading();
        this.viewModel.requestVirtualNumber(taxiRide.taxi_ride_id);
    }

    @Nullable
    @Override
    public TaxiRideEntity getRideEntity() {
        return taxiRide;
    }

    private void fillRide(@NonNull TaxiRideEntity ride) {
        // Removing before adding keeps a single watcher attached if fillRide runs again. Each
        // setText then fires the watcher, which parses the value and refreshes the button.
        priceEdit.removeTextChangedListener(priceWatcher);
        priceEdit.addTextChangedListener(priceWatcher);
        // Outcomes by case: only tolls set gives true, only single price set stays true, and
        // neither set stays true so the disabled label is still applied.
        boolean update = true;
        boolean singlePriceEmpty;

        String singlePrice = ride.single_price;
        if (!TextUtils.isEmpty(singlePrice)) {
            priceEdit.setText(PriceUtils.formatPriceText(singlePrice));
            singlePriceEmpty = false;
        } else {
            singlePriceEmpty = true;
        }

        extraPriceEdit.removeTextChangedListener(extraPriceWatcher);
        extraPriceEdit.addTextChangedListener(extraPriceWatcher);
        if (!TextUtils.isEmpty(ride.tolls_price)) {
            extraPriceEdit.setText(PriceUtils.formatPriceText(ride.tolls_price));
            // 两项价格都已填入时，输入监听已刷新过按钮
            update = singlePriceEmpty;
        }

        if (update) {
            refreshSubmitButton();
        }

        // Focus is scheduled whether or not either price was prefilled.
        scheduleFocus();
    }

    /**
     * Shared by both watchers; unitPriceSize is the empty-state size in sp.
     */
    private void applyPriceFormat(EditText priceView, int unitPriceSize) {
        Editable editable = priceView.getText();
        // matches() tests the whole current text against the pattern, not just the newly typed
        // character.
        boolean valid = RideWaitingSendOrderStatusFragment.PRICE_PATTERN.matcher(editable).matches();
        if (valid || editable.length() <= 0) {
            if (TextUtils.isEmpty(editable)) {
                priceView.getPaint().setFakeBoldText(false);
                priceView.setTypeface(Typeface.DEFAULT);
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unitPriceSize);
            } else {
                priceView.getPaint().setFakeBoldText(true);
                priceView.setTypeface(FontUtils.getNumberTypeface());
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // Moves the caret to the end after the restyle so further typing appends.
                priceView.setSelection(priceView.getText().length());
            }

            float value = PriceUtils.parsePrice(editable.toString());
            // An identity comparison picks which fare field the parsed value belongs to.
            if (priceView == priceEdit) {
                meterPrice = value;
            } else if (priceView == extraPriceEdit) {
                otherPrice = value;
            }
            refreshSubmitButton();
        } else {
            // 输入不合法时删掉光标前的字符
            // Deleting re-enters afterTextChanged for this field, so the shortened text is checked
            // again. Trimming repeats until the pattern matches or the field is empty. The
            // character before the caret is taken as the rejected one, or the last one when there
            // is no caret inside the text.
            RideWaitingSendOrderStatusFragment.dropRejectedChar(priceView);
        }
    }

    private void handleVirtualNumber(@Nullable TaxiVirtualNumResp taxiVirtualNumResp) {
        // Closes the loading shown by refreshData. A non-empty number with isShowPhone 1 opens the
        // call dialog; any other flag dials directly; a null response or empty number shows a
        // retry toast.
        dismissLoading();
        if (taxiVirtualNumResp != null && !TextUtils.isEmpty(taxiVirtualNumResp.phone_num)) {
            if (taxiVirtualNumResp.isShowPhone == 1) {
                showMaskedPhone(this, taxiVirtualNumResp.phone_num);
            } else {
                PhoneUtils.dial(this, taxiVirtualNumResp.phone_num);
            }
        } else {
            ToastUtils.show("暂时无法获取号码，请稍后重试");
        }
    }

    /**
     * An 11-character phone keeps its first 3 and last 4 characters, so abcdefghijk becomes
     * abc****hijk. Other lengths pass through unchanged, and an empty phone is replaced by a fixed
     * label.
     */
    private void showMaskedPhone(Activity activity, String input) {
        String myPhone = UserManager.getInstance().getPhone();
        if (TextUtils.isEmpty(myPhone)) {
            myPhone = "注册手机号";
        } else if (myPhone.length() == 11) {
            try {
                myPhone = myPhone.substring(0, 3) + "****" + myPhone.substring(7, 11);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        new PhoneCallDialog(this).bind(input, myPhone, this).show();
    }

    private void handleSendResult(@NonNull OutRideViewModel.SendResult sendResult) {
        // A null response only clears loading; the page stays open.
        dismissLoading();
        BaseHttpResp baseHttpResp = sendResult.response;
        if (baseHttpResp == null) {
            return;
        }
        String voiceText;
        // On failure, the server's message is shown in a dialog with the title omitted when empty,
        // and the page stays open for another attempt.
        if (sendResult.failed) {
            String title = TextUtils.isEmpty(baseHttpResp.title) ? null : sendResult.response.title;
            String message = sendResult.response.message;
            getDialogHelper().createDialog(title, message, null, "我知道了").show();
        } else {
            voiceText = "您已发起线上收款：" + sendResult.amount + "元";
            VoiceManager.getInstance().speak(new VoiceEntityWrapper(voiceText, 2));
            CommonConfigEntity configEntity = UserManager.getInstance().getConfig(CommonConfigEntity.class);
            // When the amount reaches the configured large-payment threshold, the result is set
            // and the page closed only after the warning is confirmed. With no config, the page
            // finishes at once.
            if (configEntity != null
                    && NumberUtils.valueOrDefault(sendResult.amount, 0F) >= configEntity.large_amount_payment_yuan) {
                getDialogHelper().createDialog("温馨提示", "本单车费金额较高，建议您督促乘客完成付款后再下车", null, "我知道了")
                        .setOnConfirmListener(() -> {
                            setResult(RESULT_OK);
                            finishPage();
                        }).show();
            } else {
                setResult(RESULT_OK);
                finishPage();
            }
        }
    }

    /**
     * These OutRideView callbacks need no action on this page.
     */
    @Override
    public void onCancelled() {
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void submitPrice(float price, float extraPrice) {
        if (taxiRide == null) {
            return;
        }
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("order_id", taxiRide.taxi_ride_id);
        params.put("meter_price", String.valueOf(price));
        params.put("other_price", String.valueOf(extraPrice));
        params.put("source", 2);
        OutRideFragment2.trackEvent("sjd_click_send_price", params);
        viewModel.sendPrice(taxiRide.taxi_ride_id, price, extraPrice, taxiRide.extra_fee);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isAutoHideEnabled() {
        return false;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDismiss() {

    }

}
