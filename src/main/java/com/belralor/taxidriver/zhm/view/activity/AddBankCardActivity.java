/*
 * Collects the bank, card number and reserved phone number needed to bind a bank card, then posts
 * them for verification. onCreate looks up views, wires listeners, optionally fixes the bank from
 * the launching intent, and loads the user's name and masked ID number. The params map is shared
 * state: bank_id comes from the intent or the bank picker result, and the encrypted card number
 * and phone are added on save. The whole map is posted and, if the result is not a finished
 * binding, handed to the phone verification screen.
 */
package com.belralor.taxidriver.zhm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.BankCardEditText;
import com.belralor.taxidriver.account.widget.MobilePhoneEditText;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.WalletInfoResp;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;
import com.belralor.taxidriver.zhm.model.AuthBankCardResp;

import app.util3.DensityUtils;
import app.ad.util.TrackEventUtils;
import app.driver.util.StringUtils;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.keyboard.SoftKeyboardListener;
import app.ui.click.ThrottledClickListener;
import app.ui.seekbar.TextWatcherAdapter;
import app.util3.CryptoUtils;
import app.util3.ToastUtils;
import com.belralor.library.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends DidaBaseActivity {

    /**
     * Request code that ties the bank picker, launched from the bank name field, to
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_BANK = 1001;
    public static final String EXTRA_BANK_INFO = "bankInfo";

    /**
     * Holds the keys bank_id, bank_card_no and mobile. The map is the request body for the auth
     * call and is passed on to VerifyBankCardPhoneActivity; a later save overwrites the same keys.
     */
    public final Map<String, String> params = new HashMap<>();

    public CommonToolBar toolBar;
    public TextView nameView;
    public TextView idView;
    public EditText bankNameEdit;
    public ImageView bankNameIcon;
    public BankCardEditText bankCardEdit;
    public MobilePhoneEditText phoneEdit;
    public ImageView phoneTipsIcon;
    public LinearLayout bottomLayout;
    public TextView saveButton;
    public LinearLayout parentLayout;
    public NestedScrollView scrollView;

    /**
     * Created in bindListeners and detached in onDestroy.
     */
    public SoftKeyboardListener keyboardWatcher;

    private int getBottomHeight() {
        return bottomLayout.getHeight();
    }

    /**
     * 获取用户信息
     */
    private void loadWalletInfo() {
        // The loading dialog is dismissed in each of the three callbacks, so whichever one the
        // client calls closes it.
        showLoadingDialog();
        ApiRequest.create("taxi/driver/walletInfo")
                .get(new ApiClient.ApiCallback<WalletInfoResp>(this) {
                    @Override
                    public void onSuccess(WalletInfoResp result) {
                        dismissLoadingDialog();
                        // Checked after dismissing the dialog so the spinner still closes, but
                        // before any views of a finished screen are touched.
                        if (AddBankCardActivity.this.isDestroyed()) {
                            return;
                        }
                        if (result != null) {
                            nameView.setText(result.user_real_name);
                            if (!TextUtils.isEmpty(result.id_card)) {
                                // The ID number arrives Base64-encoded; it is decoded and then
                                // masked before display, and an empty value leaves the view
                                // untouched.
                                String idCardStr = CryptoUtils.base64DecodeString(result.id_card);
                                idView.setText(StringUtils.maskIdCard(idCardStr));
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissLoadingDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp apiResult) {
                        dismissLoadingDialog();
                        super.onApiResponse(apiResult);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the bank list is handled; cancelling leaves bank_id and the
        // field as they were.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_BANK) {
            if (data != null) {
                AllBankInfoListResp.BankInfo bankInfo = data.getParcelableExtra("result_code_select_bank_name");
                if (bankInfo != null) {
                    // The picked bank's number is stored as bank_id, replacing any earlier pick.
                    // The save button is then re-evaluated, since the bank is one of its three
                    // conditions.
                    params.put("bank_id", bankInfo.getBank_no());
                    bankNameEdit.setText(bankInfo.getBank_name());
                    updateSaveButton();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // initViews must run first because the three following steps use the view fields it
        // assigns; bindListeners also creates keyboardWatcher, which onDestroy relies on.
        initViews();
        bindListeners();
        prefillBankInfo();
        loadWalletInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardWatcher.removeLayoutListener();
    }

    @Override
    public int getThemeBackgroundColor() {
        // Same colour as the skin background, so both hooks return one resource.
        return getSkinBackgroundColor();
    }

    @Override
    public int getSkinBackgroundColor() {
        return getResources().getColor(R.color.color_fbfbfa);
    }

    private void prefillBankInfo() {
        Intent payload = getIntent();
        AllBankInfoListResp.BankInfo bankInfo = null;
        if (payload != null) {
            bankInfo = payload.getParcelableExtra(EXTRA_BANK_INFO);
        }
        // A bank counts as prefilled only when both its number and its name are non-empty.
        // Otherwise the field opens the picker and shows a down arrow.
        if (bankInfo == null || TextUtils.isEmpty(bankInfo.getBank_no()) || TextUtils.isEmpty(bankInfo.getBank_name())) {
            bankNameEdit.setOnClickListener(clickListener);
            bankNameIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_down, null));
        } else {
            params.put("bank_id", bankInfo.getBank_no());
            bankNameEdit.setText(bankInfo.getBank_name());
            // With a prefilled bank the field is disabled and gets no click listener, so the
            // picker cannot be opened and bank_id stays fixed.
            bankNameEdit.setEnabled(false);
            bankNameIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_dot, null));
        }
    }

    private void bindListeners() {
        phoneTipsIcon.setOnClickListener(clickListener);
        keyboardWatcher = new SoftKeyboardListener(this);
        keyboardWatcher.setListener(keyboardListener);
        // Both editable fields share one watcher, so each keystroke re-runs updateSaveButton;
        // changes to the bank field reach it through onActivityResult instead.
        phoneEdit.addTextChangedListener(textWatcher);
        bankCardEdit.addTextChangedListener(textWatcher);
        saveButton.setOnClickListener(clickListener);
    }

    private void initViews() {
        toolBar = findViewById(R.id.ctbTitle);
        nameView = findViewById(R.id.tv_name);
        idView = findViewById(R.id.tv_id);
        bankNameEdit = findViewById(R.id.et_bank_name);
        bankNameIcon = findViewById(R.id.ivBankName);
        bankCardEdit = findViewById(R.id.et_bank_card_id);
        phoneEdit = findViewById(R.id.et_phone_number);
        phoneTipsIcon = findViewById(R.id.iv_phone_number_tips);
        bottomLayout = findViewById(R.id.ll_bottom);
        saveButton = findViewById(R.id.btn_save);
        parentLayout = findViewById(R.id.ll_parent);
        scrollView = findViewById(R.id.scroll_view);

        toolBar.setTitle(getString(R.string.bank_choose_title));

        TextView subTitle = findViewById(R.id.tv_sub_title);
        SpanUtils spanUtils = new SpanUtils();
        // Builds one styled subtitle in which two segments, the word for "yourself" and the daily
        // limit of three attempts, are coloured with colorPrimary and set bold.
        subTitle.setText(
                spanUtils
                        .append("银行卡信息用于智慧码收款，请务必绑定您")
                        .append("本人")
                        .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null))
                        .setBold()
                        .append("的银行卡。每日仅有")
                        .append("3次验证机会")
                        .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null))
                        .setBold()
                        .append("，请确认信息无误后再提交。")
                        .create()
        );
    }

    /**
     * 输入是否合法，true-不合法，false-合法
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, which shows its own toast and returns
        // true; false means every check passed. For example, a 10-digit card number fails here
        // with the card toast even when the phone number is complete.
        String bankId = params.get("bank_id");
        if (TextUtils.isEmpty(bankId)) {
            ToastUtils.showShortToastRes(R.string.toast_choose_bank);
            return true;
        }
        String cardId = bankCardEdit.getBankCardNoWithoutSpace();
        // Lengths are counted with spaces removed, so "1234 5678 9012" counts as 12 digits and
        // passes.
        if (cardId.length() < 12) {
            ToastUtils.showShortToastRes(R.string.toast_edit_card_id);
            return true;
        }
        String mobilePhone = phoneEdit.getMobilePhoneNoWithoutSpace();
        if (mobilePhone.length() < 11) {
            ToastUtils.showShortToastRes(R.string.toast_edit_phone_number);
            return true;
        }
        return false;
    }

    private void collapseAndScroll() {
        toolBar.setExpanded(false);
        // After the toolbar collapses, scrolls down by the status bar height so the form moves up
        // under the shortened header.
        scrollView.scrollTo(0, DensityUtils.getStatusBarHeight(this));
    }

    // 按钮的焦点变化时刻调用：1、输入框输入时；2、选择银行后
    private void updateSaveButton() {
        // Only presence is checked here, not length: a one-digit card number still enables the
        // button, and validateInput rejects it on click.
        String cardId = bankCardEdit.getBankCardNoWithoutSpace();
        String mobilePhone = phoneEdit.getMobilePhoneNoWithoutSpace();
        if (null != saveButton) {
            if (TextUtils.isEmpty(cardId)) {
                saveButton.setEnabled(false);
            } else if (TextUtils.isEmpty(mobilePhone)) {
                saveButton.setEnabled(false);
            } else {
                String bankId = params.get("bank_id");
                saveButton.setEnabled(!TextUtils.isEmpty(bankId));
            }
        }
    }

    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            // One throttled listener serves three views and dispatches by id; the bank name branch
            // is reachable only when prefillBankInfo has attached the listener.
            int id = v.getId();
            if (id == R.id.iv_phone_number_tips) {
                getProgressDialog()
                        .setContent("银行预留手机号",
                                getString(R.string.phone_number_tips),
                                null,
                                "我知道了")
                        .cancelable(true)
                        .show();
            } else if (id == R.id.et_bank_name) {
                TrackEventUtils.onEvent(AddBankCardActivity.this, "sjd_zhm_bindCardDetailInfo_chooseBank_click");
                Intent intent = new Intent(AddBankCardActivity.this, BankListActivity.class);
                startActivityForResultWithAnim(intent, REQUEST_CODE_SELECT_BANK);
            } else if (id == R.id.btn_save) {
                TrackEventUtils.onEvent(AddBankCardActivity.this, "sjd_zhm_bindCardDetailInfo_next_click");
                if (!validateInput()) {
                    String cardNo = bankCardEdit.getBankCardNoWithoutSpace();
                    // Card number and phone are encrypted before they enter params, while bank_id
                    // is sent as stored.
                    String encryptCardNo = CryptoUtils.desEncrypt(cardNo, "");
                    params.put("bank_card_no", encryptCardNo);
                    String phoneNumber = phoneEdit.getMobilePhoneNoWithoutSpace();
                    String encryptPhoneNumber = CryptoUtils.desEncrypt(phoneNumber, "");
                    params.put("mobile", encryptPhoneNumber);
                    showLoadingDialog();
                    ApiRequest.create("payment/auth/ys/authInfo")
                            .addParams(params)
                            .post(new ApiClient.ApiCallback<AuthBankCardResp>() {
                                @Override
                                public void onSuccess(AuthBankCardResp result) {
                                    dismissLoadingDialog();
                                    if (result != null) {
                                        // A finished binding goes straight to the home screen. Any
                                        // other result sends the same params, now including the
                                        // encrypted card and phone, to the phone verification
                                        // screen. A null result only closes the dialog.
                                        if (result.isBindBankCardSucceed()) {
                                            ZHMHomeActivity.startHome(AddBankCardActivity.this);
                                        } else {
                                            VerifyBankCardPhoneActivity.start(AddBankCardActivity.this, (HashMap<String, String>) params);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    dismissLoadingDialog();
                                    super.onError(e);
                                }

                                @Override
                                public void onApiResponse(BaseHttpResp apiResult) {
                                    dismissLoadingDialog();
                                    super.onApiResponse(apiResult);
                                }
                            });
                }
            }
        }
    };

    // 键盘状态监听
    public final SoftKeyboardListener.OnKeyboardChangeListener keyboardListener = new SoftKeyboardListener.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardChanged(boolean isShow, int keyboardSize) {
            LogUtil.d("AddBankCardActivity", "onKeyboardChange: isShow -> " + isShow + " keyboardHeight -> " + keyboardSize);
            // Only the show event is handled. Padding is applied first to make room for the
            // keyboard, and the 50 ms delay lets that layout pass finish before the toolbar
            // collapses and the view scrolls.
            if (isShow) {
                applyKeyboardPadding(keyboardSize);
                parentLayout.postDelayed(() -> collapseAndScroll(), 50);
            }
        }
    };

    private void applyKeyboardPadding(int keyboardSize) {
        if (keyboardSize > 0 && parentLayout != null) {
            // Bottom padding is the keyboard height minus the bottom bar: an 800 px keyboard and a
            // 150 px bar give 650 px. A size of zero leaves the padding as it is.
            parentLayout.setPadding(0, 0, 0, keyboardSize - getBottomHeight());
        }
    }

    // 输入内容监听
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            updateSaveButton();
        }
    };

    /**
     * A null bankInfo is allowed and leads to the picker-based flow in prefillBankInfo.
     */
    public static void start(@NonNull BaseActivity activity, @Nullable AllBankInfoListResp.BankInfo bankInfo) {
        Intent i = new Intent(activity, AddBankCardActivity.class);
        i.putExtra(EXTRA_BANK_INFO, bankInfo);
        activity.startActivityWithAnim(i);
    }

    public static void startFromCurrent(@NonNull BaseActivity activity) {
        Intent i = activity.getIntent();
        // Relaunches with whatever bank the calling activity was itself started with, or null when
        // that activity has no intent or no such extra.
        Parcelable bankInfo = i == null ? null : i.getParcelableExtra(EXTRA_BANK_INFO);
        AddBankCardActivity.start(activity, (AllBankInfoListResp.BankInfo) bankInfo);
    }
}
