/*
 * Before a caller-supplied action runs, walks the driver through up to two permission prompts.
 * First, on Android Q or later without background location, a prompt asks for it with request code
 * 101. Its result or its cancellation leads to a second prompt, a settings guidance dialog, which
 * is limited by a remote switch and a two-day cooldown. The action runs directly when that dialog
 * is skipped, or from the dismiss listener once the dialog closes. One shared instance keeps the
 * pending action and the current dialog between these asynchronous steps, and its ON_RESUME hook
 * refreshes the open dialog.
 */
package com.belralor.taxidriver.home.controller;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.support.PermissionUtils;
import app.prefs.PrefStore;
import app.util3.AndroidVersionUtils;
import app.util3.ToastUtils;
import app.ui.dialog.BetterExperiencePermissionDialog;
import app.ad.util.BatteryOptimizationHelper;
import app.ad.util.BackgroundPopPermissionHelper;
import app.ad.util.SettingsIntentHelper;
import com.belralor.business.widget.dialog.DialogItemHolder;
import app.config.dynamic.DynamicConfig;

public final class PermissionForBetterExperienceHelper implements LifecycleObserver {

    /**
     * 1000L * 3600 * 24 * 2 = 172,800,000 ms; the L literal makes the whole product long.
     */
    public static final long TWO_DAYS_MILLIS = 1000L * 3600 * 24 * 2;
    public BetterExperiencePermissionDialog permissionDialog;
    /**
     * Only the dismiss listener clears this field; the direct fallback paths run the action but
     * leave it set.
     */
    public Runnable pendingAction;

    /**
     * The nested holder class creates INSTANCE on the first getInstance call, and every activity
     * shares that one instance and its fields.
     */
    public static final class InstanceHolder {
        public static final PermissionForBetterExperienceHelper INSTANCE = new PermissionForBetterExperienceHelper();

        public static PermissionForBetterExperienceHelper getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static PermissionForBetterExperienceHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public PermissionForBetterExperienceHelper() {
    }

    /**
     * 检查并请求权限
     */
    public void checkAndRequest(@NonNull Activity activity, @NonNull Runnable action) {
        // Stored so that onPermissionResult, which gets no action, can continue the same flow
        // later.
        this.pendingAction = action;
        if (!showPermissionPrompt(activity, action)) {
            tryShowPermissionDialog(activity, action);
        }
    }

    /**
     * 显示权限提示弹框
     */
    private boolean showPermissionPrompt(@NonNull Activity activity, @NonNull Runnable fallback) {
        // false tells checkAndRequest to go straight to the dialog checks.
        if (!needsBackgroundPermission(activity)) {
            return false;
        }
        DialogItemHolder dialog = new DialogItemHolder(activity);
        dialog.setText("权限申请",
                "为了给您派发高质量的订单，请您选择“始终允许”的位置访问权限",
                "",
                "确定")
                .setOnConfirm(() -> {
                    // Request code 101 must match the check in onPermissionResult, which continues
                    // to the dialog checks once the driver answered.
                    activity.requestPermissions(PermissionUtils.flagsToPermissions(PermissionUtils.PermissionFlags.BACKGROUND_LOCATION), 101);
                })
                .setTouchOutside(true)
                .setDismissOnAction(true);

        dialog.setCancelable(true);
        // Back or an outside touch requests nothing; the flow goes on to the dialog checks.
        dialog.setOnCancelListener(d -> tryShowPermissionDialog(activity, fallback));
        dialog.show();

        // true means the flow continues later, either from onPermissionResult or from the cancel
        // listener.
        return true;
    }

