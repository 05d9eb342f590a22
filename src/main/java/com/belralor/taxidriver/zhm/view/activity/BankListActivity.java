package com.belralor.taxidriver.zhm.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;
import com.belralor.taxidriver.zhm.view.adapter.BankListAdapter;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * 选择开户银行: the banks the payment partner accepts; a tapped bank goes back to
 * AddBankCardActivity (BankListAdapter sets the result).
 */
public class BankListActivity extends DidaBaseActivity {
    public RecyclerView bankList;
    public BankListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择开户银行");
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        bankList = new RecyclerView(this);
        bankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankListAdapter();
        bankList.setAdapter(adapter);
        root.addView(bankList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        loadBanks();
    }

    public void loadBanks() {
        showLoadingDialog();
        ApiRequest.create("payment/auth/ys/bankInfo").get(new ApiClient.ApiCallback<AllBankInfoListResp>(this) {
            @Override
            public void onSuccess(AllBankInfoListResp data) {
                dismissLoadingDialog();
                if (!isDestroyed() && data != null && data.getBank_info() != null) {
                    adapter.setBankList(data.getBank_info());
                }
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
