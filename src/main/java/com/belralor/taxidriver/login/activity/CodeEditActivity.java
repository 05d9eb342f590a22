/*
 * Runs the SMS code step of driver login: start() passes the phone number and the countdown length
 * in milliseconds, and onCreate shows the number as "xxx xxxx xxxx" and starts a countdown during
 * which the resend control stays disabled. Typing a fourth character submits the code through
 * signIn, which posts to user/signin. On success it stores the session and opens either
 * VerifyActivity or HomeActivity, decided by taxi_certify_state. A 605 response opens face
 * verification, and a RESULT_OK for request code 100 resubmits the saved verifyCode. The
 * countDownTimer field is shared by onCreate, sendVerifyCode, onFinish and cancelCountDown, and
 * null in it means no countdown is running.
 */
package com.belralor.taxidriver.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.library.QoE;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.TaxiUserEntity;
import com.belralor.taxidriver.entity.UserLoginResp;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.verify.activity.VerifyActivity;
import com.belralor.taxidriver.widget.CodeEditText;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.ad.util.FontUtils;
import app.ad.util.KeyboardHeightObserver;
import app.ad.util.TrackEventUtils;
import app.common2.UserSession;
import app.db.message.MessageDb;
import app.message.MessageBus;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.push.PushManager;
import app.support.MainThreadUtils;
import app.tracker.TrackerFacade;
import app.util2.KeyboardUtils;
import app.util3.CryptoUtils;
import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import shared.platform.business.view.layout.inset.TopInsetUtils;

import java.util.HashMap;
import java.util.Map;

public class CodeEditActivity extends DidaBaseActivity {

    /**
     * Intent extra key written by start and read back in onCreate; the countdown length travels
     * under the separate "time" key.
     */
    public static final String PHONE_KEY = "PHONE_KEY";
    /**
     * Sent as the "type" parameter of the user/sendCode request in sendVerifyCode.
     */
    public static final String SEND_CODE_TYPE = "4";
    public String phone;
    /**
     * Last complete four-character code, kept so onActivityResult can resubmit it after face
     * verification without the user retyping it.
     */
    public String verifyCode;
    public KeyboardHeightObserver keyboardHeightObserver;
    /**
     * Countdown length in milliseconds; onCreate reads it from the intent, defaulting to 60000,
     * and a value under 30000 makes the fallback link visible at once.
     */
    public long countDownMillis;
    /**
     * Null while no countdown is running; both places that start a timer check for null first, so
     * two timers never update the same views.
     */
    public SmsCountDownTimer countDownTimer;
    @BindView(R.id.tv_sendtophone)
    public TextView sendToPhone;
    @BindView(R.id.etVerification)
    public CodeEditText verifyCodeEditView;
    @BindView(R.id.tv_countdown)
    public TextView countdown;
    @BindView(R.id.cannotReceive)
    public TextView cannotReceive;
    @BindView(R.id.topView)
    public View topView;
    @BindView(R.id.tv_sendtophone_sub)
    public TextView tv_sendtophone_sub;
    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;
    @BindView(R.id.root_layout)
    public RelativeLayout rootLayout;

    private void reportResendResult(int code, String msg) {
        trackEvent(code, msg, "sjd_click_sms_login_resend");
    }

    /**
     * Sends one named event whose properties are the result code and message; the login and resend
     * reporters build on it.
     */
    private void trackEvent(int code, String msg, String eventName) {
        Map<String, Object> props = new HashMap<>();
        props.put("code", code);
        props.put("msg", msg);
        TrackEventUtils.onEvent(this, eventName, props);
    }

    private void trackHarleyEvent(int code, String msg, String eventName) {
        Map<String, Object> props = new HashMap<>();
        props.put("code", code);
        props.put("msg", msg);
        TrackEventUtils.onHarleyTEvent(eventName, props);
    }

