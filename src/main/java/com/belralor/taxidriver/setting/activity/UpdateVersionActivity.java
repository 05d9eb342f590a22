/*
 * Shows an available app version and lets the user download or install it, in optional or forced
 * mode. launch passes a CheckVersionResp and the forced flag. populateVersionInfo reads both and
 * sets the texts and button visibility, and bindButtons wires the actions. The confirm button
 * first checks the install permission. It then installs an APK already on disk, or, once storage
 * permission is granted by one of three routes, hands the URL to DownloadService and closes.
 * Installing launches the system installer and exits the whole app half a second later.
 */
package com.belralor.taxidriver.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityUpdateVersionBinding;
import com.belralor.taxidriver.entity.CheckVersionResp;
import com.belralor.taxidriver.setting.service.DownloadService;

import app.prefs.PrefStore;
import app.message.MessageBus;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.util3.FileUtils2;
import app.util3.PhoneUtils;
import app.util3.AndroidVersionUtils;
import app.support.PermissionUtils;

import java.io.File;

/*****
 *  升级提示页
 */
public class UpdateVersionActivity extends DidaBaseActivity {
    /**
     * Intent extra keys written by launch and read back in populateVersionInfo; the version key is
     * also used when forwarding to MustUpdateActivity.
     */
    public static String EXTRA_VERSION = "KEY_VERSION";
    public static String EXTRA_MUST_UPDATE = "KEY_ISMUST_UPDATE";
    /**
     * Request code for the direct permission request made from the rationale dialog;
     * onRequestPermissionsResult matches on it.
     */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 718;
    public static final String KEY_TOTAL_SIZE = "total_size";
    public static final String KEY_DONE_SIZE = "done_size";

    public TextView infoText;
    public TextView secondaryText;
    public TextView hintText;
    public TextView installedHint;
    public Button cancelButton;
    public Button confirmButton;
    public LinearLayout autoDownloadLayout;
    public CheckBox autoDownloadCheck;

    /**
     * Read from the intent. It hides the cancel option and changes what happens on back, on a
     * permission grant and when storage is missing.
     */
    public boolean mustUpdate;
    public CheckVersionResp versionResp;
    /**
     * These fields are copied from versionResp in populateVersionInfo and stay null when no
     * response was passed.
     */
    public String versionName;
    public String minVersion;
    public String description;
    public String downloadUrl;
    public String size;

    /**
     * launch starts this screen for result with this code. The confirm button sets RESULT_OK
     * before any other check.
     */
    public static final int REQUEST_CODE_UPDATE = 101;

    public static boolean isInstallPermitted(UpdateVersionActivity context){
       return context.canInstallPackages();
    }

