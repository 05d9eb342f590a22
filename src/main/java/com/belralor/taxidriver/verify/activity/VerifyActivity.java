/*
 * Shows the driver's verification landing page, with entries to pre-verification and to full
 * verification and a cancel-account button in the title bar. Before opening either verification
 * page it checks whether privacy consent is still needed and, if so, sends the user to phone login
 * instead. Leaving the page by back, by system or bar button, either goes to login or clears the
 * local driver data and session. While the page lives, a message bus listener closes it, or logs
 * out and opens login, on two message types.
 */
package com.belralor.taxidriver.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityVerifyBinding;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.setting.activity.CancellationAccountActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.util2.PrivacyUtils;
import app.driver.cache.DriverLocalInfoStore;
import app.ad.util.IntentFlags;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;

/**
 * 认证页
 */
public final class VerifyActivity extends DidaBaseActivity {

    public ActivityVerifyBinding binding;
    public TextView cancelAccountView;
    /**
     * Called through the bus only between the register call in onCreate and the unregister call in
     * onDestroy.
     */
    @Subscribe(msgs = {801, 802})
    public MessageListener messageListener = new MessageListener() {

        @Override
        public void onMessage(Message2 message) {
            switch (message.type) {
                case 801:
                    finish();
                    break;
                case 802:
                    // Log out first, then open phone login, then close this page.
                    TaxiDriverApplication.loginOut();
                    LoginWithPhoneActivity.start(VerifyActivity.this);
                    finish();
                    break;
            }
        }

    };

    /**
     * 启动VerifyActivity
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, VerifyActivity.class);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Both branches end with finish, so back always leaves this page.
        if (PrivacyUtils.shouldShowPrivacy(getApplicationContext())) {
            LoginWithPhoneActivity.start(this);
        }else {
            // Clears the stored driver data and the session, shows a toast, then disconnects the
            // IM service.
            DriverLocalInfoStore.getInstance().reset();
            UserSession.getInstance().logout();
            ToastUtils.showShortToast("已退出登录");
            TaxiDriverApplication.getIMServiceManager().disconnect();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify);
        // The overrides above make the page full screen with no base status bar, so the layout's
        // placeholder view is fitted to the status bar here.
        StatusBarUtil.fitViewToStatusBar(VerifyActivity.this, findViewById(R.id.statusBarPlaceHolder), true, 0);
        // Despite its name, this sets up the cancel-account button in the title bar. It must run
        // after the binding is created because it reads binding.toolBar.
        initCancelAccountButton();
        // 点击跳转预认证页
        binding.preVerificationParent.setOnClickListener(v -> {
            // Same consent check as the bottom action button: with consent pending the user goes
            // to login and this page closes.
            if (PrivacyUtils.shouldShowPrivacy(getApplicationContext())) {
                LoginWithPhoneActivity.start(this);
                finish();
                return;
            }
            PreVerificationActivity.launch(VerifyActivity.this);
        });

        // 设置预认证描述
        CharSequence description = new SpanUtils()
                .append("“出租车·新出行”业务合作方公司的驾驶员仅通过")
                .append("身份证号").setBold()
                .append("即可快速认证通过。").create();
        binding.preVerificationDescription.setText(description);

        binding.bottomNavigationBar.setStyle(2, 2);
        binding.bottomNavigationBar.setActionText("开始认证");
        binding.bottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                // The bar's back button takes the same route as the system back key.
                onBackPressed();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
                if (PrivacyUtils.shouldShowPrivacy(getApplicationContext())) {
                    LoginWithPhoneActivity.start(VerifyActivity.this);
                    finish();
                } else {
                    // The full verification flow is opened on top, and this page stays open
                    // beneath it.
                    AuthDataActivity.launch(VerifyActivity.this);
                }
            }
        });


        // 注册messageBus
        MessageBus.getInstance().register(this);
    }

    private void initCancelAccountButton() {
        // The toolbar's right text view is restyled and used as the button; the field is kept for
        // onResume.
        cancelAccountView = binding.toolBar.getRightText();
        cancelAccountView.setText("注销账号");
        cancelAccountView.getPaint().setFakeBoldText(true);
        cancelAccountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancelAccountView.setTextColor(getResources().getColor(R.color.color_1c1f21));
        cancelAccountView.setOnClickListener(view -> {
            CancellationAccountActivity.start(this);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the listener is not called after the page is
        // destroyed.
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cancelAccountView != null) {
            // Checked on every resume, so returning from another page updates the button to match
            // the current session's hasCid.
            cancelAccountView.setVisibility(UserSession.getInstance().hasCid() ? View.VISIBLE : View.GONE);
        }
    }
}
