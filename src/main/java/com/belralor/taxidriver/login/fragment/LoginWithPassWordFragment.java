/*
 * Lets a driver sign in with a phone number and password. The entered values are checked,
 * DES-encrypted and posted to the driver login endpoint. A successful reply stores the session,
 * opens a per-user database and binds push before the next screen opens. A phone number passed in
 * the arguments prefills the field. A busy flag is set before the request and cleared on each
 * error path or in onResume, so a second tap cannot send a duplicate login. The hosting activity
 * must implement LoginSwitcherListener, which gets the current number when the user switches login
 * mode.
 */
package com.belralor.taxidriver.login.fragment;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.business.base.BaseFragment;
import com.belralor.business.http.HttpReq;
import com.belralor.business.manager.UserManager;
import com.belralor.business.push.PushManager;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.library.util.Enc_DecUtil;
import com.belralor.library.util.InputCheckerUtil;
import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentLoginwithpsdBinding;
import com.belralor.taxidriver.db.manager.SqlManager;
import com.belralor.taxidriver.entity.TaxiUserEntity;
import com.belralor.taxidriver.entity.UserLoginResp;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.activity.LoginSwitcherListener;
import com.belralor.taxidriver.verify.activity.VerifyActivity;

public class LoginWithPassWordFragment extends BaseFragment implements View.OnFocusChangeListener{
    private TextView loginSwitcher;
    private EditText phoneEdit,psdEdit;
    private ImageView clearView;
    private ImageView obviousView;
    private Button btnLoginPsd;
    /**
     * True while the password is masked; dealPwDisplay flips it after each toggle, so it always
     * describes the state before the next click.
     */
    private boolean mPwShowingWithBlackDots = true;
    private String phone;
    private String password;
    /**
     * Busy flag for LoginWithPsdResp; after a successful login it stays true until onResume clears
     * it.
     */
    private boolean cleckeable = false;
    private LoginSwitcherListener loginListener;
    private InputMethodManager inputMethodManager;

