package com.belralor.taxidriver.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityWithdrawBinding;
import com.belralor.taxidriver.entity.BankCardEntity;
import com.belralor.taxidriver.entity.WalletInfoResp;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.ui.seekbar.TextWatcherAdapter;
import app.util3.ToastUtils;
import app.withdraw.keyboard.WithdrawKeyboardHelper;

/**
 * 提现: takes the amount on the withdraw keyboard and sends it to the wallet's first bank card
 * (the one WalletActivity shows). A submitted withdraw opens WithdrawSucActivity.
 */
public class WithdrawActivity extends DidaBaseActivity {
    public ActivityWithdrawBinding binding;
    public WalletInfoResp walletInfo;
    public WithdrawKeyboardHelper keyboardHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        walletInfo = getIntent().getParcelableExtra(WalletActivity.WALLET_INFO_KEY);
        if (walletInfo == null) {
            walletInfo = new WalletInfoResp();
        }
        binding.nameText.setText(walletInfo.user_real_name);
        if (walletInfo.bank_cards != null && !walletInfo.bank_cards.isEmpty()) {
            BankCardEntity card = walletInfo.bank_cards.get(0);
            binding.bankNameText.setText(card.bank_name);
            binding.bankNumberText.setText(card.bank_card_no);
        }
        binding.balanceNotice.setText("可提现余额 " + walletInfo.balance + " 元");
        binding.withdrawAllText.setOnClickListener(v -> {
            binding.withdrawEditText.setText(walletInfo.balance);
            binding.withdrawEditText.setSelection(binding.withdrawEditText.length());
        });
        binding.bottomNavigationBar.setStyle(GlobalBottomNavigationBar.BackStyle.BACK_SHADOW, GlobalBottomNavigationBar.ActionStyle.ACTION_HIDDEN);
        binding.bottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                finishWithAnimation();
            }
        });
        keyboardHelper = new WithdrawKeyboardHelper(this);
        keyboardHelper.initKeyboard();
        keyboardHelper.bindInput(binding.withdrawEditText);
        keyboardHelper.setConfirmListener(this::submit);
        // The keypad has its 确认 key (setUnableMode(true)) only while the amount is above zero.
        binding.withdrawEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                keyboardHelper.setUnableMode(amountOf(s.toString().trim()) > 0);
            }
        });
    }

    /** The typed amount, 0 when it is not a number. */
    static double amountOf(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sends the typed amount; an empty, zero or larger-than-balance amount is refused here. */
    public void submit() {
        String amount = binding.withdrawEditText.getText() == null ? "" : binding.withdrawEditText.getText().toString().trim();
        double value = amountOf(amount);
        if (TextUtils.isEmpty(amount) || value <= 0) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        try {
            if (value > Double.parseDouble(walletInfo.balance)) {
                ToastUtils.showShortToast("提现金额超过可提现余额");
                return;
            }
        } catch (NumberFormatException | NullPointerException ignored) {
            // An unreadable balance leaves the check to the server.
        }
        showLoadingDialog();
        ApiRequest request = ApiRequest.create("taxi/driver/withdraw/submit").addParam("amount", amount);
        if (walletInfo.bank_cards != null && !walletInfo.bank_cards.isEmpty()) {
            request.addParam("bank_card_no", walletInfo.bank_cards.get(0).bank_card_no);
        }
        request.post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
            @Override
            public void onSuccess(BaseHttpResp data) {
                dismissLoadingDialog();
                if (isDestroyed()) {
                    return;
                }
                Intent intent = new Intent(WithdrawActivity.this, WithdrawSucActivity.class);
                intent.putExtra("tips", data.getMessage());
                startActivityWithAnim(intent);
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