    /**
     * 是否需要背景定位权限
     */
    private boolean needsBackgroundPermission(@NonNull Activity activity) {
        // Below Android Q no separate background location permission is checked, so no prompt is
        // needed.
        return AndroidVersionUtils.isAndroidQOrLater()
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 尝试显示权限弹框
     */
    private void tryShowPermissionDialog(@NonNull Activity activity, @NonNull Runnable fallback) {
        // Each early return runs the action at once, without a dialog and without updating the
        // stored show time.
        if (isBackgroundPopDisabled()) {
            fallback.run();
            return;
        }
        if (!isDialogCooldownOver()) {
            fallback.run();
            return;
        }

        // The dialog is skipped only when no settings guidance is needed and battery optimization
        // is already ignored.
        if (!needsSettingsGuide(activity) && BatteryOptimizationHelper.isIgnoringBatteryOptimization(activity)) {
            fallback.run();
            return;
        }

        showDialog(activity);
    }

    /**
     * 是否需要后台弹出页面权限
     */
    private boolean needsSettingsGuide(@NonNull Activity activity) {
        // true if the app settings screen cannot be resolved, or if background pop is not
        // available.
        return !SettingsIntentHelper.isAppSettingsResolvable(activity, activity.getPackageName())
                || !BackgroundPopPermissionHelper.isBackgroundPopAvailable(activity);
    }

    /**
     * 是否已过冷却时间
     */
    public static boolean isDialogCooldownOver() {
        // With nothing saved, the time is 0, so the cooldown is over. A dialog shown one day ago
        // gives 86,400,000 < 172,800,000, which keeps it closed.
        long lastShowTime = getLastShowTime();
        long current = System.currentTimeMillis();
        long diff = current - lastShowTime;
        return diff >= TWO_DAYS_MILLIS;
    }

    /**
     * 访问权限结果
     */
    public void onPermissionResult(@NonNull Activity activity, int requestCode) {
        // Any other request code is ignored, so the flow continues only for the code sent from
        // showPermissionPrompt.
        if (requestCode == 101) {
            boolean needsBackgroundPermission = needsBackgroundPermission(activity);
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

            // 如果设置了“禁止且不再询问”
            if (needsBackgroundPermission && !shouldShowRationale) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToast("请手动跳转到设置界面进行权限允许");
                }
            }
            // Passes the stored pendingAction, since this entry point has no action of its own.
            tryShowPermissionDialog(activity, pendingAction);
        }
    }

    /**
     * 后台弹出页面功能是否关闭
     */
    public boolean isBackgroundPopDisabled() {
      // Only a configured value of 0 disables the feature; any other value lets the checks
      // continue.
      return DynamicConfig.getInstance().getDynamicConfig().getBackgroundPopPageEnable() == 0;
    }

    /**
     * 显示对话框
     */
    private void showDialog(@NonNull Activity activity) {
        // Dismissing an open dialog fires dismissListener, which saves the time and runs the
        // pending action; no new dialog is shown in this call.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            return;
        }
        permissionDialog = new BetterExperiencePermissionDialog(activity);
        // The shared listener is what ends the flow, whether the dialog is closed by the driver or
        // by a second showDialog call.
        permissionDialog.setOnDismissListener(dismissListener);
        permissionDialog.show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // 更新弹框
        if (permissionDialog != null && permissionDialog.isShowing()) {
            // Refreshing on resume updates the dialog after the driver returns from a system
            // settings screen.
            permissionDialog.refreshPermissionUi();
        }
    }

    /**
     * 对话框消失监听
     */
    public final DialogInterface.OnDismissListener dismissListener = dialog -> {
        // Saving the time starts the two-day cooldown checked by isDialogCooldownOver.
        saveLastShowTime();
        Runnable action = pendingAction;
        pendingAction = null;
        // Both fields are cleared before the action runs, so an action that starts a new flow
        // begins from empty state.
        permissionDialog = null;
        if (action != null) {
            action.run();
        }
    };

    /**
     * 保存显示时间
     */
    public static void saveLastShowTime() {
        // Written under the same key and in the same millisecond units that getLastShowTime reads.
        PrefStore.getInstance()
                .putLong("last_show_time_of_better_experience_permission_dialog", System.currentTimeMillis());
    }

    /**
     * 获取最后显示时间
     */
    public static long getLastShowTime() {
        // A default of 0 makes the first cooldown check pass.
        return PrefStore.getInstance()
                .getLong("last_show_time_of_better_experience_permission_dialog", 0);
    }
}