    /**
     * Stores the phone under the same "PHOME_KEY" key that onCreateView reads back; a null or
     * empty phone leaves the field blank.
     */
    public static LoginWithPassWordFragment newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("PHOME_KEY",phone);
        LoginWithPassWordFragment loginWithPassWordFragment = new LoginWithPassWordFragment();
        loginWithPassWordFragment.setArguments(bundle);
        return loginWithPassWordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLoginwithpsdBinding loginwithpsdBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_loginwithpsd, container, false);
        Bundle bundle  = getArguments();
        if(null != bundle){
            phone = bundle.getString("PHOME_KEY", "");
        }
        phoneEdit = loginwithpsdBinding.phomeNumEdit;
        psdEdit = loginwithpsdBinding.psdEdit;
        clearView = loginwithpsdBinding.clearbutton;
        obviousView = loginwithpsdBinding.obviousview;
        btnLoginPsd = loginwithpsdBinding.btnLoginpsd;
        loginSwitcher = loginwithpsdBinding.loginSwitcher;
        // The cast requires the host activity to implement LoginSwitcherListener, otherwise it
        // throws ClassCastException here.
        loginListener = (LoginSwitcherListener)getActivity();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(!TextUtils.isEmpty(phone)){
            phoneEdit.setText(phone);
        }
        setListener();
        return loginwithpsdBinding.getRoot();
    }

    private  void setListener(){
        phoneEdit.setOnFocusChangeListener(this);
        // Shows the clear button only while the phone field holds at least one character,
        // including spaces.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    clearView.setVisibility(View.VISIBLE);
                }else {
                    clearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnLoginPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginWithPsdResp();
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText("");
                phoneEdit.requestFocus();
                if (inputMethodManager != null) {
                    // toggleSoftInput toggles the keyboard rather than forcing it open, so if the
                    // keyboard is already showing this call can hide it.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        obviousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPwDisplay();
            }
        });

        loginSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over whatever is currently typed so the other login mode can reuse the
                // number.
                loginListener.loginType(phoneEdit.getText().toString(),false);
            }
        });
    }

    /**
     *  是否显示密码
     */
    private void dealPwDisplay() {
        // While masked, the password switches to plain text with the "obvious" icon; otherwise it
        // is masked again with the "hideaway" icon.
        psdEdit.setTransformationMethod(mPwShowingWithBlackDots ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        obviousView.setBackgroundResource(mPwShowingWithBlackDots ? R.drawable.password_is_obvious :
                R.drawable.password_hideaway);
        // Keeps the cursor at the end of the password after the transformation changes.
        psdEdit.setSelection(psdEdit.getText().toString().length());
        mPwShowingWithBlackDots = !mPwShowingWithBlackDots;
    }

    private  void LoginWithPsdResp(){
        // Validation also copies both fields into phone and password, which the request below
        // encrypts. Because it runs before the busy check, bad input still shows its toast while a
        // request is in flight.
        if (!checkphoneNum()) {
            return;
        }
        if(cleckeable){
            return ;
        }
        // Set before the request so repeated taps return early until a callback or onResume clears
        // it.
        cleckeable = true;
        showProgressDialog("");
        HttpReq.url("Taxi/Driver/userLogin")
                .params("mpno", Enc_DecUtil.encryptDES(phone, "YOUR_DES_KEY"))
                .params("password", Enc_DecUtil.encryptDES(password,"YOUR_DES_KEY"))
                .callback(new HttpClient.ResponseCallback<UserLoginResp>() {
                    @Override
                    public void onNetError(Exception e) {
                        super.onNetError(e);
                        // Network errors and server failures both close the dialog and re-enable
                        // the button; the superclass callbacks handle anything else.
                        dismissProgressDialog();
                        cleckeable = false;
                    }

                    @Override
                    public void onFail(BaseHttpResp baseResp) {
                        super.onFail(baseResp);
                        dismissProgressDialog();
                        cleckeable = false;
                    }

                    @Override
                    public void onResponse(UserLoginResp response) {
                        dismissProgressDialog();
                        // A null reply or one without userinfo counts as failure: the button is
                        // re-enabled and no screen is opened.
                        if (null == response || null == response.userinfo){
                            cleckeable = false;
                            return;
                        }
                        TaxiUserEntity taxiUserEntity = response.userinfo;
                        // Session data is saved before any activity starts, so the next screen can
                        // read the cid and token.
                        login(taxiUserEntity);
                        // Navigation happens only when available() returns true.
                        if (available()) {
                            // Certify state 0 opens VerifyActivity and leaves this activity open,
                            // so back returns to login. Any other value, for example 1, opens
                            // HomeActivity and finishes the login activity.
                            if (taxiUserEntity.taxi_certify_state == 0) {
                                Intent intent = new Intent(activity, VerifyActivity.class);
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, HomeActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Saves cid, token and phone, then opens a database named after the cid (cid 1024 gives
     * "1024.db"), then registers the push alias.
     */
    public void login(TaxiUserEntity taxiUserEntity) {
        UserManager.getInstance().saveUserCid(taxiUserEntity.cid);
        UserManager.getInstance().saveUserToken(taxiUserEntity.token);
        UserManager.getInstance().setPhone(taxiUserEntity.phone);

        SqlManager.getInstance().initDB(taxiUserEntity.cid + ".db");

        PushManager.getInstance().setAlias();
        PushManager.getInstance().pushBindAliasCallback();
    }

    /**
     * 自动获取焦点并唤起软键盘
     */
    public void showSoftInput(EditText editText) {
        // A null view is ignored; otherwise the field takes focus, the cursor moves to the end of
        // its text and the keyboard is requested for it.
        if (editText != null) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            inputMethodManager.showSoftInput(editText, 0);
        }
    }


    /**
     * Checks run in order: empty phone, phone format, empty password, password length. The first
     * failure shows its message, focuses the field at fault and returns false.
     */
    private boolean checkphoneNum() {
        boolean canNext = false;
        phone = phoneEdit.getText().toString();
        password = psdEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(getString(R.string.edtphone));
            showSoftInput(phoneEdit);
        } else if (!InputCheckerUtil.checkMobile(phone)) {
            ToastUtil.toast(getString(R.string.toastchekphone));
            showSoftInput(phoneEdit);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.toast(getString(R.string.edtpsd));
            showSoftInput(psdEdit);
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtil.toast(getString(R.string.psdrule));
            showSoftInput(psdEdit);
        } else {
            canNext = true;
        }
        return canNext;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the view with id phoneEdit is handled. Here the text is trimmed, so a field holding
        // only spaces hides the clear button on focus. Losing focus always hides it.
        switch (v.getId()) {
            case R.id.phoneEdit:
                if (hasFocus) {
                    if (phoneEdit.getText().toString().trim().length() > 0) {
                        clearView.setVisibility(View.VISIBLE);
                    } else {
                        clearView.setVisibility(View.GONE);
                    }
                } else {
                    clearView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Success never clears the busy flag, so resuming the fragment (for example after coming
        // back from VerifyActivity) makes the login button usable again.
        cleckeable = false;
    }




}
