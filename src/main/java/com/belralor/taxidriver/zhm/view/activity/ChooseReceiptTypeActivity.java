package com.belralor.taxidriver.zhm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.zhm.model.ReceiptTypeResp;

import app.message.MessageBus;
import app.payment.auth.YsPaymentAuth;

/**
 * 选择收款方式: one row per receipt mode of the answer. The bank card (YS) goes on to the account
 * check of the payment partner; WeChat and Alipay ask the ZHM home to start the binding in the
 * WeChat mini program (message 2101).
 */
public class ChooseReceiptTypeActivity extends DidaBaseActivity {
    public static final String EXTRA_RECEIPT_TYPE = "receipt_type";

    public ReceiptTypeResp receiptType;

    public static void start(@NonNull BaseActivity activity, @NonNull ReceiptTypeResp receiptType) {
        Intent intent = new Intent(activity, ChooseReceiptTypeActivity.class);
        intent.putExtra(EXTRA_RECEIPT_TYPE, (Parcelable) receiptType);
        activity.startActivityWithAnim(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiptType = getIntent().getParcelableExtra(EXTRA_RECEIPT_TYPE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (receiptType != null && receiptType.getReceiptList() != null) {
            for (Integer mode : receiptType.getReceiptList()) {
                if (mode == null) {
                    continue;
                }
                TextView row = new TextView(this);
                row.setPadding(48, 40, 48, 40);
                row.setTextSize(16);
                row.setText(nameOf(mode));
                row.setOnClickListener(v -> onModeClick(mode));
                root.addView(row);
            }
        }
        setContentView(root);
    }

    public static String nameOf(int mode) {
        switch (mode) {
            case ReceiptTypeResp.ReceiptTypeInnerDataModel.ReceiptMode.YS:
                return "银行卡收款";
            case ReceiptTypeResp.ReceiptTypeInnerDataModel.ReceiptMode.ALIPAY:
                return "支付宝收款";
            case ReceiptTypeResp.ReceiptTypeInnerDataModel.ReceiptMode.WECHAT:
                return "微信收款";
            default:
                return "其他收款方式";
        }
    }

    public void onModeClick(int mode) {
        if (mode == ReceiptTypeResp.ReceiptTypeInnerDataModel.ReceiptMode.YS) {
            YsPaymentAuth.queryAccountAndRoute(this, null);
        } else {
            MessageBus.getInstance().postEmpty(2101);
            finish();
        }
    }
}
