/*
 * Screen that takes a phone number and an SMS verification code and then, depending on the mode
 * passed in the launch extra, verifies the phone, changes the number (directly or with a token
 * from the intent), or cancels the account. onCreate binds the views and reads the extras, then
 * initViewsForFromType sets titles, texts and the prefilled number for the mode, and then
 * bindListeners wires the inputs and buttons. Submit stores the typed number and code in the
 * shared fields phone and checkCode, which the request methods read. A successful code send starts
 * a 60-second ResendCountDownTimer. The screen is registered on MessageBus from onCreate until
 * onDestroy, and message 802 closes it.
 */
package com.belralor.taxidriver.setting.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityChangePhoneBinding;
import com.belralor.taxidriver.entity.UploadCheckCodeResp;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.setting.widget.LoadingButton;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import com.belralor.business.widget.dialog.DialogItemHolder;
import app.util2.KeyboardUtils;
import app.support.MainThreadUtils;
import app.prefs.PrefStore;
import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.common2.UserSession;
import app.message.Message2;
import app.message.MessageBus;
import app.message.Subscribe;
import app.message.MessageListener;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.util3.DensityUtils;
import app.util3.CryptoUtils;
import app.util3.PhoneUtils;
import app.ad.util.KeyboardHeightObserver;
import app.ad.util.FontUtils;
import app.dispatch.DispatchManager;
import app.core.taxi.home.manager.VirtualNumberAuthManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号Activity
 */

public class ChangePhoneActivity extends DidaBaseActivity implements View.OnFocusChangeListener {

    /**
     * Launch modes read into fromType. Values 5 and 6 are also what initViewsForFromType stores in
     * verifyType, which is sent to the server as the "type" parameter.
     */
    public static final int TYPE_VERIFY_PHONE = 5;//验证手机号
    public static final int TYPE_CHANGE_PHONE = 6;//更换手机号
    public static final int TYPE_CANCEL_ACCOUNT = 7;//注销账号
    public static final int TYPE_CHANGE_PHONE_BY_TOKEN = 8;//更换手机号TOKEN

    /**
     * Intent extra keys written by launch and launchWithPhone and read back in onCreate.
     */
    public static final String EXTRA_FROM_TYPE = "IS_FROME_TYPE_CHANGEPHONE";
    public static final String EXTRA_PHONE = "PHONE";
    public static final String EXTRA_TOKEN = "TOKEN";

    private EditText phoneEdit, codeEdit;
    private ImageView clearPhoneButton, clearCodeButton, phoneUnderlineView, codeUnderlineView, topBackgroundView;//输入手机号的清除按钮，输入验证码的清除按钮，手机号的下划线，验证码的下划线，顶部背景图片


    /**
     * Defaults to 0 when the extra is missing. No case in initViewsForFromType or the submit
     * switch matches 0, so the screen then keeps its layout defaults and submit does nothing.
     */
    private int fromType;//来源类型，验证手机号进入，更换手机号进入

    private TextView sendCodeView, voiceCodeView;//获取验证码，收不到验证码
    private LoadingButton submitButton;//提交,验证手机号，更换手机号，验证码校验
    private ViewGroup rootLayout;//根布局
    private TextView currentPhoneView;//当前手机号码：****
    private LinearLayout currentPhoneLayout;
    private CommonToolBar toolBar;
    /**
     * Typed number, refreshed by the phone text watcher, the submit click and validatePhone, and
     * read by every request that sends a phone.
     */
    private String phone;

    /**
     * Null whenever no countdown is running. sendCheckCode only creates a timer when this is null,
     * so another send during a countdown does not restart it.
     */
    private ResendCountDownTimer countDownTimer;
    private String checkCode;//短信验证码
    private Typeface typeface;//输入内容的字体
    private GlobalBottomNavigationBar bottomNavigationBar;

