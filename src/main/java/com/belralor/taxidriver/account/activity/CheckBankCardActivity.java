/*
 * Screen that finishes binding a bank card by SMS code: the launching intent supplies wallet info,
 * phone, card number and bank id, which parseIntent stores in fields before initViews reads them.
 * initViews shows the masked phone, wires the three clickable views to one shared listener and
 * starts a two-minute resend countdown. Tapping resend posts buildCheckParams to the check
 * endpoint and restarts the countdown on success, while confirm posts buildBindParams, including
 * the typed code, to the bind endpoint. A successful bind returns RESULT_OK and closes the screen,
 * and onDestroy cancels the timer.
 */
package com.belralor.taxidriver.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityCheckBankCardBinding;
import com.belralor.taxidriver.entity.WalletInfoResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.ui.click.ThrottledClickListener;
import app.util3.ToastUtils;
import app.util3.CryptoUtils;
import app.ad.util.TrackEventUtils;
import app.ui.seekbar.TextWatcherAdapter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 银行卡验证页面
 */

public final class CheckBankCardActivity extends DidaBaseActivity {
    public static final String PHONE_NUMBER_EXTRA = "phone_number";
    public static final String BANK_CARD_NO_EXTRA = "bank_card_no";
    public static final String BANK_CID_EXTRA = "bank_cid";
    /**
     * 2 * 60 * 1000 gives 120000 ms, so the resend view stays locked for 120 seconds per
     * countdown.
     */
    public static final Long COUNT_DOWN_MILLIS = 2 * 60 * 1000 + 0L;
    public static final Long TICK_INTERVAL_MILLIS = 1000L;
    public WalletInfoResp walletInfo;
    public String phone;
    public String bankCardNo;
    public String bankCid;
    /**
     * Created on first use by startCountDown and reused, then nulled by cancelCountDown.
     */
    public CountDownTimer countDownTimer;
    public TextView sentTipView;
    public EditText verifyCodeInput;
    public TextView obtainCodeView;
    public TextView cannotObtainView;
    public TextView confirmView;

    /**
     * Used by onTick to turn the remaining milliseconds into whole seconds for the label.
     */
    public static Long getTickInterval() {
        return TICK_INTERVAL_MILLIS;
    }

    /**
     * Bind request body: the bank id, account name, encrypted card number and the trimmed code
     * typed by the user; unlike the check body it carries no phone.
     */
    private Map<String, String> buildBindParams() {
        Map<String, String> params = new HashMap<>();
        params.put(BANK_CID_EXTRA, this.bankCid);
        // The real name is sent only when walletInfo exists and the name is non-empty; otherwise a
        // null value is stored under the key.
        params.put("account_name",
                walletInfo != null && !TextUtils.isEmpty(walletInfo.user_real_name) ? walletInfo.user_real_name : null);
        // The card number goes out through CryptoUtils.desEncrypt rather than as plain text; the
        // phone is handled the same way in buildCheckParams.
        params.put(BANK_CARD_NO_EXTRA, CryptoUtils.desEncrypt(this.bankCardNo, ""));
        params.put("code",
                this.verifyCodeInput.getText().toString().trim());
        return params;
    }

    /**
     * Body for requesting a new code: the same account name, encrypted card number and bank id as
     * binding, plus the encrypted phone and no code.
     */
    private Map<String, String> buildCheckParams() {
        Map<String, String> params = new HashMap<>();
        params.put("account_name",
                walletInfo != null && !TextUtils.isEmpty(walletInfo.user_real_name) ? walletInfo.user_real_name : null);
        params.put(BANK_CARD_NO_EXTRA, CryptoUtils.desEncrypt(this.bankCardNo, ""));
        params.put(BANK_CID_EXTRA, this.bankCid);
        params.put("phone", CryptoUtils.desEncrypt(this.phone, ""));
        return params;
    }

