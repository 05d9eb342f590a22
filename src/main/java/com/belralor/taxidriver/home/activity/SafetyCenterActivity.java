/*
 * Shows the safety center: an ad banner, entry cards for emergency contacts, the emergency trip
 * card, the safety hotline and phone protection, plus hints shown when a feature is not yet set
 * up. onCreate binds the views with ButterKnife, attaches the card click handlers and loads the
 * banner once. Every onResume refreshes the safety-feature switches and the virtual-number certify
 * status, so the hints are current again when the user returns from one of the child screens. The
 * two refresh requests run independently, and each callback updates only its own views.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.AdListEntityResp;
import com.belralor.taxidriver.entity.SafetyCenterStatusResp;
import com.belralor.taxidriver.entity.VirtualNumberRealNameAuthResp;
import com.belralor.taxidriver.home.widget.SecurityCenterBanner;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.StatusBarUtil;
import app.ad.util.IntentFlags;
import app.core.taxi.home.manager.VirtualNumberAuthManager;

/**
 * 安全中心
 */
public class SafetyCenterActivity extends DidaBaseActivity {

    @BindView(R.id.ctb)
    public CommonToolBar safetyTitleBar;

    @BindView(R.id.centerBanner)
    public SecurityCenterBanner centerBanner;

    @BindView(R.id.cl_safety_contacts)
    public ConstraintLayout clSafetyContacts;

    @BindView(R.id.cl_safety_emergency)
    public ConstraintLayout clSafetyEmergency;

    @BindView(R.id.cl_safety_specialline)
    public ConstraintLayout clSafetySpecialline;

    @BindView(R.id.no_safety_contact)
    public TextView noSafetyContact;

    @BindView(R.id.no_safety_emergency)
    public TextView noSaftyEmergency;

    @BindView(R.id.clPhoneProtect)
    public View clPhoneProtect;

    @BindView(R.id.tvPhoneProtectLabel)
    public View tvPhoneProtectLabel;

    //紧急联系人是否启用、应急行程单是否启用，各设置开关
    public int safetyContactsEnable,emergencyCardEnable;

    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;

    public boolean isTitleBarEnabled(){return false;}

    @Override
    public boolean isStatusBarDarkFont(){return true;}

    public static void start(BaseActivity from){
        from.startActivityWithAnim(new Intent(from,SafetyCenterActivity.class));
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK unconditionally because it always starts from the application
     * context; start(Context) below leaves that choice to IntentFlags.addNewTaskFlag.
     */
    public static void startFromApp() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), SafetyCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SafetyCenterActivity.class);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_center);
        // Has to run before bindClickListeners and the bottom-bar setup, because both dereference
        // the bound fields, which are null until binding.
        ButterKnife.bind(this);

        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), true, 0);

        bindClickListeners();
        requestBanner();

        globalBottomNavigationBar.setStyle(1, 0);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so changes made on the contacts,
        // emergency card or phone protection screens show up when the user returns.
        requestSafetyStatus();
    }

    /**
     * 拉取安全中心广告位
     */
    private void requestBanner(){
        ApiRequest.create("ad/driver/taxi/safetycenter")
                .get(new ApiClient.ApiCallback<AdListEntityResp>() {
                    @Override
                    public void onSuccess(AdListEntityResp response) {
                        // An empty or missing ad list leaves the banner as it is; setData is
                        // called only with at least one ad, and only while the activity is alive.
                        if (response != null && response.ad_list != null && response.ad_list.size() > 0) {
                            if (!isDestroyed() && centerBanner != null) {
                                centerBanner.setData(response.ad_list);
                            }
                        }
                    }
                });
    }

    /**
     * 拉取紧急联系人是否有紧急设置开关
     */
    private void requestSafetyStatus(){
        ApiRequest.create("user/profile/driver/safetyCenter/status")
                .get(new ApiClient.ApiCallback<SafetyCenterStatusResp>() {
                    @Override
                    public void onSuccess(SafetyCenterStatusResp response) {
                        // Callbacks can arrive after the user has left, so nothing is stored or
                        // shown once the activity is destroyed.
                        if(isDestroyed()){
                            return;
                        }
                        safetyContactsEnable = response.safety_contacts_enable;
                        emergencyCardEnable = response.emergency_card_enable;

                        if (noSafetyContact != null){
                            // A switch value of 0 shows the "not set" hint; any other value, not
                            // just 1, hides it. The emergency-card hint below follows the same
                            // rule.
                            noSafetyContact.setVisibility(safetyContactsEnable == 0 ? View.VISIBLE : View.GONE);
                        }

                        if (noSaftyEmergency != null){
                            noSaftyEmergency.setVisibility(emergencyCardEnable == 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
        // Independent of the request above; the two callbacks can arrive in either order because
        // they touch different views.
        VirtualNumberAuthManager.getInstance().requestCertifyStatus(response -> {
            if (VirtualNumberAuthManager.isVirtualAuthSuccess(response)) {
                if (clPhoneProtect != null) {
                    clPhoneProtect.setVisibility(View.VISIBLE);
                }
                if (tvPhoneProtectLabel != null) {
                    // The phone-protection label is hidden only for status 3 and shown for every
                    // other status, including unknown values.
                    tvPhoneProtectLabel.setVisibility(((VirtualNumberRealNameAuthResp) response).getStatus() == 3 ? View.GONE : View.VISIBLE);
                }
            } else {
                if (clPhoneProtect != null) clPhoneProtect.setVisibility(View.GONE);
            }
        });
    }

    private void bindClickListeners(){
        //紧急联系人
        clSafetyContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafetyContactsActivity.start(SafetyCenterActivity.this);
            }
        });

        //应急行程单
        clSafetyEmergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SafetyCenterActivity.this, SafetyEmergencyCardActivity.class);
                startActivity(intent);
            }
        });

        //安全专线
        clSafetySpecialline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a tel: URI opens the dialer with the hotline number filled in,
                // without placing the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + getResources().getString(R.string.security_pkg_line_number)));
                startActivity(intent);
            }
        });

        // Passes this activity as the Context, so PhoneProtectActivity.start can start it without
        // a new-task flag.
        clPhoneProtect.setOnClickListener(v -> PhoneProtectActivity.start(this));
    }
}