    private String oldPhone;//之前的手机号
    private String token;//intent传入的token
    private String userPhone;//当前登录用户的手机号
    private int verifyType;//验证码类型： 6更换手机号  5验证手机号
    /**
     * Upward shift in pixels, computed the first time the keyboard would cover the submit button
     * and reused for every later keyboard show and hide.
     */
    private int keyboardOffset = 0;
    private KeyboardHeightObserver keyboardListener;

    /**
     * 启动
     *
     * @param activity 表示从哪里启动过来
     * @param fromType 验证手机号进入，更换手机号进入
     */
    public static void launch(Activity activity, int fromType) {
        // Leaves the phone and token extras absent, so oldPhone and token read as null in
        // onCreate.
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        activity.startActivity(intent);
    }

    /**
     * Used for TYPE_CHANGE_PHONE_BY_TOKEN: the phone is shown as the current number and the token
     * is sent to user/phonenum/token.
     */
    public static void launchWithPhone(Activity activity, int fromType, String phone, String token) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_TOKEN, token);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        // clearPendingOrder runs after super.finish on every path that closes this screen,
        // including the bus message and the success callbacks. onResume marks an order pending
        // each time the screen resumes.
        super.finish();
        clearPendingOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one changePhone passes to FaceVerifyActivity when the server
        // answers 605. On RESULT_OK the change is retried with the same phone and checkCode
        // fields.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            changePhone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangePhoneBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);
        phoneEdit = dataBinding.phoneEdit;
        codeEdit = dataBinding.codeEdit;
        clearPhoneButton = dataBinding.clearButton;
        sendCodeView = dataBinding.sendcode;
        voiceCodeView = dataBinding.cannotReceiveText;
        submitButton = dataBinding.loginButton;
        currentPhoneView = dataBinding.lastPhoneTv;
        currentPhoneLayout = dataBinding.dialogLayout;
        rootLayout = dataBinding.rootLayout;
        clearCodeButton = dataBinding.codeClearButton;
        toolBar = dataBinding.ctb;
        topBackgroundView = dataBinding.ivTopBg;
        phoneUnderlineView = dataBinding.lineNumber;
        codeUnderlineView = dataBinding.lineCode;
        bottomNavigationBar = dataBinding.globalBottomNavigationBar;
        typeface = FontUtils.getDemiBoldTypeface();
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra gives 0, and an absent phone or token gives null.
            fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);
            oldPhone = intent.getStringExtra(EXTRA_PHONE);
            token =  intent.getStringExtra(EXTRA_TOKEN);
        }
        // 初始化屏幕高度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The full display height is the baseline: the part of it below the visible window frame
        // is taken as the keyboard height.
        int screenHeight = metrics.heightPixels;

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(rect);
                // Example: screenHeight 2000 and a visible frame bottom of 1200 give
                // keyboardHeight 800. With no keyboard the result is near 0.
                int keyboardHeight = screenHeight - rect.bottom;

                float currentTranslationY = rootLayout.getTranslationY();

                // 如果键盘抬高度小于（或等于）偏移量，且内容当前有偏移，则设置内容立即回升
                if (keyboardHeight <= keyboardOffset && currentTranslationY < -1) {
                    translateContent(-keyboardOffset, 0);
                    return;
                }

                Rect buttonRect = new Rect();
                submitButton.getGlobalVisibleRect(buttonRect);

                int bottomOffset = DensityUtils.dpToPx(ChangePhoneActivity.this, 32);
                // Room below the submit button, keeping a 32dp margin. Example: screenHeight 2000,
                // button bottom 1500 and 32dp = 96px give maxOffset 404. A keyboard of 800 then
                // sets keyboardOffset to 396, and the content moves up 396px.
                int maxOffset = screenHeight - (buttonRect.bottom) - bottomOffset;

                // The translation check stops the shift from being started again on each layout
                // pass while the content is already moved up.
                if (keyboardHeight > maxOffset && currentTranslationY > -1) {
                    if (keyboardOffset == 0) {
                        keyboardOffset = keyboardHeight - maxOffset;
                    }
                    translateContent(0, -keyboardOffset);
                }
            }
        });

        // 设置标题（更换手机号，验证手机号，注销），默认布局，默认文案，下划线颜色
        initViewsForFromType();
        // 注册所有需要监听的事件
        bindListeners();

        // 默认弹出键盘
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(ChangePhoneActivity.this, phoneEdit);
            }
        }, 500);

        if (isDarkMode()) {
            topBackgroundView.setVisibility(View.GONE);
        }

        // Second keyboard mechanism, running alongside the translation above. While the keyboard
        // is open, the root's bottom padding is the reported keyboard height minus 20dp, and it
        // goes back to 0 when the keyboard closes.
        keyboardListener = new KeyboardHeightObserver(this, rootLayout);
        keyboardListener.addListener();
        keyboardListener.setCallback(new KeyboardHeightObserver.KeyboardCallback() {
            @Override
            public void onKeyboardChanged(boolean isOpen, int heightInPx) {
                if (isOpen) {
                    rootLayout.setPadding(
                            rootLayout.getPaddingLeft(),
                            rootLayout.getPaddingTop(),
                            rootLayout.getPaddingRight(),
                            heightInPx - DensityUtils.dpToPx(ChangePhoneActivity.this, 20));
                } else{
                    rootLayout.setPadding(
                            rootLayout.getPaddingLeft(),
                            rootLayout.getPaddingTop(),
                            rootLayout.getPaddingRight(),
                            0);
                }
            }
        });

        bottomNavigationBar = findViewById(R.id.globalBottomNavigationBar);
        bottomNavigationBar.setStyle(1, 0);
        // The bar's back action closes the screen through finishWithAnimation.
        bottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }
        });

        // The status bar placeholder view is fitted here. The third argument is the inverse of
        // dark mode.
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
        // Registration is what lets the annotated eventListener receive message 802. It is paired
        // with the unregister in onDestroy.
        MessageBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update this screen's views after destroy.
        cancelCountDown();
        MessageBus.getInstance().unregister(this);
    }

    /**
     * Nulling the reference lets the next successful sendCheckCode create a fresh timer. It is
     * also called from onFinish and when the number reaches 11 characters.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //点击监听事件
    private void bindListeners() {
        // 对手机键盘外的区域设置一个点击监听事件，点击区域外，则关闭键盘
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboardFromActivity(ChangePhoneActivity.this);
            }
        });

        //焦点变化监听
        if (TYPE_CHANGE_PHONE == fromType || TYPE_CHANGE_PHONE_BY_TOKEN == fromType) {
            phoneEdit.setOnFocusChangeListener(this);
        }
        codeEdit.setOnFocusChangeListener(this);
        //输入框监听
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    phoneEdit.setTypeface(typeface);
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    phoneEdit.setTypeface(Typeface.DEFAULT);
                    clearPhoneButton.setVisibility(View.GONE);
                }
                // Keeps the shared phone field in step with every edit. initViewsForFromType runs
                // before this watcher is added, so prefilling the number there does not go through
                // this method.
                phone = phoneEdit.getText().toString();
                // 如果手机号输入完整，则停止计数器
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    cancelCountDown();
                }
                updateSendCodeButton();
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear button and typeface follow whether the code field has any text.
                if (!TextUtils.isEmpty(s)) {
                    codeEdit.setTypeface(typeface);
                    clearCodeButton.setVisibility(View.VISIBLE);
                } else {
                    codeEdit.setTypeface(Typeface.DEFAULT);
                    clearCodeButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //编辑框点击监听
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touched field's underline takes the dark colour and the other field's takes
                // the light one. Returning false lets the EditText still handle the touch for
                // focus and the cursor.
                phoneUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_1c1f21_8D99A5));
                codeUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_ced5dc_8d99a5));
                return false;
            }
        });

        codeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                phoneUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_ced5dc_8d99a5));
                codeUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_1c1f21_8D99A5));
                return false;
            }
        });

        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires its text watcher, which hides the clear button and
                // resets the typeface.
                phoneEdit.setText("");
                phoneEdit.requestFocus();
            }
        });

        clearCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeEdit.setText("");
                codeEdit.requestFocus();
            }
        });
        // 获取验证码
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCodeIfValid(view);
            }
        });

        //收不到验证码
        voiceCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled until the request ends. Only onError and onApiResponse make it
                // clickable again, and onSuccess leaves it disabled.
                voiceCodeView.setClickable(false);
                requestUpstreamSmsCode();
            }
        });

        // 提交，根据来源类型执行对应操作
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the untrimmed length here, while validatePhone trims before checking.
                phone = phoneEdit.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    checkCode = codeEdit.getText().toString().trim();
                    // There is no default branch, so a fromType outside the four constants makes
                    // submit do nothing.
                    switch (fromType) {
                        case TYPE_VERIFY_PHONE:
                            verifyPhone();
                            break;
                        case TYPE_CHANGE_PHONE:
                            changePhone();
                            break;
                        case TYPE_CANCEL_ACCOUNT:
                            cancelAccount();
                            break;
                        case TYPE_CHANGE_PHONE_BY_TOKEN:
                            changePhoneByToken();
                            break;
                    }
                } else {
                    ToastUtils.showShortToast("请输入正确的手机号");
                }
            }
        });
        // In verify and cancel modes with a prefilled number, updateSendCodeButton already made
        // the view clickable earlier, and this check leaves it so.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            sendCodeView.setClickable(false);
        }
    }

    /**
     * Trims before checking. An empty number or any length other than 11 shows a toast, reopens
     * the keyboard and returns false. For example "1380000" has 7 characters and fails.
     */
    private boolean validatePhone() {
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            KeyboardUtils.showKeyboard(this, phoneEdit);
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showShortToast("请输入正确的手机号");
            KeyboardUtils.showKeyboard(this, phoneEdit);
            return false;
        }
        return true;
    }

    // 上行短信验证：获取验证码，并显示到验证码框中
    private void requestUpstreamSmsCode() {
        // The server returns a check code, a target number and a message text. The code is put
        // straight into the code field, and PhoneUtils.sendSms is handed the target number and
        // message. The number is passed through CryptoUtils.desEncrypt before it is sent.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        String phones = CryptoUtils.desEncrypt(phone, "");
        params.put("mpno", phones);
        // Cancel mode sends no "type". The same rule holds in verifyPhone and sendCheckCode.
        if (fromType != TYPE_CANCEL_ACCOUNT) {
            params.put("type", String.valueOf(verifyType));
        }
        ApiRequest.create("user/code/up")
                .addParams(params)
                .get(new ApiClient.ApiCallback<UploadCheckCodeResp>() {
                    @Override
                    public void onSuccess(UploadCheckCodeResp resp) {
                        // The loading dialog is dismissed on this path only when a response body
                        // is present.
                        if (resp != null) {
                            dismissLoadingDialog();
                            //上传后，会返回一个验证码
                            codeEdit.setText(resp.check_code);
                            PhoneUtils.sendSms(ChangePhoneActivity.this, resp.upload_phone, resp.sms_message);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                        voiceCodeView.setClickable(true);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        dismissLoadingDialog();
                        voiceCodeView.setClickable(true);
                    }
                });
    }

    /**
     * 注销账号功能。对应 TYPE_CANCEL_ACCOUNT
     */
    private void cancelAccount() {
        // Identifies the account by the session's cid plus the typed code, not by the phone. On
        // success it opens CancellationSuccessActivity, and this screen is not finished here.
        Map<String, String> params = new HashMap<>();
        params.put("user_cid", UserSession.getInstance().getCid());
        params.put("code", checkCode);
        ApiRequest.create("user/unregister")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        Intent intent = new Intent(ChangePhoneActivity.this, CancellationSuccessActivity.class);
                        ChangePhoneActivity.this.startActivity(intent);
                    }
                });

    }

    /**
     * 根据来源类型初始化标题、文案和布局
     */
    private void initViewsForFromType() {
        // Logged-in number from the session. It is prefilled or shown as the current number
        // depending on the mode.
        userPhone = UserSession.getInstance().getPhone();
        switch (fromType) {
            case TYPE_VERIFY_PHONE:
                // Verify mode shows only the logged-in number. The field is filled and disabled so
                // that this number is the one verified.
                verifyType = 5;
                toolBar.setTitle("验证手机号");
                currentPhoneLayout.setVisibility(View.GONE);
                currentPhoneView.setVisibility(View.INVISIBLE);
                phoneUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_ced5dc_8d99a5));
                codeUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_1c1f21_8D99A5));
                if (!TextUtils.isEmpty(userPhone)) {
                    phoneEdit.setTypeface(typeface);
                    phoneEdit.setText(userPhone);
                    phoneEdit.setClickable(false);
                    phoneEdit.setEnabled(false);
                    // The watcher is not yet attached, so this call is what enables the send
                    // button for a prefilled 11-character number.
                    updateSendCodeButton();
                }
                submitButton.setText("下一步");
                break;
            case TYPE_CHANGE_PHONE:
                // verifyType is set only in the verify and change cases. It stays at its default 0
                // for cancel and token modes.
                verifyType = 6;
                toolBar.setTitle("更换手机号");

                if (!TextUtils.isEmpty(userPhone)) {
                    currentPhoneView.setVisibility(View.VISIBLE);
                    currentPhoneView.setText("当前手机号码" + userPhone);
                }
                currentPhoneLayout.setVisibility(View.VISIBLE);
                submitButton.setText("确认更改");
                phoneUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_1c1f21_8D99A5));
                codeUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_ced5dc_8d99a5));
                break;
            case TYPE_CANCEL_ACCOUNT:
                toolBar.setTitle("验证手机号");
                currentPhoneLayout.setVisibility(View.GONE);
                currentPhoneView.setVisibility(View.INVISIBLE);
                phoneUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_ced5dc_8d99a5));
                codeUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_1c1f21_8D99A5));

                if (!TextUtils.isEmpty(userPhone)) {
                    phoneEdit.setTypeface(typeface);
                    phoneEdit.setText(userPhone);
                    phoneEdit.setClickable(false);
                    phoneEdit.setEnabled(false);
                    updateSendCodeButton();
                }
                submitButton.setText("确认注销");
                break;
            // Token mode shows the number passed in the intent, not the session's number.
            case TYPE_CHANGE_PHONE_BY_TOKEN:
                toolBar.setTitle("更换手机号");
                if (!TextUtils.isEmpty(oldPhone)) {
                    currentPhoneView.setVisibility(View.VISIBLE);
                    currentPhoneView.setText("当前手机号码" + oldPhone);
                }
                currentPhoneLayout.setVisibility(View.VISIBLE);
                submitButton.setText("确认更改");
                phoneUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_1c1f21_8D99A5));
                codeUnderlineView.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.color.skin_ced5dc_8d99a5));
            break;

        }

    }

    /**
     * 用token修改手机号。对应 TYPE_CHANGE_PHONE_BY_TOKEN
     */
    private void changePhoneByToken() {
        // Reads the field directly without trimming. The token comes from the intent extras, and
        // the request uses DELETE.
        String newPhone = phoneEdit.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("new_phone", CryptoUtils.desEncrypt(newPhone, ""));
        params.put("code", checkCode);
        ApiRequest.create("user/phonenum/token")
                .addParams(params)
                .delete(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        // Clears the stored last phone number, posts message 801, then opens phone
                        // login and finishes this screen.
                        PrefStore.getInstance().putString("sp_user_last_phonenum", "");
                        MessageBus.getInstance().postEmpty(801);
                        LoginWithPhoneActivity.launch(ChangePhoneActivity.this);
                        ChangePhoneActivity.this.finish();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        if (baseHttpResp != null) {
                            // Code 5038 opens a dialog whose only action calls the hotline. Every
                            // other code goes to the default handling.
                            if (baseHttpResp.code == 5038) {
                                DialogItemHolder dialog = getProgressDialog();
                                String title = "";
                                String message = "";
                                String negativeText = "";
                                String positiveText = "联系客服";
                                dialog.configure(title, message, negativeText, positiveText)
                                        .setPositiveAction(() -> PhoneUtils.callHotline(ChangePhoneActivity.this));
                                dialog.show();
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                            } else {
                                super.onApiResponse(baseHttpResp);
                            }
                            // Checked after either branch above, so code 130301 always closes this
                            // screen.
                            if(baseHttpResp.code == 130301) {
                                ChangePhoneActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 更换手机号功能，事件类型：TYPE_CHANGE_PHONE
     */
    private void changePhone() {
        // Uses the shared phone and checkCode fields. onActivityResult calls it again with them
        // after face verification.
        submitButton.setLoading(true);
        ApiRequest.create("user/phonenum")
                .addParam("new_phone", CryptoUtils.desEncrypt(phone, ""))
                .addParam("code", checkCode)
                .delete(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        // Each callback turns the button's loading state off before acting, only
                        // when the button is not null.
                        if (submitButton != null) submitButton.setLoading(false);
                        if (resp != null) {
                            // On success it sets the VirtualNumberAuthManager flag, shows a toast
                            // asking the user to log in again, posts message 202, and finishes.
                            VirtualNumberAuthManager.setPhoneUpdated(true);
                            ToastUtils.showShortToast("更换手机号成功！为保证账号安全，请重新登录。");
                            MessageBus.getInstance().postEmpty(202);
                            ChangePhoneActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        if (submitButton != null) submitButton.setLoading(false);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        if (submitButton != null) submitButton.setLoading(false);

                        // 需要人脸认证时跳转到认证页面
                        if (!ChangePhoneActivity.this.isDestroyed() && resp.code == 605) {
                            FaceVerifyActivity.launch(4, ChangePhoneActivity.this, 100);
                        }
                    }
                });
    }

    /**
     * 验证手机号功能，事件类型：TYPE_VERIFY_PHONE
     */
    private void verifyPhone() {
        // Posts the encrypted number, type and code to user/checkCode. On success it opens
        // ChangePswActivity with the plain phone and code, then finishes.
        submitButton.setLoading(true);
        Map<String, String> params = new HashMap<>();
        String phones = CryptoUtils.desEncrypt(phone, "");
        params.put("mpno", phones);
        if (fromType != TYPE_CANCEL_ACCOUNT) {
            params.put("type", String.valueOf(verifyType));
        }
        params.put("code", checkCode);
        ApiRequest.create("user/checkCode")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        if (submitButton != null) submitButton.setLoading(false);
                        if (resp != null) {
                            ChangePswActivity.launch(ChangePhoneActivity.this, phone, checkCode);
                            ChangePhoneActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        if (submitButton != null) submitButton.setLoading(false);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        if (submitButton != null) submitButton.setLoading(false);
                    }
                });
    }

    /**
     * 更新获取验证码的样式信息
     */
    private void updateSendCodeButton() {
        // Any trimmed length of 11 or more enables sending, and shorter lengths disable it.
        if (phoneEdit.getText().toString().trim().length() < 11) {
            sendCodeView.setClickable(false);
            sendCodeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sendCodeView.setTextColor(getResources().getColor(R.color.skin_4D535A_CED5DC));
        } else {
            // Writing the default label here replaces any countdown text still showing.
            sendCodeView.setText(getString(R.string.clicksend));
            sendCodeView.setClickable(true);
            sendCodeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sendCodeView.setTextColor(getResources().getColor(R.color.color_FF7700));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // A clear button shows only when its field has focus and non-blank text.
        int id = view.getId();
        if (id == R.id.phoneEdit) {
            if (hasFocus && phoneEdit.getText().toString().trim().length() > 0) {
                clearPhoneButton.setVisibility(View.VISIBLE);
            } else {
                clearPhoneButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.codeEdit) {
            if (hasFocus && codeEdit.getText().toString().trim().length() > 0) {
                clearCodeButton.setVisibility(View.VISIBLE);
            } else {
                clearCodeButton.setVisibility(View.GONE);
            }
        }
    }

    // 收到802消息时关闭页面
    @Subscribe(msgs = 802)
    public MessageListener eventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            if (message.type == 802) {
                ChangePhoneActivity.this.finish();
            }
        }
    };

    /**
     * Started by sendCheckCode with 60000ms and 1000ms ticks. It is an inner class so that it can
     * update this screen's views.
     */
    public class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Nulling the reference first lets a later send start a new timer. The button then
            // shows the resend label and becomes clickable.
            cancelCountDown();
            sendCodeView.setClickable(true);
            sendCodeView.setText(getString(R.string.reproduction));
            sendCodeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sendCodeView.setTextColor(getResources().getColor(R.color.color_FF7700));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 45999ms gives 45. The voice code link appears when
            // the value is 30 and stays visible afterwards.
            long leftTime = millisUntilFinished / 1000;
            if (leftTime == 30L) {
                voiceCodeView.setVisibility(View.VISIBLE);
            }
            sendCodeView.setClickable(false);
            sendCodeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sendCodeView.setTextColor(getResources().getColor(R.color.skin_4D535A_CED5DC));
            // A value of 0 keeps the previous label until onFinish replaces it.
            if (leftTime > 0) {
                sendCodeView.setText(leftTime + "s后重新获取");
            }
        }
    }

    /**
     * 键盘弹出或收起时平移内容布局
     *
     * @see ChangePhoneActivity#onCreate
     */
    private void translateContent(float fromY, float toY) {
        // Animates the root's translationY with the animator's default duration. The values come
        // from the layout listener in onCreate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootLayout, "translationY", fromY, toY);
        animator.start();
    }

    /**
     * The parameter shadows the field of the same name. It adds actid "taxi" to the number and
     * type rules shared with the other code requests.
     */
    private void sendCheckCode(String phone) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        String phones = CryptoUtils.desEncrypt(phone, "");
        params.put("mpno", phones);
        if (fromType != TYPE_CANCEL_ACCOUNT) {
            params.put("type", String.valueOf(verifyType));
        }
        params.put("actid", "taxi");
        ApiRequest.create("user/sendCode")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        if (resp != null) {
                            dismissLoadingDialog();
                            ToastUtils.showShortToast("验证码已发送");
                            // A countdown already running keeps going, and the new send does not
                            // reset it.
                            if (countDownTimer == null) {
                                countDownTimer = new ResendCountDownTimer(60000L, 1000L);
                                countDownTimer.start();
                            }
                            codeEdit.requestFocus();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Base activity hooks: night mode is supported, the window is full screen, and the base status
     * bar handling is off, so onCreate sizes the status bar placeholder itself.
     */
    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume. finish later calls clearPendingOrder.
        DispatchManager.getInstance().markOrderPending();
    }

    private void sendCodeIfValid(View button) {
        // The code field is emptied before a new code is requested, so a code from an earlier send
        // does not stay in the field.
        if (validatePhone()) {
            codeEdit.setText("");
            sendCheckCode(phone);
        }
    }
}
