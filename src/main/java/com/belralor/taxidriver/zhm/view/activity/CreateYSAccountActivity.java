package com.belralor.taxidriver.zhm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * 开通收款账户: opens the driver's account at the payment partner (YS); once opened, the bank card
 * is added (AddBankCardActivity, with the bank chosen before, if any).
 */
public class CreateYSAccountActivity extends DidaBaseActivity {
    public static final String EXTRA_BANK_INFO = "bankInfo";

    @Nullable
    public AllBankInfoListResp.BankInfo bankInfo;

    public static void start(@NonNull BaseActivity activity, @Nullable AllBankInfoListResp.BankInfo bankInfo) {
        Intent intent = new Intent(activity, CreateYSAccountActivity.class);
        intent.putExtra(EXTRA_BANK_INFO, bankInfo);
        activity.startActivityWithAnim(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bankInfo = getIntent().getParcelableExtra(EXTRA_BANK_INFO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView tips = new TextView(this);
        tips.setText("智慧码收款需先开通收款账户");
        root.addView(tips);
        TextView open = new TextView(this);
        open.setText("开通账户");
        open.setTextSize(16);
        open.setPadding(0, 48, 0, 48);
        open.setOnClickListener(v -> applyAccount());
        root.addView(open);
        setContentView(root);
    }

    public void applyAccount() {
        showLoadingDialog();
        ApiRequest.create("payment/auth/ys/apply/account").post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
            @Override
            public void onSuccess(BaseHttpResp data) {
                dismissLoadingDialog();
                if (isDestroyed()) {
                    return;
                }
                AddBankCardActivity.start(CreateYSAccountActivity.this, bankInfo);
                finish();
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                dismissLoadingDialog();
                super.onApiResponse(baseHttpResp);
            }

            @Override
            public void onError(Exception ex) {
                dismissLoadingDialog();
                super.onError(ex);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiRequest.cancel(this);
    }
}
