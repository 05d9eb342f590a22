/*
 * Phone-number and SMS-code login screen. onCreateView binds the views, fills in the phone from
 * the arguments, wires the listeners and registers an SMS content observer that is given the code
 * field; onDestroy cancels requests, stops the countdown and unregisters that observer. Tapping
 * send checks the phone and asks the server for a code; a response starts a 60-second countdown
 * that keeps the send button disabled and shows a "cannot receive" fallback at 30 seconds, which
 * fetches a check code and sends an SMS from the device. The login button posts phone and code,
 * stores the returned session, then opens verification or home.
 */
package com.belralor.taxidriver.login.fragment;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.belralor.library.util.PhoneStateUtil;
import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentCodeloginBinding;
import com.belralor.taxidriver.db.manager.SqlManager;
import com.belralor.taxidriver.entity.TaxiUserEntity;
import com.belralor.taxidriver.entity.UploadCheckCodeResp;
import com.belralor.taxidriver.entity.UserLoginResp;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.activity.LoginActivity;
import com.belralor.taxidriver.login.activity.LoginSwitcherListener;
import com.belralor.taxidriver.login.util.SmsContentUtil;
import com.belralor.taxidriver.verify.activity.VerifyActivity;

/**
 * 接口列表：
 * 1、获取验证码 V3/User/sendCode   4：登录验证码登录
 * 2、校验验证码 Taxi/Driver/userLoginWithCode
 * 3、自动发送验证码 V3/User/generateUploadCheckCode  4：登录验证码登录
 */

public class LoginWithCodeFragment extends BaseFragment implements View.OnFocusChangeListener {
    private TextView loginSwitcher;//密码登录入口
    /**
     * Starts from the arguments; checkphone overwrites it with the trimmed input, and
     * autoSendVerifySMS reads whatever value it last held.
     */
    private String phoneNum;
    private EditText phoneEdit, codeEdit;
    private ImageView clearButton;
    private TextView sendCode;//发送验证码
    private Button logincodebtn;//登录按钮
    private TextView cannotReceive;//收不到验证码，采用自动发送
    private String code;
    /**
     * Non-null only while a countdown runs; sendConfirmationcode starts one only when this is
     * null, and stopCountDown clears it.
     */
    private CountDown mCountdown;
    private InputMethodManager inputMethodManager;//软键盘管理器
    private LoginSwitcherListener loginListener;
    private SmsContentUtil smsContentUtil;
    /**
     * Sent as "type" by both sendCode and generateUploadCheckCode; the interface list above marks
     * 4 as code login.
     */
    public static final String TYPE_LOGIN = "4";
    /**
     * True while a login request is in flight, so repeated taps send nothing; it is reset on a
     * null response, a network error, a failure, or onResume.
     */
    private boolean cleckeable = false;

