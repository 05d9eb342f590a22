/*
 * Settings screen built from a list of rows that onCreate wires to one click handler. A click
 * opens another settings activity, routes an H5 page through DeepLinkRouter, or starts logout.
 * Logout asks for confirmation and posts to user/signout. On a response, it reports the event
 * through DeviceReporter, resets DriverLocalInfoStore and posts message 202 on MessageBus. Two
 * static starters open the screen, either from the application context or from another
 * BaseActivity with its transition animation.
 */
package com.belralor.taxidriver.setting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivitySettingBinding;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import com.belralor.business.widget.dialog.DialogItemHolder;
import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.push.DeviceReporter;
import app.util3.StatusBarUtil;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import app.message.MessageBus;
import app.driver.cache.DriverLocalInfoStore;
import app.config.dynamic.DynamicConfig;
import app.config3.AppConfig;

public class SettingActivity extends DidaBaseActivity implements View.OnClickListener {

    /**
     * The network request starts only from the dialog's confirm callback; cancel just closes the
     * dialog. A loading dialog covers the request, and each callback path below dismisses it.
     */
    private void confirmLogout() {
        getProgressDialog().setContent("退出提示", "确定要退出吗？", "取消", "确定").setOnConfirm(new DialogItemHolder.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                // The signout call is a POST that carries actid=taxi as a parameter.
                ApiRequest.create("user/signout")
                        .addParam("actid", "taxi")
                        .post(new ApiClient.ApiCallback() {
                            @Override
                            public void onSuccess(Object resp) {
                                // onSuccess casts the response to BaseHttpResp and delegates to
                                // handleLogout, which runs the same cleanup steps as
                                // onApiResponse.
                                handleLogout((BaseHttpResp) resp);
                            }

                            @Override
                            public void onError(Exception exception) {
                                // On error, only the loading dialog is dismissed. Local driver
                                // info is kept and no message is posted, so the driver stays
                                // signed in locally.
                                super.onError(exception);
                                SettingActivity.this.dismissLoadingDialog();
                            }

                            @Override
                            public void onApiResponse(BaseHttpResp baseHttpResp) {
                                // The base implementation runs first. The store is then reset
                                // before 202 is posted, so any receiver of the message finds the
                                // local driver info already cleared.
                                super.onApiResponse(baseHttpResp);
                                SettingActivity.this.dismissLoadingDialog();
                                DeviceReporter.reportDevice("user_logout");
                                DriverLocalInfoStore.getInstance().reset();
                                MessageBus.getInstance().postEmpty(202);
                            }
                        });
            }
        }).show();
    }

    /**
     * The response is passed in but never inspected, so every success reply logs out locally in
     * the same way.
     */
    private void handleLogout(BaseHttpResp baseHttpResp) {
        dismissLoadingDialog();
        DeviceReporter.reportDevice("user_logout");
        DriverLocalInfoStore.getInstance().reset();
        MessageBus.getInstance().postEmpty(202);
    }

    /**
     * The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
     * start an activity from it.
     */
    public static void startFromApp() {
        Intent restartIntent = new Intent(TaxiDriverApplication.getContext(), SettingActivity.class);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(restartIntent);
    }

    /**
     * Use this from inside an activity: the transition animation of startActivityWithAnim applies
     * and no new task is created.
     */
    public static void startFrom(BaseActivity activity) {
        activity.startActivityWithAnim(new Intent(activity, SettingActivity.class));
    }

    private void trackEvent(String eventKey){
        TrackEventUtils.onEvent(SettingActivity.this, eventKey);
    }

    /**
     * Lint's NonConstantResourceId check is suppressed because the switch uses R.id values as case
     * labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Logout is the only row that does not open another screen at once; it goes through
            // the confirmation dialog first.
            case R.id.exit_app:
                confirmLogout();
                break;
            case R.id.person_about:
                // Two rows record a tracking event key with TrackEventUtils before opening their
                // screen.
                trackEvent("sjd_czc_click_account_setting");
                Intent intent = new Intent(this, PersonSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.system_permission_settings:
                // Each H5 row builds its page address with AppConfig.buildH5Url from a path. The
                // address goes to DeepLinkRouter together with this activity and no extra data.
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("web-driver-permissionsetting/"), this, null);
                break;
            case R.id.privacy_policy_summary:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("web-10cd83y/"), this, null);
                break;
            case R.id.setting_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_function:
                trackEvent("sjd_czc_click_used");
                startActivity(new Intent(this, FunctionSettingsActivity.class));
                break;
            case R.id.personal_info_export:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("web-information-export"), this, null);
                break;
            case R.id.user_info_collection_list:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("web-10ccf9d/"), this, null);
                break;
            case R.id.user_info_shared_list:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("web/baseh5/go/code/1A4VH"), this, null);
                break;
            case R.id.user_protocol:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("didataxi/lawrules/index.html"), this, null);
                break;
            // Clicks from views with no matching id are ignored.
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding replaces the plain setContentView. The activity is set as a binding
        // variable so the layout can refer to it.
        ActivitySettingBinding activitySettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        activitySettingBinding.setActivity(this);

        TextView tvExitApp = activitySettingBinding.clickTextView;
        TextView tvPersonAbout = activitySettingBinding.personAbout;
        TextView tvPrivacyPolicySummary = activitySettingBinding.privacyPolicySummary;
        TextView tvSettingAbout = activitySettingBinding.settingAbout;
        TextView tvFunction = activitySettingBinding.tvFunction;
        TextView userInfoCollectionList = activitySettingBinding.userInfoCollectionList;
        TextView userInfoSharedList = activitySettingBinding.userInfoSharedList;
        TextView userProtocol = activitySettingBinding.userProtocol;
        GlobalBottomNavigationBar navigationBar = activitySettingBinding.globalBottomNavigationBar;

        // Every row uses this activity as its click listener, so onClick tells rows apart only by
        // view id.
        tvExitApp.setOnClickListener(this);
        tvPersonAbout.setOnClickListener(this);
        tvPrivacyPolicySummary.setOnClickListener(this);
        tvSettingAbout.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
        userInfoCollectionList.setOnClickListener(this);
        userInfoSharedList.setOnClickListener(this);
        // The export row is visible only when the dynamic config value is exactly 1. Any other
        // value, including 0, hides it, and its listener is attached in both cases.
        activitySettingBinding.personalInfoExport.setVisibility(DynamicConfig.getInstance().getDynamicConfig().getSetting_PersonalInfoExportEnable() == 1 ? View.VISIBLE : View.GONE);
        activitySettingBinding.personalInfoExport.setOnClickListener(this);
        userProtocol.setOnClickListener(this);
        activitySettingBinding.systemPermissionSettings.setOnClickListener(this);
        // In dark mode the permission settings row is hidden, but it keeps the listener attached
        // above.
        if (isDarkMode()){
            activitySettingBinding.systemPermissionSettings.setVisibility(View.GONE);
        }
        // The bottom bar's back action runs the base handler, then finishes with the exit
        // animation.
        navigationBar.setStyle(1, 0);
        navigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                SettingActivity.this.finishWithAnimation();
            }
        });
        // The placeholder view is fitted to the status bar, with the boolean argument set to the
        // inverse of dark mode.
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
    }

    /**
     * These hooks tell the base activity not to manage the status bar, to run full screen and to
     * allow night mode. The placeholder fitted above covers the status bar area.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }
}
