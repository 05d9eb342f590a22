/*
 * Shows three permission rows (drawing over other apps, opening pages from the background,
 * ignoring battery optimization) and one action button that opens the system settings page for
 * whichever row is selected. Each refreshPermissionUi call asks the helpers for the current grant
 * state, turns it into a 0/1/2 status per row and hands that to updateRow for styling. The field
 * selectedPermission is shared by clickListener, refreshPermissionUi and onActionClicked. When all
 * three permissions are granted, countdownTask runs on the main handler and dismisses the dialog
 * after the countdown. initViews, called from onCreate, must assign the views before any refresh
 * touches them.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import com.belralor.business.widget.dialog.BaseDialog;
import app.support.MainThreadUtils;
import app.util3.AndroidVersionUtils;
import app.util3.ToastUtils;
import app.dispatch.DispatchManager;
import app.ad.util.BatteryOptimizationHelper;
import app.ad.util.BackgroundPopPermissionHelper;
import app.ad.util.IntentResolver;
import app.ad.util.SettingsIntentHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * 优化体验权限提醒对话框
 * 用于引导用户开启应用所需的各项权限
 */
public final class BetterExperiencePermissionDialog extends BaseDialog {

    /**
     * 权限步骤类型：
     * FLOAT_WINDOW: 悬浮窗权限
     * POP_PAGE: 后台弹出界面权限
     * BATTERY: 忽略电池优化权限
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionStep {
        /**
         * These values are what selectedPermission holds; -1 means no row is selected.
         */
        int FLOAT_WINDOW = 0;
        int POP_PAGE = 1;
        int BATTERY = 2;
    }

    /**
     * Each row has four views: a clickable root, a title, an icon shown only while selected, and a
     * label shown only once the permission is granted.
     */
    public ConstraintLayout floatWindowLayout;
    public TextView floatWindowTitle;
    public ImageView floatWindowIcon;
    public TextView floatWindowGranted;

    public ConstraintLayout popPageLayout;
    public TextView popPageTitle;
    public TextView popPageGranted;
    public ImageView popPageIcon;

    public ConstraintLayout batteryLayout;
    public TextView batteryTitle;
    public TextView batteryGranted;
    public ImageView batteryIcon;

    /**
     * The bottom button; its text is "去开启" or, during the countdown, the seconds left.
     */
    public TextView actionView;

    public static final int countdownSeconds = 3;
    public static final long countdownIntervalMillis = 1000;
    /**
     * Decremented by countdownTask on each tick; the shown code never sets it back to
     * countdownSeconds.
     */
    public int countdown = countdownSeconds;

    // 当前待开启的权限步骤，默认-1表示未选中
    public int selectedPermission = -1;

    public BetterExperiencePermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_better_experience_permission);
        this.setWindowMode(0);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * 检查悬浮窗权限是否已授予
     * @return 0-未授权, 1-已授权
     */
    private int isFloatWindowGranted() {
        // Checks the overlay permission for this app's own package name, and maps the boolean to
        // the 0/1 status that updateRow understands.
        return SettingsIntentHelper.hasOverlayPermission(getContext(), getContext().getPackageName()) ? 1 : 0;
    }

    /**
     * 检查后台弹出权限是否已授予
     * @return 0-未授权, 1-已授权
     */
    private int isPopPagePermissionGranted() {
        return BackgroundPopPermissionHelper.isGranted(getContext()) ? 1 : 0;
    }

    /**
     * 检查忽略电池优化权限是否已授予
     * @return 0-未授权, 1-已授权
     */
    private int isBatteryOptimizationIgnored() {
        return BatteryOptimizationHelper.isIgnoringBatteryOptimizations(getContext()) ? 1 : 0;
    }

    /**
     * 权限行点击事件（事件分发）
     */
    @SuppressLint("NonConstantResourceId")
    public final View.OnClickListener clickListener = v -> {
        // Tapping a row only selects it and restyles the rows; only the tvAction button leaves the
        // dialog for a settings page.
        switch (v.getId()) {
            case R.id.clFloatWindowPermissionParent:
                selectedPermission = PermissionStep.FLOAT_WINDOW;
                refreshPermissionUi();
                break;
            case R.id.clPopPageFromBackgroundPermissionParent:
                selectedPermission = PermissionStep.POP_PAGE;
                refreshPermissionUi();
                break;
            case R.id.clIgnoringBatteryOptimizationsPermissionParent:
                selectedPermission = PermissionStep.BATTERY;
                refreshPermissionUi();
                break;
            case R.id.tvAction:
                onActionClicked();
                break;
            default:
                break;
        }
    };

    /**
     * 处理底部按钮点击事件
     * 根据当前选中的权限跳转到对应设置页面，全部授权则关闭弹窗
     */
    private void onActionClicked() {

        // Grant state is read again here rather than taken from the rows, because a permission may
        // have changed since the last refresh.
        int floatWindowGranted = isFloatWindowGranted();
        int popPageGranted = isPopPagePermissionGranted();
        int batteryGranted = isBatteryOptimizationIgnored();

        // 全部已授权，关闭弹窗
        if (floatWindowGranted == 1 && popPageGranted == 1 && batteryGranted == 1) {
            dismiss();
            return;
        }

        // Exactly one branch runs for a selected step, and none runs for -1. Afterwards
        // selectedPermission is set back to -1, so the next refreshPermissionUi selects the first
        // ungranted row again.
        if (selectedPermission == PermissionStep.FLOAT_WINDOW) {
            // 跳转到悬浮窗权限设置
            Intent intent = SettingsIntentHelper.buildOverlaySettingsIntent(getContext(), getContext().getPackageName(), false);
            if (intent != null) {
                // setFlags replaces any flags the helper put on the intent. NEW_TASK is required
                // because the dialog's context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The voice hint is spoken only when some activity can handle the intent. Otherwise
            // the user gets a toast with manual steps.
            if (IntentResolver.canResolve(intent, getContext())) {
                // 语音提示用户在系统设置中找到应用
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(String.format(Locale.getDefault(),
                        "请在列表中找到%s，点击后打开在其他应用上层显示开关",
                        getContext().getResources().getString(R.string.app_name)),
                        2
                ));
                try {
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 跳转失败，改用备用的设置页
                    intent = SettingsIntentHelper.buildOverlaySettingsIntent(getContext(), getContext().getPackageName(), true);
                    if (intent != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (IntentResolver.canResolve(intent, getContext())) {
                        getContext().startActivity(intent);
                    }
                }
            } else {
                ToastUtils.showShortToast(String.format(Locale.getDefault(), "请手动到系统设置 - " +
                                "应用管理 - 选择\"%s\" - 打开悬浮窗权限开关",
                        getContext().getResources().getString(R.string.app_name)
                ));
            }
            /**
             * 跳转到后台弹出权限设置
             */
        } else if (selectedPermission == PermissionStep.POP_PAGE) {
            // The intent is started only if it resolves, and a failed start falls back to the same
            // manual-steps toast as an unresolvable intent.
            Intent intent = BackgroundPopPermissionHelper.buildSettingsIntent(getContext());
            if (IntentResolver.canResolve(intent, getContext())) {
                try {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 跳转失败，提示用户手动操作
                    showPopPermissionManualTip();
                }
            } else {
                showPopPermissionManualTip();
            }

            /**
             * 跳转到忽略电池优化设置
             */
        } else if (selectedPermission == PermissionStep.BATTERY) {
            // When the SDK check fails, this branch does nothing and shows no message.
            if (AndroidVersionUtils.isSupportedSdk()) {
                try {
                    /**
                     * 特定ROM下先语音提示用户选择无限制选项
                     */
                    if (BatteryOptimizationHelper.shouldSpeakBatteryHint()) {
                        DispatchManager.getInstance().speak(new VoiceEntityWrapper(String.format(Locale.getDefault(), 
                                "请选择无限制选项，以保持%s在后台仍可为您派单", getContext().getResources().getString(R.string.app_name)), 2));
                    }
                    // Any exception thrown here, or by the voice hint above, ends in the
                    // manual-steps toast.
                    BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    // 跳转失败，提示用户手动操作
                    ToastUtils.showShortToast(String.format(Locale.getDefault(),
                            "请手动到系统设置 - 应用管理 - 应用列表 - 选择\"%s\" - 耗电管理 - 打开允许完全后台行为开关",
                            getContext().getResources().getString(R.string.app_name)));
                }
            }
        }

        // 重置选中状态
        selectedPermission = -1;
    }

    /**
     * 提示用户手动打开后台弹出权限
     */
    private void showPopPermissionManualTip() {
        // Shared by both failure paths of the background-pop branch.
        ToastUtils.showShortToast(String.format(Locale.getDefault(),
                "请手动到系统设置 - 应用管理 - 应用列表 - 选择\"%s\" - 打开后台弹出权限开关",
                getContext().getResources().getString(R.string.app_name)
        ));
    }

    /**
     * 初始化视图并绑定事件
     */
    private void initViews() {
        floatWindowLayout = findViewById(R.id.clFloatWindowPermissionParent);
        floatWindowTitle = findViewById(R.id.tvFloatWindowPermission);
        floatWindowIcon = findViewById(R.id.ivFloatWindowPermission);
        floatWindowGranted = findViewById(R.id.tvFloatWindowPermissionGranted);

        popPageLayout = findViewById(R.id.clPopPageFromBackgroundPermissionParent);
        popPageTitle = findViewById(R.id.tvPopPageFromBackgroundPermission);
        popPageIcon = findViewById(R.id.ivPopPageFromBackgroundPermission);
        popPageGranted = findViewById(R.id.tvPopPageFromBackgroundPermissionGranted);

        batteryLayout = findViewById(R.id.clIgnoringBatteryOptimizationsPermissionParent);
        batteryTitle = findViewById(R.id.tvIgnoringBatteryOptimizationsPermission);
        batteryIcon = findViewById(R.id.ivIgnoringBatteryOptimizationsPermission);
        batteryGranted = findViewById(R.id.tvIgnoringBatteryOptimizationsPermissionGranted);

        actionView = findViewById(R.id.tvAction);

        // All three rows get the listener here, and updateRow then keeps it only on rows whose
        // status is 0.
        floatWindowLayout.setOnClickListener(clickListener);
        popPageLayout.setOnClickListener(clickListener);
        batteryLayout.setOnClickListener(clickListener);
        actionView.setOnClickListener(clickListener);

        // The first refresh runs once the views exist, so the first ungranted row is already
        // selected when the dialog appears.
        refreshPermissionUi();
    }

    /**
     * 刷新权限状态UI
     * 逻辑：
     * 1. 所有权限已授予：启动倒计时自动关闭弹窗
     * 2. 有权限未授予：自动选中第一个未授予的权限（优先级：悬浮窗 > 后台弹出 > 忽略电池优化）
     * 3. 更新每个权限行的视觉状态（已选中/未授予/已授予）
     */
    public void refreshPermissionUi() {
        int floatWindowGranted = isFloatWindowGranted();
        int popPageGranted = isPopPagePermissionGranted();
        int batteryGranted = isBatteryOptimizationIgnored();

        // 全部已授予，启动倒计时自动关闭
        if (floatWindowGranted == 1 && popPageGranted == 1 && batteryGranted == 1) {
            // 立即启动倒计时
            MainThreadUtils.getMainHandler().removeCallbacks(countdownTask);
            MainThreadUtils.getMainHandler().post(countdownTask);
        } else {
            // 未选中权限：自动选中第一个未授予的权限（按优先级）
            if (selectedPermission < 0) {
                // Example: with overlay granted (1), pop not granted (0) and battery not granted
                // (0), POP_PAGE is selected and popPageGranted becomes 2. The rows then get
                // statuses 1, 2 and 0.
                if (floatWindowGranted == 0) {
                    selectedPermission = PermissionStep.FLOAT_WINDOW;
                    floatWindowGranted = 2;
                } else if (popPageGranted == 0) {
                    selectedPermission = PermissionStep.POP_PAGE;
                    popPageGranted = 2;
                } else if (batteryGranted == 0) {
                    selectedPermission = PermissionStep.BATTERY;
                    batteryGranted = 2;
                }
            } else {
                // 已选中权限：标记为选中状态
                if (selectedPermission == PermissionStep.FLOAT_WINDOW) {
                    // An explicit selection wins over the priority order and changes only that
                    // row's status to 2.
                    floatWindowGranted = 2;
                } else if (selectedPermission == PermissionStep.POP_PAGE) {
                    popPageGranted = 2;
                } else if (selectedPermission == PermissionStep.BATTERY) {
                    batteryGranted = 2;
                }
            }
        }

        // 更新各权限行UI
        updateRow(floatWindowLayout, floatWindowTitle, floatWindowIcon, this.floatWindowGranted ,floatWindowGranted);
        updateRow(popPageLayout, popPageTitle, popPageIcon, this.popPageGranted,popPageGranted);
        updateRow(batteryLayout, batteryTitle, batteryIcon, this.batteryGranted,batteryGranted);

        actionView.setText("去开启");
    }

    /**
     * 更新权限行UI状态
     * @param layout 根布局
     * @param title 标题TextView
     * @param icon 已选中图标
     * @param granted 已授予文字
     * @param status 0-未授予，1-已授予，2-已选中
     */
    private void updateRow(ConstraintLayout layout, TextView title, ImageView icon, TextView granted, int status) {
        // 未授予且未选中：显示白色背景
        if (status == 0) {
            // Only rows that are neither granted nor selected stay tappable.
            layout.setOnClickListener(clickListener);
            layout.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_ffffff_stroke_ced5dc_corner_14dp, null));
            title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_1C1F21, null));
            icon.setVisibility(View.GONE);
            granted.setVisibility(View.GONE);
        } else {
            // Selected and granted rows lose their listener, so tapping them does nothing.
            layout.setOnClickListener(null);
            // 已选中：显示橙色边框
            if (status == 2) {
                layout.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_14ff7700_stroke_ff7700_corner_14dp, null));
                title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), com.belralor.business.R.color.color_FF7700, null));
                icon.setVisibility(View.VISIBLE);
                granted.setVisibility(View.GONE);
            } else {
                // 已授予：显示灰色背景
                layout.setBackground(ResourcesCompat.getDrawable(getContext().getResources(),  R.drawable.bg_4dced5dc_corner_14dp, null));
                title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_323436, null));
                icon.setVisibility(View.GONE);
                granted.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 倒计时任务
     * 每秒更新按钮文案，倒计时结束自动关闭弹窗
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Trace with countdown 3: the ticks show 3s, 2s and 1s about a second apart, and the
            // fourth run, at 0, dismisses. That is about three seconds after the first tick.
            if (countdown > 0) {
                if (actionView != null) {
                    actionView.setText(String.format(Locale.getDefault(), "开始接单（%ds）", countdown));
                }
                countdown--;
                MainThreadUtils.getMainHandler().removeCallbacks(this);
                MainThreadUtils.getMainHandler().postDelayed(this, countdownIntervalMillis);
            } else {
                dismiss();
            }
        }
    };
}