    private void initViews() {
        // 手机号中间四位以 * 号隐藏
        String maskedPhone = null;
        // Masking runs only for an 11-character phone, e.g. 12345678901 becomes 123****8901; any
        // other length leaves maskedPhone null before it reaches the format call.
        if (this.phone != null && this.phone.length() == 11) {
            maskedPhone = this.phone.substring(0, 3) + "****" + this.phone.substring(7, 11);
        }
        sentTipView.setText(String.format(Locale.getDefault(), "验证码已发送至%s。",
                maskedPhone));
        verifyCodeInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Confirm is enabled only while the field holds at least one character, so
                // bindBankCard cannot be reached with an empty input.
                confirmView.setEnabled(editable != null && !TextUtils.isEmpty(editable.toString()));
            }
        });
        obtainCodeView.setOnClickListener(this.clickListener);
        cannotObtainView.setOnClickListener(this.clickListener);
        confirmView.setOnClickListener(this.clickListener);
        // The first countdown starts as soon as the screen opens, so resend stays locked for 120
        // seconds without any request being made here.
        startCountDown();
    }

    private void sendVerifyCode() {
        showLoadingDialog();
        ApiRequest.create("account/user/bankcard/check/taxiDriver")
                .addParams(buildCheckParams())
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        dismissLoadingDialog();
                        // The countdown restarts only after the server accepts the check request;
                        // on an error the dialog is closed and handling passes to the base
                        // callback.
                        startCountDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissLoadingDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp data) {
                        dismissLoadingDialog();
                        super.onApiResponse(data);
                    }
                });
    }

    /**
     * Missing extras leave the fields null; buildCheckParams and buildBindParams then read those
     * null fields.
     */
    private void parseIntent() {
        Intent extras = getIntent();
        if (extras != null) {
            this.walletInfo = extras.getParcelableExtra("wallet_info");
            this.phone = extras.getStringExtra(PHONE_NUMBER_EXTRA);
            this.bankCardNo = extras.getStringExtra(BANK_CARD_NO_EXTRA);
            this.bankCid = extras.getStringExtra(BANK_CID_EXTRA);
        }
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCard() {
        showLoadingDialog();
        ApiRequest.create("taxi/driver/bankcard")
                .addParams(buildBindParams())
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("绑定成功");
                        // RESULT_OK tells the launching screen that the card was bound before this
                        // one finishes.
                        setResult(Activity.RESULT_OK);
                        finishWithAnimation();
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissLoadingDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp data) {
                        dismissLoadingDialog();
                        super.onApiResponse(data);
                    }
                });
    }

    private void startCountDown() {
        // CountDownTimer.start() restarts from the full duration, so reusing one instance gives
        // each resend a fresh 120 seconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, TICK_INTERVAL_MILLIS) {
                @Override
                public void onTick(long l) {
                    obtainCodeView.setEnabled(false);
                    // Integer division floors the remaining time, e.g. l = 59500 gives 59 and the
                    // label reads 59s后重新获取.
                    obtainCodeView.setText(String.format(Locale.getDefault(), "%ss后重新获取",
                            l / getTickInterval()));
                }

                @Override
                public void onFinish() {
                    obtainCodeView.setEnabled(true);
                    obtainCodeView.setText("重新获取");
                }
            };
        }
        ToastUtils.showShortToast("验证码已发送");
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference means any later startCountDown builds a new timer instead of
            // restarting a cancelled one.
            countDownTimer = null;
        }
    }

    /**
     * One listener serves resend, can't-receive and confirm, and picks the action by view id.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_obtain_verify_code) {
                sendVerifyCode();
            } else if (viewId == R.id.tv_can_not_obtain) {
                TrackEventUtils.onEvent(CheckBankCardActivity.this, "sjd_basic_not_receive_code_click");
                // Logs the tracking event, then shows a one-button explanation dialog built from
                // the can_not_obtain_verify_code_tips string.
                getProgressDialog().createDialog("收不到验证码？",
                        getString(R.string.can_not_obtain_verify_code_tips),
                        null,
                        "我知道了").show();
            } else if (viewId == R.id.tv_confirm) {
                bindBankCard();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which reads phone for the tip and starts requests that use
        // the card fields.
        parseIntent();
        ActivityCheckBankCardBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_check_bank_card);
        binding.setLifecycleOwner(this);
        sentTipView = binding.tvTips;
        verifyCodeInput = binding.etVerifyCode;
        obtainCodeView = binding.tvObtainVerifyCode;
        cannotObtainView = binding.tvCanNotObtain;
        confirmView = binding.tvConfirm;
        // Called only after the five view fields are assigned from the binding, because initViews
        // dereferences each of them.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating views after the activity is destroyed.
        cancelCountDown();
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public int getThemeBackgroundColor() {
        return getSkinBackgroundColor();
    }

    @Override
    public int getSkinBackgroundColor() {
        // Single source of the skin background color; getThemeBackgroundColor delegates here so
        // both report the same value.
        return ContextCompat.getColor(this, R.color.skin_F6F7FB_23252A);
    }
}
