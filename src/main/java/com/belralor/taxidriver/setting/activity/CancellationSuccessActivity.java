package com.belralor.taxidriver.setting.activity;

import android.os.Bundle;
import android.widget.Button;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;

import app.message.MessageBus;

/**
 * 注销成功：账号已注销，本机退出登录；确定后回到登录页。
 */
public class CancellationSuccessActivity extends DidaBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_success);
        TaxiDriverApplication.loginOut();
        // 801 closes the pages of the cancelled account (settings, cancellation, phone check).
        MessageBus.getInstance().postEmpty(801);
        Button confirm = findViewById(R.id.btn_cancellation_done);
        confirm.setOnClickListener(v -> toLogin());
    }

    @Override
    public void onBackPressed() {
        toLogin();
    }

    private void toLogin() {
        LoginWithPhoneActivity.launch(this);
        finish();
    }
}
