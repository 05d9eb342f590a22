/*
 * Resets the password for a phone number already checked by SMS. launch passes the phone and code
 * as extras, onCreate reads them, and submit sends them with the new password to
 * user/password/reset. Each password field has a clear icon shown only while the field has text.
 * submit stops at the first failed check with a toast; only after all pass is the loading dialog
 * shown, and each of the three callbacks dismisses it.
 */
package com.belralor.taxidriver.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityChangepswBinding;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.CryptoUtils;
import app.util3.ToastUtils;

/**
 * 修改密码：手机号已用验证码验证过（ChangePhoneActivity 验证手机号），输入两次新密码后重设。
 */
public class ChangePswActivity extends DidaBaseActivity {

    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_CODE = "code";
    /**
     * Counted in chars of the raw, untrimmed entry, so spaces count.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;

    public ActivityChangepswBinding binding;
    public String phone;
    /**
     * Both stay null when the page starts without these extras.
     */
    public String code;

    public static void launch(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, ChangePswActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_changepsw);
        binding.setActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra(EXTRA_PHONE);
            code = intent.getStringExtra(EXTRA_CODE);
        }
        binding.titleName.setText("修改密码");
        binding.titleBack.setOnClickListener(v -> finish());
        watchClear(binding.firstPsdEdit, binding.clearbutton1);
        watchClear(binding.psdEdit, binding.clearbutton);
        binding.changePsdBtn.setOnClickListener(v -> submit());
    }

    private void watchClear(final EditText edit, final ImageView clear) {
        // Hidden at start, because the watcher below only runs on later edits.
        clear.setVisibility(View.GONE);
        clear.setOnClickListener(v -> edit.setText(""));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty also treats null as empty.
                clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void submit() {
        // Not trimmed: what is typed, spaces included, is what gets checked and sent.
        String first = binding.firstPsdEdit.getText().toString();
        String again = binding.psdEdit.getText().toString();
        if (TextUtils.isEmpty(first)) {
            ToastUtils.showShortToast(getString(R.string.edtpsd));
            return;
        }
        // Example: "12345" has length 5 and gets the rule toast; "123456" passes.
        if (first.length() < MIN_PASSWORD_LENGTH) {
            ToastUtils.showShortToast(getString(R.string.psdrule));
            return;
        }
        // Checked last, so a short first entry reports the length rule even when the two entries
        // differ.
        if (!first.equals(again)) {
            ToastUtils.showShortToast(getString(R.string.psd_not_same));
            return;
        }
        showLoadingDialog();
        // Phone and new password go through CryptoUtils.desEncrypt; the SMS code is sent as it is.
        ApiRequest.create("user/password/reset")
                .addParam("mpno", CryptoUtils.desEncrypt(phone, ""))
                .addParam("code", code)
                .addParam("password", CryptoUtils.desEncrypt(first, ""))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getString(R.string.psd_changed));
                        // Closes only on success; on the error paths the page stays with the
                        // entries kept.
                        finish();
                    }

                    @Override
                    public void onError(Exception e) {
                        // super keeps the base callback's handling of the failure; the override
                        // adds dismissing the dialog.
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        // Dismissed here too, so the dialog does not stay up after a response
                        // reported through this path.
                        super.onApiResponse(resp);
                        dismissLoadingDialog();
                    }
                });
    }
}
