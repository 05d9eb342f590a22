package com.belralor.taxidriver.zhm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;
import com.belralor.taxidriver.zhm.model.ReceiptTypeResp;
import com.belralor.taxidriver.zhm.view.adapter.ChoosePartnerBankAdapter;

import app.payment.auth.YsPaymentAuth;

/**
 * 选择合作银行: the partner banks of the receipt answer. A bank goes on to the account check of the
 * payment partner; the "other" entry goes to the receipt-type choice (MULTI) or to binding another
 * bank card (ONLY_BANK).
 */
public class ChoosePartnerBankActivity extends DidaBaseActivity implements ChoosePartnerBankAdapter.BankChooseListener {
    public static final String EXTRA_RECEIPT_TYPE = "receipt_type";

    public ReceiptTypeResp receiptType;

    public static void start(@NonNull BaseActivity activity, @NonNull ReceiptTypeResp receiptType) {
        Intent intent = new Intent(activity, ChoosePartnerBankActivity.class);
        intent.putExtra(EXTRA_RECEIPT_TYPE, (Parcelable) receiptType);
        activity.startActivityWithAnim(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiptType = getIntent().getParcelableExtra(EXTRA_RECEIPT_TYPE);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ChoosePartnerBankAdapter(receiptType, this));
        setContentView(list);
    }

    @Override
    public void onBankClick(@NonNull AllBankInfoListResp.BankInfo data) {
        YsPaymentAuth.queryAccountAndRoute(this, data);
    }

    @Override
    public void onOtherReceiptClick(int status) {
        if (status == ReceiptTypeResp.ReceiptTypeInnerDataModel.OtherReceiptMode.MULTI) {
            YsPaymentAuth.fetchReceiptType(this, 1);
        } else {
            YsPaymentAuth.queryAccountAndRoute(this, null);
        }
    }
}