    /**
     * From O (API 26), installing needs the per-app unknown-sources permission that
     * canRequestPackageInstalls reports. Below O this returns true without asking the system.
     */
    private boolean canInstallPackages(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getPackageManager().canRequestPackageInstalls();
        } else {
            return true;
        }

    }

    /**
     * Must run after the views are assigned in onCreate. Forced mode hides cancel, the checkbox
     * and the hint, leaving one update button. In optional mode, an APK already on disk turns
     * confirm into install; otherwise confirm downloads, and the checkbox shows the remembered
     * auto-download choice.
     */
    private void populateVersionInfo() {
        // 取版本信息
        Intent intent = getIntent();
        // A missing intent or extra leaves mustUpdate false and versionResp null.
        if (intent != null) {
            versionResp = (CheckVersionResp) intent.getSerializableExtra(EXTRA_VERSION);
            mustUpdate = intent.getBooleanExtra(EXTRA_MUST_UPDATE, false);
        }
        // 初始化升级数据
        if (versionResp != null) {
            versionName = versionResp.version;
            minVersion = versionResp.minversion;
            description = versionResp.description;
            downloadUrl = versionResp.download;
            size = versionResp.size;
        }
        if (mustUpdate) {
            cancelButton.setVisibility(View.GONE);
            autoDownloadCheck.setVisibility(View.GONE);
            installedHint.setVisibility(View.GONE);
            confirmButton.setText("立即更新");
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            autoDownloadLayout.setVisibility(View.VISIBLE);
            // If an APK already exists for this version name, the download step and the
            // auto-download option are skipped.
            if (FileUtils2.getDownloadApkFile(versionName).exists()) {
                autoDownloadCheck.setVisibility(View.GONE);
                installedHint.setVisibility(View.VISIBLE);
                confirmButton.setText("立即安装");
            } else {
                autoDownloadCheck.setVisibility(View.VISIBLE);
                // The checkbox is read from the sp_auto_down preference, and each change is
                // written straight back to it.
                autoDownloadCheck.setChecked(PrefStore.getInstance().getBoolean3("sp_auto_down", false));
                autoDownloadCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        PrefStore.getInstance().putBoolean3("sp_auto_down", b);
                    }
                });
                installedHint.setVisibility(View.GONE);
                confirmButton.setText("下载并安装");
            }
        }
        // The version lines are appended after whatever text the layout already holds; the
        // description is added only when it is non-empty.
        infoText.append("\n");
        infoText.append("最新版本：V" + versionName + "\n");
        infoText.append("版本大小：" + size + "\n");
        if (!TextUtils.isEmpty(description)) {
            infoText.append(description);
        }
    }

    /**
     * Three routes lead to downloadOrInstall. The first is permission already held. The second is
     * approval after the rationale dialog, with the result arriving in onRequestPermissionsResult
     * under code 718. The third is requestPermissionWithText with code 100, with the result
     * arriving in onPermissionsChecked. When requestPermissionWithText returns false, the download
     * starts at once.
     */
    private void downloadWithStoragePermission() {
        if (PermissionUtils.hasPermissionFlags(this, 16)) {
            // In forced mode, MustUpdateActivity opens with the same response and this screen
            // finishes; the download is then still started from here.
            if (mustUpdate) {
                Intent intent = new Intent(this, MustUpdateActivity.class);
                intent.putExtra(EXTRA_VERSION, versionResp);
                startActivity(intent);
                finish();
            }
            downloadOrInstall(downloadUrl);
        } else {
            // 申请权限解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The rationale dialog requests the permission only on confirm. Cancel leaves the
                // download unstarted.
                getProgressDialog().setContent("权限申请", "请同意星途司机获取您的存储权限，用于存储地图、订单等相关文件", "取消", "确定").setOnConfirm(() -> {
                    ActivityCompat.requestPermissions(this, PermissionUtils.flagsToPermissions(16), REQUEST_CODE_STORAGE_PERMISSION);
                }).show();
            } else {
                if (!requestPermissionWithText(16, 100, "请同意星途司机获取您的存储权限，用于存储地图、订单等相关文件")) {
                    downloadOrInstall(downloadUrl);
                }
            }
        }
    }

    private void bindButtons() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without setting a result.
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                // On O and later, missing install permission opens the unknown-sources settings
                // page and ends the click. The user must press confirm again after granting it.
                if (!isInstallPermitted(UpdateVersionActivity.this)){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        openUnknownSourceSettings(UpdateVersionActivity.this);
                    }
                    return;
                }

                File existsFile = FileUtils2.getDownloadApkFile(versionName);
                if (existsFile.exists()) {
                    installFromFile(UpdateVersionActivity.this,existsFile);
                }else {
                    // When DownloadService.r is true, the click only shows a wait toast and
                    // returns without starting another download.
                    if (DownloadService.r){
                        ToastUtils.showShortToast("正在下载，请稍后...");
                        return;
                    }
                    requestStoragePermission(UpdateVersionActivity.this);
                }
            }
        });
    }

    /**
     * These static helpers only delegate to private methods of the given activity.
     */
    public static void installFromFile(UpdateVersionActivity activity, File existsFile) {
        activity.installApk(existsFile);
    }

    public static void requestStoragePermission(UpdateVersionActivity activity) {
        activity.downloadWithStoragePermission();
    }


    /**
     * ACTION_MANAGE_UNKNOWN_APP_SOURCES exists from API 26, hence the annotation. The package: URI
     * opens the page for this app directly, and NEW_TASK lets a non-activity context start it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings(Context context) {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUnknownSourceSettingsFor(UpdateVersionActivity activity, Context context) {
        activity.openUnknownSourceSettings(context);
    }
    public static String getVersionName(UpdateVersionActivity activity) {
        return activity.versionName;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpdateVersionBinding activityUpdateVersionBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_version);
        // The portrait lock is skipped only when SDK_INT equals O (26). Every other level,
        // including 27, is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.update_status_bar), false, 0);
        infoText = activityUpdateVersionBinding.tvContent;
        cancelButton = activityUpdateVersionBinding.btnLeft;
        confirmButton = activityUpdateVersionBinding.btnRight;
        autoDownloadLayout = activityUpdateVersionBinding.commonUpdateLayout;
        autoDownloadCheck = activityUpdateVersionBinding.updateCheckbox;
        installedHint = activityUpdateVersionBinding.updateWifi;
        // The content text scrolls on its own when the description is long.
        infoText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // populateVersionInfo needs the views assigned above, and bindButtons relies on the
        // versionName that populateVersionInfo sets.
        populateVersionInfo();
        bindButtons();
    }

    /**
     * The screen is started for result with REQUEST_CODE_UPDATE, so the caller must be an
     * Activity.
     */
    public static void launch(Activity activity, CheckVersionResp checkVersionResp, boolean isMustUpdate) {
        Intent intent = new Intent(activity, UpdateVersionActivity.class);
        intent.putExtra(EXTRA_VERSION, checkVersionResp);
        intent.putExtra(EXTRA_MUST_UPDATE, isMustUpdate);
        activity.startActivityForResult(intent, REQUEST_CODE_UPDATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean isDownloadManagerEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * From Nougat, a file URI may not be shared with another app. The installer therefore gets a
     * FileProvider content URI with read and write grants, and the authority string must match the
     * provider declared for the app. Older versions get the plain file URI.
     */
    private void installApk(File apkFile) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (AndroidVersionUtils.isAtLeastNougat()) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.belralor.taxidriver.provier", apkFile);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // After the installer starts, a Handler on the current thread waits 500 ms, then finishes
        // this screen and exits all activities.
        TaxiDriverApplication.startActivity(install);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                TaxiDriverApplication.finishAllActivityAndExit();
            }
        }, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_CODE_STORAGE_PERMISSION == requestCode) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mustUpdate) {
                        Intent intent = new Intent(this, MustUpdateActivity.class);
                        intent.putExtra(EXTRA_VERSION, versionResp);
                        startActivity(intent);
                        finish();
                    }
                    downloadOrInstall(downloadUrl);
                }
            }
        }
    }

    @Override
    public void onPermissionsChecked(int permissionCode, String[] permissions, boolean isAllGranted) {
        super.onPermissionsChecked(permissionCode, permissions, isAllGranted);
        if (100 == permissionCode && isAllGranted) {
            downloadOrInstall(downloadUrl);
        }
    }

    /**
     * Without mounted external storage, a toast is shown and nothing is downloaded. In forced
     * mode, message 202 is also posted on MessageBus before returning.
     */
    private void downloadOrInstall(String downloadUrl) {
        if (!PhoneUtils.isExternalStorageMounted()) {
            ToastUtils.showShortToastRes(R.string.no_sd_card);
            if (mustUpdate) {
                MessageBus.getInstance().postEmpty(202);
            }
            return;
        }
        startDownloadService(downloadUrl);
    }

    private void startDownloadService(String downloadUrl) {
        // The service receives only two extras: the URL under "url" and the file name under
        // "fileName".
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("url", downloadUrl);
        // The file is named as FileUtils2.getDownloadApkFile looks for it, e.g. "demo_cab_5.2.0" for
        // version 5.2.0. This screen closes once the service is started.
        intent.putExtra("fileName", "demo_cab_" + versionName);
        startService(intent);
        finish();
    }

    /**
     * 强制更新时返回键回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In forced mode, back is consumed without finishing. The activity stays in its task
        // behind the home screen.
        if (mustUpdate && keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The base activity is told not to manage the status bar and to run full screen; onCreate fits
     * the update_status_bar view in its place.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

}
