/*
 * First step of the uplink login. The action button asks "user/code/up" for a check code for the
 * phone from the intent, with type "4". On success it opens UplinkAuthLogonActivity with that
 * phone and the returned check_code, then passes upload_phone and sms_message to
 * PhoneUtils.sendSms. Failures clear the button's loading state and report code -1 to one tracker.
 */
package com.belralor.taxidriver.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.UploadCheckCodeResp;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.util3.PhoneUtils;
import app.util3.StatusBarUtil;
import app.util3.DensityUtils;
import app.util3.CryptoUtils;
import app.ad.util.TrackEventUtils;
import shared.platform.business.view.layout.inset.TopInsetUtils;

import java.util.HashMap;
import java.util.Map;

public class UplinkVerificationActivity extends DidaBaseActivity {

    /**
     * Sent as the "type" parameter of every check-code request.
     */
    public final static String checkCodeType = "4";

    /**
     * Set from the "phone" extra and passed unchanged to UplinkAuthLogonActivity.
     */
    public String phone;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uplink_verification);

        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.topView), true, 0);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }

        globalBottomNavigationBar.setStyle(2, 4);
        globalBottomNavigationBar.setActionText("");
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
                UplinkVerificationActivity.this.requestCheckCode();
            }
        });

        // 适配
        int statusHeight = TopInsetUtils.getTopInset(title);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        mlp.topMargin = statusHeight + DensityUtils.dpToPx(this, 28);
        title.setLayoutParams(mlp);
    }

    private void requestCheckCode() {
        // Loading shows until one of the callbacks clears it.
        globalBottomNavigationBar.setActionLoadingStatus(true);

        ApiRequest.create("user/code/up")
                .addParam("mpno", CryptoUtils.desEncrypt(phone, ""))
                .addParam("type", checkCodeType)
                .get(new ApiClient.ApiCallback<UploadCheckCodeResp>() {
                    @Override
                    public void onSuccess(UploadCheckCodeResp response) {
                        // A null body is reported as "no response" with code -1.
                        if (response == null) {
                            reportResult(-1, "no response");
                            return;
                        }

                        globalBottomNavigationBar.setActionLoadingStatus(false);

                        // The sign-in screen starts first, with the returned check_code as its
                        // code; only then is the SMS built from upload_phone and sms_message
                        // passed to PhoneUtils.sendSms.
                        UplinkAuthLogonActivity.launch(UplinkVerificationActivity.this, UplinkVerificationActivity.this.phone, response.check_code);
                        reportResult(0,"");
                        PhoneUtils.sendSms(UplinkVerificationActivity.this, response.upload_phone, response.sms_message);


                    }
                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        globalBottomNavigationBar.setActionLoadingStatus(false);
                        reportResult(-1, "net error");
                    }

                    // Any API-level response counts as a failure here and is reported with -1 and
                    // the server message, whatever its code.
                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        globalBottomNavigationBar.setActionLoadingStatus(false);
                        reportResult(-1, resp.message);
                    }
                });
    }

    private void reportResult(int code, String message) {
        trackEvent(code, message, "sjd_click_sms_login_upstream_continue");
    }

    private void trackEvent(int code, String message, String eventId){
        Map<String,Object> param = new HashMap<>();
        param.put("code", code);
        param.put("msg", message);
        TrackEventUtils.onEvent(this, eventId, param);
    }

    /**
     * Passes only the "phone" extra, which onCreate reads back.
     */
    public static void launch(Activity launchFrom, String phone) {
        Intent intent = new Intent(launchFrom, com.belralor.taxidriver.login.activity.UplinkVerificationActivity.class);
        intent.putExtra("phone", phone);
        launchFrom.startActivity(intent);
    }
}
