/*
 * Completes a phone login with a code that is already known. The phone and code arrive as intent
 * extras, the code is shown in a field that locks after a second, and the action button posts both
 * to "user/signin". A good reply stores the session (cid, phone, access token), connects IM, the
 * message database and push, then opens VerifyActivity when taxi_certify_state is 0 and
 * HomeActivity otherwise. An API response with code 605 opens FaceVerifyActivity, and a RESULT_OK
 * result for request code 100 runs sign-in again. Each outcome is reported to two trackers.
 */
package com.belralor.taxidriver.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.library.base.entity.BaseHttpResp;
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

import app.prefs.PrefStore;
import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.common2.UserSession;
import app.message.MessageBus;
import app.util3.CryptoUtils;
import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.ad.util.TrackEventUtils;
import app.tracker.TrackerFacade;
import app.db.message.MessageDb;
import app.push.PushManager;
import shared.platform.business.view.layout.inset.TopInsetUtils;

import java.util.HashMap;
import java.util.Map;

public class UplinkAuthLogonActivity extends DidaBaseActivity {

    /**
     * Code from the "code" extra, sent unchanged as the sign-in code.
     */
    public String authCode;
    /**
     * Phone from the "phone" extra, saved as the last phone number and sent encrypted.
     */
    public String phone;

    @BindView(R.id.autoEditCode)
    public CodeEditText autoEditCode;

    @BindView(R.id.tv_sendtophone)
    public TextView tv_sendtophone;

    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs sign-in again with the same phone and code when an activity started with request
        // code 100 returns RESULT_OK.
        if (Activity.RESULT_OK == resultCode && 100 == requestCode) {
            signIn();
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uplink_authentication_logon);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.topView), true, 0);


        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            authCode = intent.getStringExtra("code");
            phone = intent.getStringExtra("phone");
        }
        // The action button triggers signIn and the back button closes with an animation.
        globalBottomNavigationBar.setStyle(2, 4);
        globalBottomNavigationBar.setActionText("");
        autoEditCode.setText(authCode);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
                signIn();
            }
        });

        // 延迟1秒禁用
        autoEditCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoEditCode.setEnabled(false);
            }
        }, 1000);

        // 适配
        int statusHeight = TopInsetUtils.getTopInset(tv_sendtophone);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv_sendtophone.getLayoutParams();
        mlp.topMargin = statusHeight + DensityUtils.dpToPx(this, 28);
        tv_sendtophone.setLayoutParams(mlp);
    }

    private void signIn() {
        // The button shows a loading state until a callback clears it.
        globalBottomNavigationBar.setActionLoadingStatus(true);
        // The phone is stored before the request, so it is kept even when sign-in fails.
        PrefStore.getInstance().putString("sp_user_last_phonenum", phone);
        ApiRequest.create("user/signin")
                .addParam("mpno", CryptoUtils.desEncrypt(phone, ""))
                .addParam("code", authCode)
                .addParam("actid", "taxi")
                .post(new ApiClient.ApiCallback<UserLoginResp>() {

                    @Override
                    public void onSuccess(UserLoginResp resp) {
                        // A reply without userinfo counts as a failure and is reported with code
                        // -1.
                        if (resp == null || resp.userinfo == null) {
                            reportResult(-1, "no response");
                            return;
                        }

                        globalBottomNavigationBar.setActionLoadingStatus(false);

                        TaxiUserEntity user = resp.userinfo;
                        // The session is saved before VerifyActivity or HomeActivity starts, since
                        // both come after a login.
                        saveUserSession(user, resp.ticket);
                        reportResult(resp.code, "");
                        // Certification state 0 goes to verification and leaves this screen open;
                        // any other state posts message 801, opens home and finishes.
                        if (user.taxi_certify_state == 0) {
                            VerifyActivity.start(UplinkAuthLogonActivity.this);
                        } else {
                            MessageBus.getInstance().postEmpty(801);
                            HomeActivity.startHome(UplinkAuthLogonActivity.this);
                            UplinkAuthLogonActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        globalBottomNavigationBar.setActionLoadingStatus(false);
                        reportResult(-1, "net error");
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        globalBottomNavigationBar.setActionLoadingStatus(false);
                        if (!UplinkAuthLogonActivity.this.isDestroyed()) {
                            // Code 605 starts FaceVerifyActivity in mode 2 for this phone unless
                            // the activity is already destroyed; the result is reported either
                            // way.
                            if (resp.code == 605) {
                                FaceVerifyActivity.start(2, UplinkAuthLogonActivity.this, phone, null);
                            }
                        }
                        reportResult(resp.code, resp.message);
                    }
                });

    }

    /**
     * Sends the same code and message to both trackers; -1 marks failures found on the client.
     */
    private void reportResult(int code, String message) {
        trackEvent(code, message, "sjd_sms_login");
        trackHarleyEvent(code, message, "T_sjd_sms_login");
    }

    private void trackEvent(int code, String message, String eventId){
        Map<String,Object> param = new HashMap<>();
        param.put("code", code);
        param.put("msg", message);
        TrackEventUtils.onEvent(this, eventId, param);
    }

    private void trackHarleyEvent(int code, String msg, String harleyEvent){
        Map<String,Object> param = new HashMap<>();
        param.put("code", code);
        param.put("msg", msg);
        TrackEventUtils.onHarleyTEvent(harleyEvent,param);
    }

    /**
     * Order matters where later steps read earlier ones: cid is set first because IM, the message
     * database and TrackerFacade all use it. The ticket passed in both binds IM and is stored as
     * the access token.
     */
    private void saveUserSession(TaxiUserEntity user, String accessToken) {
        UserSession.getInstance().setCid(user.cid);
        UserSession.getInstance().setPhone(user.phone);

        // 注册IM
        TaxiDriverApplication.getIMServiceManager().bindUser(user.cid, accessToken);

        // 登录IM数据库
        MessageDb.getInstance().initDatabase(user.cid + "");
        // Empty notices are deleted only when the database reports that its version is current.
        if (MessageDb.getInstance().isVersionCurrent()) {
            MessageDb.getInstance().deleteEmptyNotices();
        }
        // 绑定 alias
        PushManager.getInstance().bindAlias();

        // Stored after alias binding and before the device report.
        UserSession.getInstance().saveAccessToken(accessToken);
        // 上报pushtoken
        PushManager.getInstance().reportDevice(true);

        // Reads back the cid set at the top of this method.
        TrackerFacade.setUserId(UserSession.getInstance().getCid());
    }

    /**
     * onCreate reads the "code" and "phone" extras back; a missing extra leaves its field null.
     */
    public static void launch(Activity launchFrom, String phone, String authCode) {
        Intent intent = new Intent(launchFrom, UplinkAuthLogonActivity.class);
        intent.putExtra("code", authCode);
        intent.putExtra("phone", phone);
        launchFrom.startActivity(intent);
    }
}