    /**
     * The phone is stored under LoginActivity.PHOME_KEY; an empty string leaves the phone field
     * blank.
     */
    public static LoginWithCodeFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString(LoginActivity.PHOME_KEY, phone);
        LoginWithCodeFragment fragment = new LoginWithCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCodeloginBinding fragmentCodeloginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_codelogin, container, false);
        Bundle bundle = getArguments();
        if (null != bundle) {
            phoneNum = bundle.getString(LoginActivity.PHOME_KEY, "");
        }
        phoneEdit = fragmentCodeloginBinding.phoneEdit;
        codeEdit = fragmentCodeloginBinding.codeEdit;
        clearButton = fragmentCodeloginBinding.clearbutton;
        sendCode = fragmentCodeloginBinding.sendcode;
        cannotReceive = fragmentCodeloginBinding.cannotReceive;
        logincodebtn = fragmentCodeloginBinding.btnlogin;
        loginSwitcher = fragmentCodeloginBinding.loginSwitcher;
        // The host activity must implement LoginSwitcherListener, or this cast throws
        // ClassCastException.
        loginListener = (LoginSwitcherListener) getActivity();
        // If this instance builds its view again, the old observer is unregistered before being
        // replaced, so it is not registered twice.
        if (null != smsContentUtil) {
            getContext().getContentResolver().unregisterContentObserver(smsContentUtil);
        }
        smsContentUtil = new SmsContentUtil(getActivity(), new Handler(), codeEdit);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The prefill runs before setListener, so the text watcher does not fire here, and
        // setSendCodeStatus is called directly to match the button to the prefilled length.
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneEdit.setText(phoneNum);
            setSendCodeStatus();
        }
        setListener();
        getContext().getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true, smsContentUtil);
        return fragmentCodeloginBinding.getRoot();
    }

    private void setListener() {
        phoneEdit.setOnFocusChangeListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit recomputes the send button's label, color and clickability
                // from the new length.
                if (!TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.VISIBLE);
                    setSendCodeStatus();
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText("");
                phoneEdit.requestFocus();
                if (null != inputMethodManager) {
                    // toggleSoftInput flips the keyboard's visibility rather than only showing it.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToGetCode(v);
            }
        });
        cannotReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the request answers; each of the three callbacks turns it back
                // on.
                cannotReceive.setClickable(false);
                autoSendVerifySMS();
            }
        });
        logincodebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithCodeRsp();
            }
        });
        loginSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text and true, so the activity replaces this fragment with
                // the password one.
                loginListener.loginType(phoneEdit.getText().toString(),true);
            }
        });
    }

    private void setSendCodeStatus(){
        sendCode.setText(getString(R.string.clicksend));
        // Only the trimmed length is checked here; for example, a 10-digit number leaves the
        // button grey and unclickable. The full format is checked later by checkphone.
        if (phoneEdit.getText().toString().trim().length() < 11) {
            sendCode.setClickable(false);
            sendCode.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            sendCode.setClickable(true);
            sendCode.setTextColor(getResources().getColor(R.color.color_87bafe));
        }
    }

    /**
     * 手机号码校验
     */
    private boolean checkphone() {
        // Also updates phoneNum as a side effect; both error branches show a toast and focus the
        // field with the cursor at the end.
        phoneNum = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.toast(getString(R.string.edtphone));
            showSoftInput(phoneEdit);
            return false;
        } else if (!InputCheckerUtil.checkMobile(phoneNum)) {
            ToastUtil.toast(getString(R.string.toastchekphone));
            showSoftInput(phoneEdit);
            return false;
        }
        return true;
    }

    public void showSoftInput(EditText editText) {
        if (null != editText) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            // Relies on inputMethodManager having been set in onCreateView.
            inputMethodManager.showSoftInput(editText, 0);
        }
    }


    private void loginWithCodeRsp() {
        code = codeEdit.getText().toString().trim();
        // The phone is checked before the code, so an empty phone is reported first.
        if (!checkphone())return;

        if (TextUtils.isEmpty(code)){
            ToastUtil.toast("请输入验证码");
            showSoftInput(codeEdit);
        }else {
            // Stops a second login request while one is pending.
            if (cleckeable)return;
            cleckeable = true;
            showProgressDialog("");
            HttpReq.url("Taxi/Driver/userLoginWithCode")
                    .params("mpno", Enc_DecUtil.encryptDES(phoneNum, "DES_KEY_PLACEHOLDER"))
                    .params("code", code)
                    .callback(new HttpClient.ResponseCallback<UserLoginResp>() {
                        @Override
                        public void onResponse(UserLoginResp meg) {
                            dismissProgressDialog();
                            // A missing response or userinfo only re-enables login; no message is
                            // shown here.
                            if (meg == null || meg.userinfo == null) {
                                cleckeable = false;
                                return;
                            }
                            TaxiUserEntity taxiUserEntity = meg.userinfo;
                            // The session is saved before navigating, so the next screen can read
                            // it.
                            login(taxiUserEntity);
                            // Navigation happens only when available() returns true.
                            if (available()){
                                // 00 is the int 0: certify state 0 opens VerifyActivity and keeps
                                // this screen on the back stack; any other value opens
                                // HomeActivity and finishes the login activity.
                                if(taxiUserEntity.taxi_certify_state==00){
                                    Intent carLicenseInfoPageIntent = new Intent(activity, VerifyActivity.class);
                                    activity.startActivity(carLicenseInfoPageIntent);
                                }else{
                                    Intent homePageIntent = new Intent(activity, HomeActivity.class);
                                    activity.startActivity(homePageIntent);
                                    activity.finish();
                                }
                            }
                        }

                        @Override
                        public void onNetError(Exception e) {
                            super.onNetError(e);
                            dismissProgressDialog();
                            cleckeable = false;
                        }

                        @Override
                        public void onFail(BaseHttpResp baseResp) {
                            super.onFail(baseResp);
                            dismissProgressDialog();
                            cleckeable = false;
                        }
                    });
        }

    }
    public void login(TaxiUserEntity taxiUserEntity) {
        // Saves cid, token and phone, then opens a database named after the cid (cid 1024 gives
        // "1024.db"), then sets the push alias.
        UserManager.getInstance().saveUserCid(taxiUserEntity.cid);
        UserManager.getInstance().saveUserToken(taxiUserEntity.token);
        UserManager.getInstance().setPhone(taxiUserEntity.phone);
        SqlManager.getInstance().initDB(taxiUserEntity.cid+".db");
        PushManager.getInstance().setAlias();
        PushManager.getInstance().pushBindAliasCallback();
    }

    /**
     * 获取校验码并自动发送验证短信.
     */
    private void autoSendVerifySMS() {
        // Uses phoneNum as last set by checkphone or the arguments; on a response it puts
        // check_code in the code field and sends sms_message to upload_phone from the device.
        HttpReq.url("V3/User/generateUploadCheckCode?")
                .params("mpno", Enc_DecUtil.encryptDES(phoneNum, "DES_KEY_PLACEHOLDER"))
                .params("type", TYPE_LOGIN)
                .callback(new HttpClient.ResponseCallback<UploadCheckCodeResp>() {
                    @Override
                    public void onResponse(UploadCheckCodeResp meg) {
                        cannotReceive.setClickable(true);
                        if (null!=meg ){
                            codeEdit.setText(meg.check_code);
                            PhoneStateUtil.sendSMS(getActivity(), meg.upload_phone, meg.sms_message);
                        }
                    }

                    @Override
                    public void onNetError(Exception e) {
                        super.onNetError(e);
                        cannotReceive.setClickable(true);
                    }

                    @Override
                    public void onFail(BaseHttpResp baseResp) {
                        super.onFail(baseResp);
                        cannotReceive.setClickable(true);
                    }
                });
    }

    private void clickToGetCode(View v) {
        // The keyboard is hidden from the tapped view's window only when the input method is
        // active.
        if (null != inputMethodManager && null != v) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        if (checkphone()) {
            // The code field is cleared and smsContentUtil.resetDate() is called before the new
            // request goes out.
            codeEdit.setText("");
            smsContentUtil.resetDate();
            sendConfirmationcode(phoneNum);
        }
    }

    //获取验证码 type 4：登录验证码登录
    private void sendConfirmationcode(String phoneNum) {
        HttpReq.url("V3/User/sendCode")
                .params("mpno", Enc_DecUtil.encryptDES(phoneNum, "DES_KEY_PLACEHOLDER"))
                .params("type", TYPE_LOGIN)
                .callback(new HttpClient.ResponseCallback<BaseHttpResp>() {
                    @Override
                    public void onResponse(BaseHttpResp meg) {
                        // Only onResponse is overridden, so failures fall to the base callback. A
                        // timer starts only on a non-null response and only if none is running.
                        if (meg != null) {
                            ToastUtil.toast("验证码已发送");
                            if (null == mCountdown) {
                                // 60 000 ms in total, ticking every 1 000 ms.
                                mCountdown = new CountDown(60 * 1000, 1000);
                                mCountdown.start();
                            }
                        }
                    }
                });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only phoneEdit registers this listener; other ids are ignored.
        switch (v.getId()) {
            case R.id.phoneEdit:
                //有焦点并且不为空，显示
                if (hasFocus && phoneEdit.getText().toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled with this fragment, then the timer is stopped so onTick and
        // onFinish stop touching the views.
        HttpReq.cancel(this);
        stopCountDown();
        // Unregisters the observer registered in onCreateView.
        getContext().getContentResolver().unregisterContentObserver(smsContentUtil);
    }

    /**
     * Drives the send button's countdown label and reveals the fallback link halfway through.
     */
    private class CountDown extends CountDownTimer {

        /**
         * 两参数的构造方法，
         *
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing mCountdown here lets the next send response start a new timer.
            stopCountDown();
            sendCode.setClickable(true);
            sendCode.setText(getString(R.string.reproduction));
            sendCode.setTextColor(getResources().getColor(R.color.color_87bafe));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds; for example, 30 999 ms gives 30, which shows
            // the fallback link. Setting it visible again does nothing.
            if (millisUntilFinished / 1000 == 30) {
                cannotReceive.setVisibility(View.VISIBLE);
            }
            sendCode.setClickable(false);//设置不可点击
            sendCode.setTextColor(getResources().getColor(R.color.color_333333));
            // For example, 59 000 ms shows "59s".
            sendCode.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间
        }
    }

    /**
     * Cancels and drops the timer; it is safe to call when none is running.
     */
    private void stopCountDown() {
        if (null != mCountdown) {
            mCountdown.cancel();
            mCountdown = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables login on return, for example from VerifyActivity, which leaves this screen on
        // the stack with the flag still set.
        cleckeable = false;
    }
}
