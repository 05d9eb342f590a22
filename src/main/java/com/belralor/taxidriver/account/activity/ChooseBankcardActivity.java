package com.belralor.taxidriver.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityChooseBankcardBinding;
import com.belralor.taxidriver.entity.WalletInfoResp;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import com.belralor.library.base.entity.BaseHttpResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.CryptoUtils;
import app.util3.ToastUtils;

/**
 * 选择/绑定银行卡: shows the driver's name and id number from the wallet, takes the bank (picked in
 * SelectBankActivity), its city (picked in CityActivity), the card number and the card's phone, has the server send that phone a code
 * and hands them to CheckBankCardActivity, which takes the code and binds the card. mode 1 comes from a withdraw
 * without a card, mode 2 from the card rows of the wallet.
 */
public class ChooseBankcardActivity extends DidaBaseActivity {
    public static final String EXTRA_MODE = "mode";
    public static final int REQUEST_SELECT_BANK = 1;
    public static final int REQUEST_CHECK_CARD = 2;
    public static final int REQUEST_CITY = 3;

    public WalletInfoResp walletInfo;
    public int mode;
    public String bankCid;
    public ActivityChooseBankcardBinding binding;
    public TextView tvCity;

    public static void start(Activity activity, WalletInfoResp walletInfo, int mode) {
        Intent intent = new Intent(activity, ChooseBankcardActivity.class);
        intent.putExtra(WalletActivity.WALLET_INFO_KEY, (Parcelable) walletInfo);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_bankcard);
        walletInfo = getIntent().getParcelableExtra(WalletActivity.WALLET_INFO_KEY);
        mode = getIntent().getIntExtra(EXTRA_MODE, 2);
        if (walletInfo != null) {
            binding.tvName.setText(walletInfo.user_real_name);
            binding.tvId.setText(walletInfo.id_card);
        }
        binding.etBankName.setFocusable(false);
        binding.etBankName.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectBankActivity.class), REQUEST_SELECT_BANK));
        tvCity = findViewById(R.id.tv_city);
        tvCity.setOnClickListener(v -> startActivityForResult(new Intent(this, CityActivity.class), REQUEST_CITY));
        GlobalBottomNavigationBar bar = binding.globalBottomNavigationBar;
        bar.setStyle(GlobalBottomNavigationBar.BackStyle.BACK_SHADOW, GlobalBottomNavigationBar.ActionStyle.ACTION_TEXT_WRAP);
        bar.setActionText("下一步");
        bar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                finishWithAnimation();
            }

            @Override
            public void onActionClick() {
                next();
            }
        });
    }

    /** Checks the form and goes on to the phone check of the card. */
    public void next() {
        String cardNo = binding.etBankCardId.getBankCardNoWithoutSpace();
        String phone = binding.etPhoneNumber.getMobilePhoneNoWithoutSpace();
        if (TextUtils.isEmpty(bankCid)) {
            ToastUtils.showShortToast("请选择开户银行");
        } else if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShortToast("请输入银行卡号");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入银行预留手机号");
        } else if (!binding.cbUserAgreement.isChecked()) {
            ToastUtils.showShortToast("请阅读并同意用户协议");
        } else {
            sendVerifyCode(cardNo, phone);
        }
    }

    /** Asks the server to send the card's phone a code; the check page then takes the code. */
    public void sendVerifyCode(String cardNo, String phone) {
        showLoadingDialog();
        ApiRequest.create("account/user/bankcard/check/taxiDriver")
                .addParam("account_name", walletInfo != null && !TextUtils.isEmpty(walletInfo.user_real_name) ? walletInfo.user_real_name : null)
                .addParam(CheckBankCardActivity.BANK_CARD_NO_EXTRA, CryptoUtils.desEncrypt(cardNo, ""))
                .addParam(CheckBankCardActivity.BANK_CID_EXTRA, bankCid)
                .addParam("phone", CryptoUtils.desEncrypt(phone, ""))
                .post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        dismissLoadingDialog();
                        if (isDestroyed()) {
                            return;
                        }
                        Intent intent = new Intent(ChooseBankcardActivity.this, CheckBankCardActivity.class);
                        intent.putExtra(WalletActivity.WALLET_INFO_KEY, (Parcelable) walletInfo);
                        intent.putExtra(CheckBankCardActivity.PHONE_NUMBER_EXTRA, phone);
                        intent.putExtra(CheckBankCardActivity.BANK_CARD_NO_EXTRA, cardNo);
                        intent.putExtra(CheckBankCardActivity.BANK_CID_EXTRA, bankCid);
                        startActivityForResult(intent, REQUEST_CHECK_CARD);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp data) {
                        dismissLoadingDialog();
                        super.onApiResponse(data);
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_BANK && data != null) {
            bankCid = data.getStringExtra("result_code_select_bank_cid");
            binding.etBankName.setText(data.getStringExtra("result_code_select_bank_name"));
        } else if (requestCode == REQUEST_CITY && data != null) {
            tvCity.setText(data.getStringExtra(CityActivity.EXTRA_CITY_NAME));
        } else if (requestCode == REQUEST_CHECK_CARD) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
