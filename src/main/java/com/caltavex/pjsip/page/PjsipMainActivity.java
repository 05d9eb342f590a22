/*
 * Starts a SIP call from the launch intent's extras, then opens PjsipCallMainActivity. onCreate
 * sets up the SipManager singleton and the listener. startLogin then reads the extras, builds the
 * request headers, and either reuses the cached token or fetches a new one. Type 0 logs in for SIP
 * credentials and registers an account; its listener dials phone once the account reports state 2.
 * Type 1 gets a server URL, either from preferences or through ServiceUrlCallback, and calls
 * connectCall. When an account already has a live call, both paths skip dialing and open the call
 * screen.
 */
package com.caltavex.pjsip.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavex.pjsip.R;

import sdk.pjsip.core.api.ApiCallback;
import sdk.pjsip.core.api.ApiClient;
import sdk.pjsip.core.api.ApiSession;
import sdk.pjsip.core.listener.SipListener;
import sdk.pjsip.core.log.EventLog;
import sdk.pjsip.core.sip.SipAccount;
import sdk.pjsip.core.sip.SipEvent;
import sdk.pjsip.core.sip.SipManager;
import sdk.pjsip.core.sip.SipSession;
import sdk.pjsip.core.util.AMUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PjsipMainActivity extends AppCompatActivity {

    /**
     * Attached to each account this activity creates or reuses, and detached and nulled in
     * onDestroy.
     */
    public CallStateListener stateListener;
    public SipManager callManager;
    /**
     * Number to dial. It is empty when the extra is missing, and then state 2 places no call.
     */
    public String phone;

    /**
     * Sent with the call: the fixed platform entries plus any keys from extraParams, all filled in
     * startLogin.
     */
    public Map<String, String> headers = new HashMap<>();

    /**
     * 0 selects the login path and 1 the service-number path. Any other value takes no step after
     * the token.
     */
    public int callType = 0;

    /**
     * Static so it outlives the activity. Together with ApiSession.token, it lets a later launch
     * for the same account skip fetchToken.
     */
    public static String lastAccount = "";

    private void init() {
        initBackButton();
        startLogin();
    }

    /**
     * Each missing or empty string extra becomes "", so the later equals and isEmpty checks never
     * see null.
     */
    private void startLogin() {
        callType = getIntent().getIntExtra("type", 0);
        String account = TextUtils.isEmpty(getIntent().getStringExtra("account")) ? "" : getIntent().getStringExtra("account");
        String serviceNumber = "";
        phone = TextUtils.isEmpty(getIntent().getStringExtra("phone")) ? "" : getIntent().getStringExtra("phone");
        String extraParams = TextUtils.isEmpty(getIntent().getStringExtra("extraParams")) ? "" : getIntent().getStringExtra("extraParams");
        String loginName = TextUtils.isEmpty(getIntent().getStringExtra("loginName")) ? "" : getIntent().getStringExtra("loginName");
        String password = TextUtils.isEmpty(getIntent().getStringExtra("password")) ? "" : getIntent().getStringExtra("password");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("serviceNumber"))) {
            serviceNumber = getIntent().getStringExtra("serviceNumber");
        }

        headers.put("platform", "android");
        headers.put("sdkversion", "1.2.0.1");
        // Reads callManager, which is why onCreate assigns it before calling init.
        headers.put("appUnique", callManager.getAppUnique());
        // Extra keys are put after the fixed ones, so {"platform":"ios"} would replace "android".
        // If the JSON cannot be parsed, only the stack trace is printed and the fixed headers
        // remain.
        if (!TextUtils.isEmpty(extraParams)) {
            try {
                JSONObject json = new JSONObject(extraParams);
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = json.getString(key);
                    headers.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A token is fetched when the account differs from the last successful one or no token is
        // held. For example, a launch for "a" after "b" fetches again, while a second launch for
        // "b" reuses the token.
        if (!account.equals(lastAccount) || TextUtils.isEmpty(ApiSession.token)) {
            final String finalAccount = account;
            final String finalLoginName = loginName;
            final String finalPassword = password;
            final String finalServiceNumber = serviceNumber;
            ApiClient.getInstance().fetchToken(account, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ApiSession.token = data;
                    // lastAccount changes only after a token arrives, so a failed fetch makes the
                    // next launch try again.
                    lastAccount = finalAccount;
                    if (callType == 0) {
                        fetchLoginInfo(finalLoginName, finalPassword, ApiSession.token);
                    } else if (callType == 1) {
                        resolveServiceUrl(finalServiceNumber, phone, ApiSession.token);
                    }
                }

                @Override
                public void onError(final String error) {
                    AMUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventLog.error(EventLog.LOGIN_ERROR, "");
                            AMUtils.showToast(AMUtils.getContext(), error);
                            finish();
                        }
                    });
                }
            });
        } else {
            if (callType == 0) {
                fetchLoginInfo(loginName, password, ApiSession.token);
            } else if (callType == 1) {
                resolveServiceUrl(serviceNumber, phone, ApiSession.token);
            }
        }
    }

    /**
     * Exchanges the login name and password for SIP credentials. When both SIP addresses are
     * empty, the empty value still goes on to registerAndCall. Any error logs, shows a toast and
     * closes the screen.
     */
    private void fetchLoginInfo(String loginName, String pwd, String token) {
        ApiClient.getInstance().login(loginName, pwd, token, new ApiCallback<Map<String, String>>() {
            @Override
            public void onSuccess(final Map<String, String> data) {
                AMUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String sipNBR = data.get("");
                        String sipPassword = data.get("sipPassword");
                        String sipIP = data.get("");
                        String standySipIP = data.get("");

                        // 主地址为空时使用备用地址
                        String sipIPAddress = TextUtils.isEmpty(sipIP) ? standySipIP : sipIP;

                        // 连接sip服务
                        registerAndCall(sipNBR, sipPassword, sipIPAddress);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                AMUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventLog.error(EventLog.LOGIN_ERROR, "");
                        AMUtils.showToast(AMUtils.getContext(), error);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The call itself is placed later by CallStateListener, not here. An account with no current
     * call is removed and rebuilt with the new credentials. An account with a current call is
     * kept, only gains the listener, and the call screen opens instead.
     */
    private void registerAndCall(String sipNBR, String sipPassword, String sipIPAddress) {
        SipAccount call = callManager.getAccount();
        if (call == null) {
            call = callManager.createAccount(sipNBR, sipPassword, sipIPAddress);
            call.addListener(stateListener);
            callManager.addAccount(call);
        } else {
            if (call.getCurrentCall() == null) {
                callManager.removeAccount(call);
                call = callManager.createAccount(sipNBR, sipPassword, sipIPAddress);
                call.addListener(stateListener);
                callManager.addAccount(call);
            } else {
                call.addListener(stateListener);
                startActivity(new Intent(PjsipMainActivity.this, PjsipCallMainActivity.class));
                // Passing 0,0 before and after finish suppresses both the opening and closing
                // animations.
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * The server URL is cached per service number in the "serviceURL" preference. A hit connects
     * directly. A miss asks the server and continues in ServiceUrlCallback, which stores the
     * result.
     */
    private void resolveServiceUrl(final String serviceNumber, final String phone, String token) {
        final String serviceUrl = AMUtils.getPreference("serviceURL", serviceNumber, "");
        if (TextUtils.isEmpty(serviceUrl)) {
            ApiClient.getInstance().fetchServiceInfo(serviceNumber, token, new ServiceUrlCallback(this, serviceNumber, phone));
        } else {
            AMUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connectCall(serviceNumber, phone, serviceUrl, headers);
                }
            });
        }
    }

    /**
     * Package-private because ResolveSuccessTask also calls it. Instead of starting a second call
     * while the current account has one, it opens the call screen. An idle account is removed
     * before startCall.
     */
    void connectCall(String serviceNumber, String phone, String serverUrl, Map<String, String> headers) {
        SipSession callClient = SipSession.getInstance();
        if (callClient.getCurrentAccount() != null) {
            if (callClient.getCurrentAccount().getCurrentCall() != null) {
                AMUtils.showToast(AMUtils.getContext(), "当前已存在一个通话");
                startActivity(new Intent(PjsipMainActivity.this, PjsipCallMainActivity.class));
                finish();
                overridePendingTransition(0, 0);
                return;
            } else {
                callManager.removeAccount(callClient.getCurrentAccount());
            }
        }
        boolean call = callManager.startCall(serviceNumber, phone, serverUrl, headers);
        if (call) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the AMUtils context even when
            // that context is not an Activity.
            Intent intent = new Intent(AMUtils.getContext(), PjsipCallMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AMUtils.getContext().startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            AMUtils.showToast(AMUtils.getContext(), "");
            // Removes the "serviceURL" preference that resolveServiceUrl reads before it asks the
            // server.
            AMUtils.removePreference("serviceURL");
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void initBackButton() {
        ImageView imgBack = findViewById(R.id.img_back_PjsipMainActivity);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Acts only on state 2, and only when phone is non-empty: it dials phone with headers and
     * opens the call screen on success.
     */
    public class CallStateListener implements SipListener {
        @Override
        public void onEvent(SipEvent event) {
        }

        @Override
        public void onStateChanged(int state, final String errorMessage) {
            switch (state) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    if (!TextUtils.isEmpty(phone)) {
                        AMUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Object call = callManager.getAccount().makeCall(phone, headers);
                                if (call != null) {
                                    startActivity(new Intent(PjsipMainActivity.this, PjsipCallMainActivity.class));
                                    finish();
                                    overridePendingTransition(0, 0);
                                } else {
                                    SipAccount callClient = SipSession.getInstance().getCurrentAccount();
                                    if (callClient != null) {
                                        callManager.removeAccount(callClient);
                                        finish();
                                        overridePendingTransition(0, 0);
                                    }
                                }
                            }
                        });
                    }
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjsip_main);

        // Both must be set before init: startLogin reads callManager and registerAndCall attaches
        // stateListener.
        callManager = SipManager.getInstance();
        stateListener = new CallStateListener();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is detached and the field cleared only when an account exists; otherwise
        // the field keeps its reference.
        if (callManager.getAccount() != null) {
            callManager.getAccount().removeListener(stateListener);
            stateListener = null;
        }
    }
}
