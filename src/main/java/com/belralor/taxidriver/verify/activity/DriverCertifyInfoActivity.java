/*
 * Shows the driver's certification status: a header background, title, subtitle, a content
 * fragment and a bottom bar style, all chosen by updateStateView from a state code of 1, 2 or 3.
 * onCreate first draws the state last saved in UserSession. Each onResume then fetches
 * "taxi/driver/certifyInfo", stores the entity in certifyInfo, redraws and saves the new state.
 * The bottom bar's action reads certifyInfo: it either shows a dialog asking the driver to contact
 * their company or opens AuthDataActivity in edit mode with the loaded entity.
 */
package com.belralor.taxidriver.verify.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.DriverCertifyInfoResp;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.verify.fragment.CertifyInfoFragment;
import com.belralor.taxidriver.verify.fragment.FailPassFragment;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.config3.AppConfig;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.build.router.DeepLinkRouter;
import app.util3.DensityUtils;
import app.ad.util.TrackEventUtils;

@SuppressLint("NonConstantResourceId")
public final class DriverCertifyInfoActivity extends DidaBaseActivity {

    @BindView(R.id.ivTopBg)
    public ImageView ivTopBg;
    @BindView(R.id.ctb)
    public CommonToolBar ctb;
    @BindView(R.id.tvSubTitle)
    public TextView tvSubTitle;
    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;

    /**
     * Stays null until the first successful load, so fragments built from the saved state in
     * onCreate receive null and action clicks are ignored until data arrives.
     */
    public TaxiCertifyInfoEntity certifyInfo;

    public final GlobalBottomNavigationBar.EmptyCustomClickListener bottomNavListener = new GlobalBottomNavigationBar.EmptyCustomClickListener() {
        @Override
        public void onBackClick() {
            finishWithAnimation();
        }

        @Override
        public void onActionClick() {
            if (certifyInfo == null) {
                return;
            }
            // allow_change 0 blocks editing and only shows an explanatory dialog; any other value
            // opens the edit screen.
            if (certifyInfo.allow_change == 0) {
                // 不能修改，需要联系所在出租车公司
                getProgressDialog().setContent("", "请您联系您所在出租车公司，公司修改资料后，我们届时同步您的资料信息", null, "").show();
            } else {
                TrackEventUtils.onEvent(DriverCertifyInfoActivity.this, "sjd_czc_click_modify_identify");
                AuthDataActivity.startWithEntity(DriverCertifyInfoActivity.this, certifyInfo, true);
            }
        }
    };

    /**
     * Uses a plain startActivity, without the animated start used elsewhere.
     */
    public static void launchFrom(Activity activity) {
        Intent intent = new Intent(activity, DriverCertifyInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void startFromApp() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), DriverCertifyInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifyinfo);
        ButterKnife.bind(this);
        // Pads the placeholder view to the status bar height, which this full-screen page needs
        // because it turns off the base status bar handling.
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), true, 0);

        TextView rightTextView = ctb.getRightText();
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("");
        rightTextView.getPaint().setFakeBoldText(true);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(getResources().getColor(R.color.color_FF7700));
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_next_orange, null), null);

        rightTextView.setCompoundDrawablePadding(DensityUtils.dp2px(this, 8));
        // The right toolbar text opens a web page through DeepLinkRouter.
        rightTextView.setOnClickListener(view -> DeepLinkRouter.getInstance().route(AppConfig.buildH5Url(""), this, null));

        // Draws the saved state right away so the page has content before the network result
        // arrives.
        int state = UserSession.getInstance().readVerifyStatus();
        updateStateView(state);

        globalBottomNavigationBar.setOnCustomClickListener(bottomNavListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from AuthDataActivity shows the updated status.
        loadCertifyInfo();
    }


    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }


    @Override
    public boolean isFullScreen() {
        return true;
    }

    private void loadCertifyInfo() {
        showLoadingDialog();

        ApiRequest.create("taxi/driver/certifyInfo").get(new ApiClient.ApiCallback<DriverCertifyInfoResp>() {
            @Override
            public void onSuccess(DriverCertifyInfoResp driverCertifyInfoResp) {
                // The loading dialog is dismissed in each of the three callbacks, so it closes
                // whichever path the response takes.
                dismissLoadingDialog();
                if (driverCertifyInfoResp != null) {
                    certifyInfo = driverCertifyInfoResp.getDriver_info();
                    if (certifyInfo != null) {
                        int state = certifyInfo.certify_state;
                        updateStateView(state);
                        // Saves the state so the next onCreate starts from it.
                        UserSession.getInstance().saveVerifyStatus(state);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onApiResponse(BaseHttpResp resp) {
                super.onApiResponse(resp);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Codes other than 1, 2 and 3 change no views and commit an empty transaction.
     */
    private void updateStateView(int state) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (state) {
            case 1:
                //审核中
                ivTopBg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_page_top_green, null));
                ctb.setTitle(getString(R.string.status_checking));
                tvSubTitle.setText(getString(R.string.status_check_info));
                ctb.setTitleColor(getResources().getColor(R.color.color_292d39));
                ft.replace(R.id.verifyLayout, CertifyInfoFragment.newInstance(certifyInfo));
                globalBottomNavigationBar.setStyle(2, 0);
                break;
            case 2:
                //不通过
                ivTopBg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_page_top_red, null));
                ctb.setTitle(getString(R.string.status_fail));
                ctb.setTitleColor(getResources().getColor(R.color.color_ff6d62));
                tvSubTitle.setText(getString(R.string.status_fail_info));
                ft.replace(R.id.verifyLayout, FailPassFragment.newInstance(certifyInfo == null ? "" : certifyInfo.uncertify_reason));
                globalBottomNavigationBar.setStyle(2, 2);
                globalBottomNavigationBar.setActionText("");
                break;
            case 3:
                //通过
                ivTopBg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_page_top_green, null));
                ctb.setTitle(getString(R.string.status_pass));
                tvSubTitle.setText(getString(R.string.status_pass_info));
                ctb.setTitleColor(getResources().getColor(R.color.color_292d39));
                ft.replace(R.id.verifyLayout, CertifyInfoFragment.newInstance(certifyInfo));
                globalBottomNavigationBar.setStyle(2, 2);
                globalBottomNavigationBar.setActionText("");
                break;
        }
        // commitAllowingStateLoss lets a network callback that arrives after the activity's state
        // is saved still commit without an exception.
        ft.commitAllowingStateLoss();
    }
}
