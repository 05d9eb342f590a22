package com.belralor.taxidriver.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityLoginPhoneBinding;

import app.ad.util.TrackEventUtils;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.util2.PrivacyUtils;
import app.util3.CryptoUtils;
import app.util3.RegexUtils;
import app.util3.ToastUtils;

/**
 * 手机号登录：输入手机号并同意用户协议后获取短信验证码，进入验证码页；也可改用密码登录。
 */
public class LoginWithPhoneActivity extends DidaBaseActivity {

    /** Same type the code page uses when it sends the code again: 4 is sign-in. */
    public static final String SEND_CODE_TYPE = CodeEditActivity.SEND_CODE_TYPE;
    public static final long CODE_INTERVAL_MILLIS = 60 * 1000;

    public ActivityLoginPhoneBinding binding;

    /** CodeEditActivity and the uplink pages post 801 once signed in. */
    @Subscribe(msgs = 801)
    public MessageListener loginListener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            finish();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginWithPhoneActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** After sign-out: the sign-in page becomes the only page of a new task. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginWithPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone);
        binding.setActivity(this);
        MessageBus.getInstance().register(this);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateViews();
            }
        });
        binding.clearPhone.setOnClickListener(v -> binding.etPhone.setText(""));
        binding.tvNext.setOnClickListener(v -> next());
        binding.passwordLogin.setOnClickListener(v -> {
            TrackEventUtils.onEvent(this, "sjd_click_password_login");
            LoginWithPasswordActivity.start(this, getPhone());
        });

        String lastPhone = PrefStore.getInstance().getString("sp_user_last_phonenum", "");
        binding.etPhone.setText(lastPhone);
        binding.etPhone.setSelection(binding.etPhone.getText().length());
        updateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    public String getPhone() {
        return binding.etPhone.getText().toString().trim();
    }

    private void updateViews() {
        String phone = getPhone();
        binding.clearPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        binding.tvNext.setEnabled(phone.length() == 11);
    }

    /** Checks the number and the agreement, then sends the code, or reuses one sent under a minute ago. */
    public void next() {
        String phone = getPhone();
        if (!RegexUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(getString(R.string.toastchekphone));
            return;
        }
        if (!binding.cbUserAgreement.isChecked()) {
            ToastUtils.showShortToast(getString(R.string.login_agree_first));
            return;
        }
        // Ticking the agreement here is the consent that the start's agreement dialog asks for.
        if (PrivacyUtils.shouldShowPrivacy(getApplicationContext())) {
            TaxiDriverApplication.onPrivacyGranted();
        }
        long elapsed = System.currentTimeMillis() - PrefStore.getInstance().getLong("sp_last_time", 0L);
        if (phone.equals(PrefStore.getInstance().getString("sp_user_last_phonenum", ""))
                && elapsed >= 0 && elapsed < CODE_INTERVAL_MILLIS) {
            CodeEditActivity.start(this, phone, CODE_INTERVAL_MILLIS - elapsed);
            return;
        }
        sendCode(phone);
    }

    private void sendCode(final String phone) {
        binding.tvNext.setLoading(true);
        ApiRequest.create("user/sendCode")
                .addParam("mpno", CryptoUtils.desEncrypt(phone, ""))
                .addParam("type", SEND_CODE_TYPE)
                .addParam("actid", "taxi")
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        binding.tvNext.setLoading(false);
                        PrefStore.getInstance().putString("sp_user_last_phonenum", phone);
                        PrefStore.getInstance().putLong("sp_last_time", System.currentTimeMillis());
                        TrackEventUtils.onEvent(LoginWithPhoneActivity.this, "sjd_click_sms_login_get");
                        CodeEditActivity.start(LoginWithPhoneActivity.this, phone, CODE_INTERVAL_MILLIS);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        binding.tvNext.setLoading(false);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        binding.tvNext.setLoading(false);
                    }
                });
    }
}
