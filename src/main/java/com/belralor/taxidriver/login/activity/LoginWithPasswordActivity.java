package com.belralor.taxidriver.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityLoginPasswordBinding;
import com.belralor.taxidriver.entity.TaxiUserEntity;
import com.belralor.taxidriver.entity.UserLoginResp;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.verify.activity.VerifyActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.ad.util.TrackEventUtils;
import app.common2.UserSession;
import app.db.message.MessageDb;
import app.message.MessageBus;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.util2.PrivacyUtils;
import app.push.PushManager;
import app.tracker.TrackerFacade;
import app.util3.CryptoUtils;
import app.util3.RegexUtils;
import app.util3.ToastUtils;

/**
 * 密码登录：手机号加密码登录，成功后与验证码登录走同样的去向（未认证去认证页，否则去首页）。
 */
public class LoginWithPasswordActivity extends DidaBaseActivity {

    public static final String EXTRA_PHONE = "phone";
    public static final int MIN_PASSWORD_LENGTH = 6;
    /** The key LoginWithPassWordFragment encrypts phone and password with. */
    public static final String DES_KEY = "YOUR_DES_KEY";

    public ActivityLoginPasswordBinding binding;
    public boolean passwordShown;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginWithPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_password);
        binding.setActivity(this);

        TextWatcher watcher = new TextWatcher() {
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
        };
        binding.edtPhone.addTextChangedListener(watcher);
        binding.edtPassword.addTextChangedListener(watcher);
        binding.imgbtnClearPhone.setOnClickListener(v -> binding.edtPhone.setText(""));
        binding.imgbtnClearPassword.setOnClickListener(v -> binding.edtPassword.setText(""));
        binding.imgbtnShowPassword.setOnClickListener(v -> showPassword(!passwordShown));

        binding.globalBottomNavigationBar.setStyle(1, 4);
        binding.globalBottomNavigationBar.setActionText(getString(R.string.login_sign_in));
        binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                onBackPressed();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
                signIn();
            }
        });

        String phone = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_PHONE);
        binding.edtPhone.setText(phone == null ? "" : phone);
        showPassword(false);
        updateViews();
    }

    private void showPassword(boolean shown) {
        passwordShown = shown;
        binding.edtPassword.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        binding.edtPassword.setSelection(binding.edtPassword.getText().length());
        binding.imgbtnShowPassword.setImageResource(shown ? R.drawable.password_is_obvious : R.drawable.password_hideaway);
    }

    private void updateViews() {
        String phone = binding.edtPhone.getText().toString().trim();
        String password = binding.edtPassword.getText().toString();
        binding.imgbtnClearPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        binding.imgbtnClearPassword.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
        binding.globalBottomNavigationBar.setActionEnable(phone.length() == 11 && password.length() >= MIN_PASSWORD_LENGTH);
    }

    public void signIn() {
        final String phone = binding.edtPhone.getText().toString().trim();
        String password = binding.edtPassword.getText().toString();
        if (!RegexUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(getString(R.string.toastchekphone));
            return;
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            ToastUtils.showShortToast(getString(R.string.psdrule));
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
        TrackEventUtils.onEvent(this, "sjd_click_password_login");
        binding.globalBottomNavigationBar.setActionLoadingStatus(true);
        PrefStore.getInstance().putString("sp_user_last_phonenum", phone);
        // Same request as the password fragment of the older login page (LoginWithPassWordFragment).
        ApiRequest.create("Taxi/Driver/userLogin")
                .addParam("mpno", CryptoUtils.desEncrypt(phone, DES_KEY))
                .addParam("password", CryptoUtils.desEncrypt(password, DES_KEY))
                .post(new ApiClient.ApiCallback<UserLoginResp>() {
                    @Override
                    public void onSuccess(UserLoginResp resp) {
                        binding.globalBottomNavigationBar.setActionLoadingStatus(false);
                        if (resp == null || resp.userinfo == null) {
                            TrackEventUtils.onEvent(LoginWithPasswordActivity.this, "sjd_password_login_fail");
                            return;
                        }
                        TrackEventUtils.onEvent(LoginWithPasswordActivity.this, "sjd_password_login_success");
                        TaxiUserEntity user = resp.userinfo;
                        saveUserSession(user, resp.ticket);
                        if (user.taxi_certify_state == 0) {
                            VerifyActivity.start(LoginWithPasswordActivity.this);
                        } else {
                            MessageBus.getInstance().postEmpty(801);
                            HomeActivity.startHome(LoginWithPasswordActivity.this);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        binding.globalBottomNavigationBar.setActionLoadingStatus(false);
                        TrackEventUtils.onEvent(LoginWithPasswordActivity.this, "sjd_password_login_fail");
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        binding.globalBottomNavigationBar.setActionLoadingStatus(false);
                        TrackEventUtils.onEvent(LoginWithPasswordActivity.this, "sjd_password_login_fail");
                    }
                });
    }

    private void saveUserSession(TaxiUserEntity user, String accessToken) {
        UserSession.getInstance().setCid(user.cid);
        UserSession.getInstance().setPhone(user.phone);
        MessageDb.getInstance().initDatabase(user.cid + "");
        TaxiDriverApplication.getIMServiceManager().bindUser(user.cid, accessToken);
        if (MessageDb.getInstance().isVersionCurrent()) {
            MessageDb.getInstance().deleteEmptyNotices();
        }
        PushManager.getInstance().bindAlias();
        UserSession.getInstance().saveAccessToken(accessToken);
        PushManager.getInstance().reportDevice(true);
        TrackerFacade.setUserId(UserSession.getInstance().getCid());
    }
}