    /**
     * Each login outcome goes to both tracking calls, the "T_" event name paired with the plain
     * one.
     */
    private void reportLoginResult(int code, String msg) {
        trackEvent(code, msg, "sjd_sms_login");
        trackHarleyEvent(code, msg, "T_sjd_sms_login");
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Order matters: cid and phone go into UserSession first, because the message database is
     * opened under the cid string and the IM binding uses it too. Empty notices are deleted only
     * when the database reports its version is current. The access token is saved before the
     * device is reported to push, and the tracker user id is read back from the session rather
     * than from the entity.
     */
    private void saveUserSession(TaxiUserEntity taxiUserEntity, String accessToken) {
        UserSession.getInstance().setCid(taxiUserEntity.cid);
        UserSession.getInstance().setPhone(taxiUserEntity.phone);
        MessageDb.getInstance().initDatabase(taxiUserEntity.cid + "");
        TaxiDriverApplication.getIMServiceManager().bindUser(taxiUserEntity.cid, accessToken);
        if (MessageDb.getInstance().isVersionCurrent()) {
            MessageDb.getInstance().deleteEmptyNotices();
        }

        PushManager.getInstance().bindAlias();

        UserSession.getInstance().saveAccessToken(accessToken);
        PushManager.getInstance().reportDevice(true);

        TrackerFacade.setUserId(UserSession.getInstance().getCid());
    }

    /**
     * timeMillis becomes the countdown length, so a caller can carry over time left from an
     * earlier send instead of a full minute.
     */
    public static void start(Activity activity, String phone, long timeMillis) {
        Intent intent = new Intent(activity, CodeEditActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra("time", timeMillis);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result for request code 100 leads to a resubmit, and it reuses the
            // stored verifyCode rather than reading the field again.
            if (requestCode == 100) {
                signIn(verifyCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_edit);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.topView), true, 0);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra(PHONE_KEY);
            countDownMillis = intent.getLongExtra("time", 60 * 1000);
        }
        keyboardHeightObserver = new KeyboardHeightObserver(this, rootLayout);
        keyboardHeightObserver.addListener();
        // The timer only shows the link when a tick lands on exactly 30 seconds, so a shorter
        // countdown would never reach that tick; for example, "time" = 20000 starts ticking at 19
        // seconds, so the link is shown here instead.
        if (countDownMillis < 30 * 1000) {
            cannotReceive.setVisibility(View.VISIBLE);
            final SpannableStringBuilder builder = new SpanUtils()
                    .append("收不到？试试")
                    .append("")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_FF7700))
                    .setBold()
                    .create();
            cannotReceive.setText(builder);
        }

        keyboardHeightObserver.setCallback(new KeyboardHeightObserver.KeyboardCallback() {
            @Override
            public void onKeyboardChanged(boolean opened, int keyboardHeight) {
                // While the keyboard is open, the bottom padding is its height minus 20dp, which
                // keeps the code field above the keyboard; closing it resets the padding to 0.
                if (opened) {
                    rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), keyboardHeight - DensityUtils.dp2px(CodeEditActivity.this, 20.0F));
                } else {
                    rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), 0);
                }
            }
        });

        globalBottomNavigationBar.setStyle(1, 0);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                CodeEditActivity.this.onBackPressed();
            }
        });

        tv_sendtophone_sub.setText(formatPhone(phone));
        tv_sendtophone_sub.setTypeface(FontUtils.getDemiBoldTypeface());
        cannotReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackEventUtils.onEvent(CodeEditActivity.this, "sjd_click_sms_login_upstream");
                UplinkVerificationActivity.launch(CodeEditActivity.this, phone);
            }
        });
        verifyCodeEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submission fires whenever an edit leaves exactly four characters, so no separate
                // confirm button is needed; the error paths clear the field, which lets a new
                // attempt trigger again.
                if (editable.toString().length() == 4) {
                    verifyCode = editable.toString();
                    signIn(verifyCode);
                    KeyboardUtils.hideKeyboardFromActivity(CodeEditActivity.this);
                }
            }
        });

        // The field is always null on a first create, so this starts the countdown using the
        // length from the intent.
        if (countDownTimer == null) {
            countDownTimer = new SmsCountDownTimer(countDownMillis, 1000);
            countDownTimer.start();
        }
        // The countdown label doubles as the resend button, but it only becomes clickable in
        // onFinish.
        countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });

        // Pushes the heading down by the view's top inset plus 36dp so it clears the status bar
        // area.
        int offset = TopInsetUtils.getTopInset(sendToPhone);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sendToPhone.getLayoutParams();
        layoutParams.topMargin = offset + DensityUtils.dp2px(this, 36.0F);
        sendToPhone.setLayoutParams(layoutParams);
    }

    /**
     * Groups digits 3-4-4, for example "13812345678" becomes "138 1234 5678"; input shorter than
     * 11 characters yields an empty string, and characters after the eleventh are dropped.
     */
    private String formatPhone(String number) {
        StringBuilder sb = new StringBuilder();
        if (number.length() >= 11) {
            sb.append(number.substring(0, 3)).append(" ").append(number.substring(3, 7)).append(" ").append(number.substring(7, 11));
        }
        return sb.toString();
    }

    /**
     * The face verification screen opens only from the config callback, so it waits until
     * updateConfig has loaded the config.
     */
    private void startFaceVerify() {
        TaxiDriverApplication.getInstance().updateConfig(new TaxiDriverApplication.ConfigCallback() {
            @Override
            public void onConfigLoaded(CommonConfigEntity commonConfigEntity) {
                FaceVerifyActivity.start(2, CodeEditActivity.this, phone, "unit_register_and_login");
            }
        });
    }

    /**
     * Shows the loading dialog and stores the phone as the last used number before the request,
     * whatever the result turns out to be.
     */
    private void signIn(String code) {
        showLoadingDialog();
        PrefStore.getInstance().putString("sp_user_last_phonenum", phone);
        Map map = new HashMap();

        ApiRequest.create("user/signin").addParam("mpno", CryptoUtils.desEncrypt(phone, "")).addParam("code", code).addParam("actid", "taxi").post(new ApiClient.ApiCallback<UserLoginResp>() {
            @Override
            public void onSuccess(UserLoginResp userLoginResp) {
                // A response counts as a login only when it carries userinfo; otherwise only a -1
                // "no response" result is reported and the screen stays open.
                if (userLoginResp != null && userLoginResp.userinfo != null) {
                    dismissLoadingDialog();
                    TaxiUserEntity taxiUserEntity = userLoginResp.userinfo;
                    saveUserSession(taxiUserEntity, userLoginResp.ticket);
                    reportLoginResult(userLoginResp.code, "");
                    // A certify state of 0 sends the driver to VerifyActivity; any other value
                    // posts message 801 and opens the home screen.
                    if (taxiUserEntity.taxi_certify_state == 0) {
                        VerifyActivity.start(CodeEditActivity.this);
                    } else {
                        MessageBus.getInstance().postEmpty(801);
                        HomeActivity.startHome(CodeEditActivity.this);
                    }
                    // The countdown is cancelled as well as the activity finished, so the timer
                    // stops touching this screen's views.
                    finish();
                    cancelCountDown();
                } else {
                    reportLoginResult(-1, "no response");
                }
                // Every callback path ends the "unit_register_and_login" unit, whatever the
                // outcome.
                QoE.stopUnit("unit_register_and_login");
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissLoadingDialog();
                // Clears the wrong code and, after 500 ms, refocuses the field and reopens the
                // keyboard so the user can type again right away.
                if (verifyCodeEditView != null) {
                    verifyCodeEditView.setText("");
                    MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verifyCodeEditView.requestFocus();
                            KeyboardUtils.showKeyboard(CodeEditActivity.this, verifyCodeEditView);
                        }
                    }, 500);
                }
                reportLoginResult(-1, "net error");
                QoE.stopUnit("unit_register_and_login");
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                dismissLoadingDialog();
                // 605 需要人脸验证
                if (!isDestroyed() && baseHttpResp.code == 605) {
                    QoE.sendNode("unit_register_and_login", "node_face_verify");
                    startFaceVerify();
                }
                // The field is cleared on every non-success API response, including 605, so
                // returning from face verification starts with an empty field.
                if (verifyCodeEditView != null) {
                    verifyCodeEditView.setText("");
                    MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verifyCodeEditView.requestFocus();
                            KeyboardUtils.showKeyboard(CodeEditActivity.this, verifyCodeEditView);
                        }
                    }, 500);
                }
                reportLoginResult(baseHttpResp.code, baseHttpResp.message);
                QoE.stopUnit("unit_register_and_login");
            }
        });
    }

    /**
     * Can be called more than once: after the first call the field is null and later calls do
     * nothing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Drives the resend label once per second, using the interval passed in, and also shows the
     * fallback link when 30 seconds remain.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 30999 ms left reads as 30 seconds.
            long secondsUntilFinished = millisUntilFinished / 1000;
            if (secondsUntilFinished == 30) {
                cannotReceive.setVisibility(View.VISIBLE);
                final SpannableStringBuilder builder = new SpanUtils()
                        .append("收不到？试试")
                        .append("")
                        .setForegroundColor(ContextCompat.getColor(CodeEditActivity.this, R.color.color_FF7700))
                        .setBold()
                        .create();
                cannotReceive.setText(builder);
            }

            // Each tick keeps the label disabled and in the normal typeface, and writes the
            // seconds only while they are above 0.
            countdown.setClickable(false);
            countdown.setTextColor(getResources().getColor(R.color.color_1c1f21));
            if (secondsUntilFinished > 0) {
                countdown.setText(secondsUntilFinished + "");
            }
            countdown.setTypeface(Typeface.DEFAULT);
        }

        @Override
        public void onFinish() {
            // Setting the field to null here is what allows a later sendVerifyCode to start a new
            // countdown.
            cancelCountDown();
            countdown.setClickable(true);
            countdown.setText(getString(R.string.reproduction));
            countdown.setTypeface(Typeface.DEFAULT_BOLD);
            countdown.setTextColor(getResources().getColor(R.color.color_1c1f21));
        }
    }

    /**
     * Stops the timer and detaches the keyboard listener added in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        keyboardHeightObserver.removeListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboardFromActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 500 ms delay before focusing and opening the keyboard gives the resumed window time
        // to accept input focus.
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                verifyCodeEditView.requestFocus();
                KeyboardUtils.showKeyboard(CodeEditActivity.this, verifyCodeEditView);
            }
        }, 500);
    }

    /**
     * Requests a new SMS code for the same phone number, and the request has the same mpno and
     * actid parameters as signIn.
     */
    private void sendVerifyCode() {
        showLoadingDialog();

        ApiRequest.create("user/sendCode")
                .addParam("mpno", CryptoUtils.desEncrypt(phone, ""))
                .addParam("type", SEND_CODE_TYPE)
                .addParam("actid", "taxi")
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp entity) {
                        onSendCodeResponse(entity);
                    }

                    private void onSendCodeResponse(BaseHttpResp entity) {
                        // On a response, records the send time under "sp_last_time" and starts a
                        // fresh 60-second countdown, unless one is already running.
                        if (null != entity) {
                            dismissLoadingDialog();
                            ToastUtils.showShortToast("验证码已发送");
                            PrefStore.getInstance().putLong("sp_last_time", System.currentTimeMillis());
                            if (countDownTimer == null) {
                                countDownTimer = new SmsCountDownTimer(60000, 1000);
                                countDownTimer.start();
                            }
                            reportResendResult(0, "");
                        } else {
                            reportResendResult(-1, "no response");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                        reportResendResult(-1, "net error");
                    }

                    // Any non-success API response is reported as -1 together with the server's
                    // message.
                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        dismissLoadingDialog();
                        reportResendResult(-1, resp.message);
                    }
                });
    }

}
