/*
 * Verifies the bank card's reserved phone number by SMS code. The screen opens with the params map
 * from its intent, shows the decrypted mobile number masked, and starts a 60-second resend
 * countdown along with a sent toast. The resend link posts params to payment/auth/ys/authInfo and
 * restarts the countdown. A completed code entry sends the same params plus the encrypted code to
 * payment/auth/ys/confirm/code, and success posts message 2103 on MessageBus. params is shared by
 * both requests, and the countdown timer is reused until onDestroy cancels it.
 */
package com.belralor.taxidriver.zhm.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityVerifyBankCardPhoneBinding;

import app.ad.util.TrackEventUtils;
import app.ui.click.ThrottledClickListener;
import app.message.MessageBus;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.support.MainThreadUtils;
import app.util3.CryptoUtils;
import app.util3.ToastUtils;
import com.belralor.business.widget.dialog.DialogContent;
import com.belralor.business.widget.dialog.DialogItemHolder;
import app.util2.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class VerifyBankCardPhoneActivity extends DidaBaseActivity {
    public static final String PARAMS_KEY = "params";
    /**
     * With one-second ticks the resend label counts down from about 59; see onTick.
     */
    public static final Long COUNTDOWN_MILLIS = 60_000L;
    public static final Long COUNTDOWN_INTERVAL_MILLIS = 1000L;

    public ActivityVerifyBankCardPhoneBinding binding;
    public Activity activity;
    /**
     * Created lazily by the first startCountDown and reused afterwards; cancelCountDown sets it
     * back to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Filled by readParams and left null when there is no intent or no extra.
     */
    public Map<String, String> params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_bank_card_phone);
        this.binding.setLifecycleOwner(this);
        // params must be read before initViews, which takes the mobile entry from it.
        this.readParams();
        this.initViews();
    }

    private void initViews() {
        this.binding.tvTitle.setText("验证银行卡预留手机号");
        Map<String, String> paramsMap = this.params;
        String phoneCiphertext = paramsMap != null ? paramsMap.get("mobile") : null;
        // The mobile entry arrives encrypted and is decrypted with CryptoUtils.desDecrypt before
        // masking.
        String cipherText = CryptoUtils.desDecrypt(phoneCiphertext, "");
        String phone;
        // mask the middle digits of an 11-digit mobile number
        if (cipherText.length() == 11) {
            // substring(7, 11) keeps the last four characters, so 12345678901 becomes 123****8901.
            phone = cipherText.substring(0, 3) + "****" + cipherText.substring(7, 11);
        } else {
            phone = null;
        }

        this.binding.tvTips.setText(String.format(Locale.getDefault(), "验证码发送至%s。", phone));
        // Fires when code entry completes: it hides the keyboard and submits the code together
        // with the current params.
        this.binding.etVerifyCode.setFinishedListener((code) -> {
            KeyboardUtils.hideKeyboardFromActivity(this);
            this.confirmVerifyCode(code, this.params);
        });
        this.binding.tvObtainVerifyCode.setOnClickListener(this.clickListener);
        this.binding.tvCanNotObtain.setOnClickListener(this.clickListener);
        this.binding.tvConfirm.setOnClickListener(this.clickListener);
        // Starting the countdown on open keeps the resend link disabled for the first 60 seconds
        // and shows the sent toast at once.
        this.startCountDown();
    }

    private void requestVerifyCode() {
        this.showLoadingDialog();
        // Posts the whole params map. On success the loading dialog closes, the countdown restarts
        // and the keyboard opens after a delay; the error and onApiResponse paths only close the
        // loading dialog and leave the resend link as it was.
        ApiRequest.create("payment/auth/ys/authInfo").addParams(this.params).post(new ApiClient.ApiCallback<BaseHttpResp>() {
            @Override
            public void onSuccess(BaseHttpResp resp) {
                this.handleAuthInfo(resp);
            }

            private void handleAuthInfo(@Nullable BaseHttpResp httpResp) {
                VerifyBankCardPhoneActivity.this.dismissLoadingDialog();
                VerifyBankCardPhoneActivity.this.startCountDown();
                VerifyBankCardPhoneActivity.this.showKeyboardDelayed();
            }

            @Override
            public void onError(@Nullable Exception exception) {
                super.onError(exception);
                VerifyBankCardPhoneActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onApiResponse(@Nullable BaseHttpResp httpResp) {
                super.onApiResponse(httpResp);
                VerifyBankCardPhoneActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void readParams() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // Unchecked cast back to the HashMap that start stored; getSerializableExtra gives
            // null when the extra is absent.
            this.params = (Map<String, String>) intent.getSerializableExtra(PARAMS_KEY);
        }

    }

    private void showKeyboardDelayed() {
        // Posted to the main handler with a 500 ms delay, after which it focuses the code input's
        // current EditText.
        MainThreadUtils.getMainHandler().postDelayed(() -> {
            KeyboardUtils.showKeyboard(this, this.binding.etVerifyCode.getCurrentEditText());
        }, 500L);
    }

    private void startCountDown() {
        // The timer is built only when the field is null; later calls reuse the same instance.
        if (this.countDownTimer == null) {
            this.countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    VerifyBankCardPhoneActivity.this.binding.tvObtainVerifyCode.setEnabled(false);
                    // Shows the seconds left as millisUntilFinished / 1000 in one color, then a
                    // space and the suffix in another, so 42500 ms shows 42; the link is disabled
                    // again on every tick.
                    VerifyBankCardPhoneActivity.this.binding.tvObtainVerifyCode.setText((new SpanUtils()).append((CharSequence) (millisUntilFinished / VerifyBankCardPhoneActivity.COUNTDOWN_INTERVAL_MILLIS + "")).setForegroundColor(ResourcesCompat.getColor(VerifyBankCardPhoneActivity.this.getResources(), R.color.color_4E5BCD, null)).append((CharSequence)" ").append((CharSequence)"后可重新获取").setForegroundColor(ResourcesCompat.getColor(VerifyBankCardPhoneActivity.this.getResources(), R.color.color_4d535a, null)).create());
                }

                @Override
                public void onFinish() {
                    // Re-enables the resend link once the full span has elapsed.
                    VerifyBankCardPhoneActivity.this.binding.tvObtainVerifyCode.setEnabled(true);
                    VerifyBankCardPhoneActivity.this.binding.tvObtainVerifyCode.setText("");
                }
            };
        }

        // The toast shows on every call, including the first one from initViews.
        ToastUtils.showShortToast("验证码已发送");
        this.countDownTimer.start();
    }

    private void cancelCountDown() {
        // Setting the field to null lets a later startCountDown build a new timer.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish callback touches the views after destroy.
        this.cancelCountDown();
    }

    @Override
    public int getThemeBackgroundColor() {
        // The theme background and the skin background both resolve to color_fbfbfa.
        return this.getSkinBackgroundColor();
    }

    @Override
    public int getSkinBackgroundColor() {
        return ContextCompat.getColor(this, R.color.color_fbfbfa);
    }

    /**
     * The HashMap is stored as a Serializable extra under PARAMS_KEY and read back by readParams.
     */
    public static void start(@NonNull BaseActivity activity, @NonNull HashMap<String, String> params) {
        Intent intent = new Intent(activity, VerifyBankCardPhoneActivity.class);
        intent.putExtra(PARAMS_KEY, params);
        activity.startActivityWithAnim(intent);
    }

    /**
     * As a field initializer it runs at construction, so the listener already exists when
     * initViews assigns it. It handles the can't-receive link and the resend link; tv_confirm and
     * any other id fall to default and do nothing.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        @SuppressLint({"NonConstantResourceId"})
        public void onThrottledClick(View v) {
            int viewId = v.getId();
            switch(viewId) {
                case R.id.tv_can_not_obtain:
                    this.trackNoReceiveClick();
                    // Builds a titled dialog, adds each tip line in list order, and shows it only
                    // while activity is set.
                    DialogItemHolder dialogItemHolder = VerifyBankCardPhoneActivity.this.getProgressDialog().setContent("收不到验证码？", "", "", "");
                    ArrayList<String> tips = new ArrayList<>();
                    tips.add("请确认当前是否使用银行卡预留手机号；");
                    tips.add("");
                    tips.add("若预留手机号码已停用，请联系银行客服咨询；");
                    tips.add("");

                    if (VerifyBankCardPhoneActivity.this.activity != null) {
                        for (int i = 0; i < tips.size(); ++i) {
                            dialogItemHolder.addContent((new DialogContent()).setContent(tips.get(i)));
                        }

                        dialogItemHolder.show();
                    }
                    break;
                case R.id.tv_obtain_verify_code:
                    this.trackResendClick();
                    VerifyBankCardPhoneActivity.this.requestVerifyCode();
                    break;
                default:
                    break;
            }
        }

        private void trackNoReceiveClick() {
            TrackEventUtils.onEvent(VerifyBankCardPhoneActivity.this, "qsjd_wisdombind_bankphone_noreceive_authcode_click");
        }

        private void trackResendClick() {
            TrackEventUtils.onEvent(VerifyBankCardPhoneActivity.this, "qsjd_wisdombind_bandphone_authcode_again_click");
        }
    };

    /**
     * The code is encrypted with CryptoUtils.desEncrypt and sent as sms_code alongside params in a
     * GET request.
     */
    private void confirmVerifyCode(@Nullable String verifyCode, @Nullable Map<String, String> params) {
        this.showLoadingDialog();
        ApiRequest.create("payment/auth/ys/confirm/code").addParams(params).addParam("sms_code", CryptoUtils.desEncrypt(verifyCode, "")).get(new ApiClient.ApiCallback<BaseHttpResp>() {
            @Override
            public void onSuccess(BaseHttpResp resp) {
                this.handleConfirmSuccess(resp);
            }

            // Success closes the loading dialog, shows a toast and posts message 2103 on
            // MessageBus; this screen does not finish itself here.
            private void handleConfirmSuccess(@Nullable BaseHttpResp httpResp) {
                VerifyBankCardPhoneActivity.this.dismissLoadingDialog();
                ToastUtils.showShortToast("银行卡绑定成功！");
                MessageBus.getInstance().postEmpty(2103);
            }

            @Override
            public void onError(@Nullable Exception exception) {
                super.onError(exception);
                this.resetLoading();
            }

            @Override
            public void onApiResponse(@Nullable BaseHttpResp httpResp) {
                super.onApiResponse(httpResp);
                this.resetLoading();
            }

            // Both the error and the onApiResponse paths close the loading dialog and clear the
            // code input so a new code can be entered.
            private void resetLoading() {
                VerifyBankCardPhoneActivity.this.dismissLoadingDialog();
                VerifyBankCardPhoneActivity.this.binding.etVerifyCode.reset();
            }
        });
    }
}
