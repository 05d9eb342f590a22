/*
 * Screen that shows app information and settings. It has a toggle stored in PrefStore under
 * sp_auto_down, copies an account name from the common config to the clipboard, and opens pages
 * through DeepLinkRouter. Views are injected by ButterKnife in onCreate, before any listener is
 * attached. Click counters unlock hidden actions: five taps on the account row reveal the log
 * entry, and every fifth tap on the about text opens a password dialog. The update row sends a GET
 * to the upgrade endpoint and, based on the reply, opens UpdateVersionActivity in one of two modes
 * or shows a toast.
 */
package com.belralor.taxidriver.setting.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.CheckVersionResp;

import app.config3.AppConfig;
import app.prefs.PrefStore;
import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.util3.ToastUtils;
import app.util3.ChannelUtils;
import app.util3.PackageUtils;
import app.build.router.DeepLinkRouter;
import app.ui.widget.DeveloperPasswordDialog;
import app.version.AppVersionUtil;
import app.ui.click.ThrottledClickListener;

public class AboutActivity extends DidaBaseActivity implements View.OnClickListener {

    public long lastClickTime;

    @BindView(R.id.checkUpdate)
    public RelativeLayout checkUpdate;
    @BindView(R.id.sc_auto_download)
    public ImageView scAutoDown;
    @BindView(R.id.wechat_official_tv)
    public TextView weChatOfficialTv;
    @BindView(R.id.wechat_official)
    public RelativeLayout weChatOfficialLl;
    @BindView(R.id.good_reputation)
    public TextView goodReputation;
    @BindView(R.id.user_protocol)
    public TextView userProtocol;
    @BindView(R.id.tv_sys_log)
    public TextView sysLog;
    @BindView(R.id.setting_about_tv)
    public TextView settingAboutTv;
    @BindView(R.id.app_version)
    public TextView appVersion;
    @BindView(R.id.go_back)
    public ImageView goBack;
    @BindView(R.id.certificate_info)
    public TextView certificateInfo;
    @BindView(R.id.IPC_record_info)
    public TextView ipcRecordInfo;
    public boolean autoDownload;
    public ClipboardManager clipboardManager;
    public int settingAboutClickCount = 0;
    public int wechatClickCount = 0;
    public CommonConfigEntity config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because binding looks up views in the content just set;
        // every injected field is null until then.
        ButterKnife.bind(this);

        appVersion.setText(String.format("当前版本: v%s", "4.19.0"));
        // Restores the saved toggle state, defaulting to false when nothing was stored.
        autoDownload = PrefStore.getInstance().getBoolean3("sp_auto_down", false);
        config = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // Keeps the layout's default text when the config is missing or its account is empty.
        if (config != null && !TextUtils.isEmpty(config.official_wechat_account)) {
            weChatOfficialTv.setText(config.official_wechat_account);
        }
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        scAutoDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the in-memory state first, then updates the image and persists the new
                // value, so the screen and the stored value agree after each tap.
                autoDownload = !autoDownload;
                updateSwitchImage(autoDownload);
                PrefStore.getInstance().putBoolean3("sp_auto_down", autoDownload);
            }
        });
        // Taps go through ThrottledClickListener, which decides when onThrottledClick runs the
        // version check.
        checkUpdate.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                checkVersion();
            }

        });
        // Sets the first image from the restored value; the remaining rows all share this
        // activity's onClick.
        updateSwitchImage(autoDownload);
        weChatOfficialLl.setOnClickListener(this);
        goodReputation.setOnClickListener(this);
        userProtocol.setOnClickListener(this);
        sysLog.setOnClickListener(this);
        settingAboutTv.setOnClickListener(this);
        goBack.setOnClickListener(this);
        certificateInfo.setOnClickListener(this);
        ipcRecordInfo.setOnClickListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finishWithAnimation();
                break;
            case R.id.wechat_official:
                // The copy only happens when an account is configured, but the tap still counts
                // toward the five below.
                if (config != null && !TextUtils.isEmpty(config.official_wechat_account)) {
                    ClipData clip = ClipData.newPlainText("copy", config.official_wechat_account);
                    clipboardManager.setPrimaryClip(clip);
                    ToastUtils.showShortToast("复制成功");
                }
                wechatClickCount++;
                // Uses == and never resets, so the log row is revealed once on the fifth tap and
                // stays visible; later taps change nothing.
                if (wechatClickCount == 5) {
                    sysLog.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.good_reputation:
                PackageUtils.openMarket(this, getPackageName());
                break;
            case R.id.user_protocol:
                String url = AppConfig.buildH5Url("didataxi/lawrules/index.html");
                DeepLinkRouter.getInstance().route(url, this, null);
                break;
            case R.id.setting_about_tv:
                settingAboutClickCount++;
                // The counter resets after the dialog opens, so the 5th, 10th, 15th tap and so on
                // each open it again.
                if (settingAboutClickCount == 5) {
                    DeveloperPasswordDialog devPasswordDialog = new DeveloperPasswordDialog(this);
                    devPasswordDialog.setSystemInfo(getSystemInfo());
                    devPasswordDialog.show();
                    settingAboutClickCount = 0;
                }
                break;
            case R.id.tv_sys_log:
                startActivity(new Intent(this, LogTypeActivity.class));
                break;

            case R.id.certificate_info:
                String certificate = AppConfig.buildH5Url("web/baseh5/go/code/MHVWe");
                DeepLinkRouter.getInstance().route(certificate, this, null);
                break;
            case R.id.IPC_record_info:
                String ipc = AppConfig.buildH5Url("web-10cccfq");
                DeepLinkRouter.getInstance().route(ipc, this, null);
                break;

        }
    }

    private String getSystemInfo() {
        // Joins three parts with single spaces: a fixed millisecond value formatted by
        // DateTimeUtils, the environment name, and the channel name.
        return DateTimeUtils.formatMillisCompact(1772766268774L) + " " + AppConfig.getEnvironment() + " " + ChannelUtils.getChannelName();
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    private void updateSwitchImage(boolean switchIsOpen) {
        if (switchIsOpen) {
            scAutoDown.setImageResource(R.drawable.icon_all_switch_open);
        } else {
            scAutoDown.setImageResource(R.drawable.icon_all_switch_close);
        }
    }

    private void checkVersion() {
        ApiRequest.create("publish/api/upgrade")
                .addParam("os", "Android")
                .addParam("app", "Taxi")
                .addParam("version", "4.19.0")
                .addParam("from", "about")
                .get(new ApiClient.ApiCallback<CheckVersionResp>() {
                    @Override
                    public void onSuccess(CheckVersionResp checkVersionResp) {
                        // minversion is checked first, so when both minversion and version compare
                        // as -1 the launch passes true; version is checked only when minversion
                        // does not return -1, and then false is passed. Any other result shows the
                        // up-to-date toast.
                        if (AppVersionUtil.compareVersion(checkVersionResp.minversion) == -1) {
                            UpdateVersionActivity.launch(AboutActivity.this, checkVersionResp, true);
                        } else if (AppVersionUtil.compareVersion(checkVersionResp.version) == -1) {
                            UpdateVersionActivity.launch(AboutActivity.this, checkVersionResp, false);
                        } else {
                            ToastUtils.showShortToast("已是当前最新版本");
                        }
                    }
                });
    }
}
