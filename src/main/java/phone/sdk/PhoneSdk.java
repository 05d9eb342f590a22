/*
 * Sets the SDK up once at app start and then opens the call screen either for a direct service
 * call or after a login. init stores the application context, registers lifecycle tracking and
 * initializes libraries; it must run first, because both start methods throw when no context is
 * stored. Each start method checks permissions, validates required keys from the caller's map,
 * initializes the RTC engine and launches the init activity with the map as JSON and a type of 1
 * for a service call or 0 for login. Listener methods forward to one shared registry.
 */
package phone.sdk;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltavex.hollyphonesdk_a.page.HollyPhoneInitActivity;

import app.api.CallApi;
import app.helper.AppHelper;
import app.helper.LibraryInitializer;
import app.helper.RtcManager;
import app.listener.Callback2;
import app.phone.sdk.lifecycle.LifecycleTracker;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class PhoneSdk {

    /**
     * Stays empty until init runs, then holds its time as yyyy-MM-dd HH:mm:ss.
     */
    public static String initTime = "";

    /**
     * Each listener method checks this for null before forwarding.
     */
    public static ListenerRegistry listeners = new ListenerRegistry();

    /**
     * 初始化SDK
     */
    public static void init(@NonNull Application context) {

        // 初始化Context
        AppHelper.setContext(context);
        LifecycleTracker.getInstance().register(context);
        // 初始化函数
        LibraryInitializer.initialize(context);

        initTime = AppHelper.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static boolean hasPermissions() {
        return AppHelper.hasPermissions(requiredPermissions());
    }

    public static String[] requiredPermissions() {
        // From API level 31 (S), Bluetooth connect is a runtime permission, so it is required
        // alongside audio recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            return new String[]{Manifest.permission.RECORD_AUDIO};
        }
    }

    /**
     * 创建通话服务
     */
    public static void startService(Map<String, String> extraData, int serviceIcon) throws Exception {
        // Permissions are checked first, so a missing permission throws even when the map is also
        // invalid.
        if (!PhoneSdk.hasPermissions()) {
            throw new Exception("请检查当前权限");
        }
        String account = extraData.get("account");
        String serviceNumber = extraData.get("serviceNumber");
        String phoneNum = extraData.get("phoneNum");
        String noticeTitle = extraData.get("noticeTitle");
        String extraParams = extraData.get("extraParams");

        // The title is applied before validation, so it stays set even if a later check throws.
        if (!TextUtils.isEmpty(noticeTitle)) {
            AppHelper.setAppName(noticeTitle);
        }

        // Checks stop at the first failure; isEmpty treats a missing key and an empty string
        // alike.
        if (TextUtils.isEmpty(account)) {
            throw new Exception("account 是空");
        } else if (TextUtils.isEmpty(serviceNumber)) {
            throw new Exception("serviceNumber 是空");
        } else if (TextUtils.isEmpty(phoneNum)) {
            throw new Exception("phoneNum 是空");
        } else if (AppHelper.getContext() == null) {
            throw new Exception("当前Context 为null");
        }

        if (!RtcManager.getInstance().initEngine(AppHelper.appContext)) {
            throw new Exception("HollyPhoneLibrary 初始化失败");
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because an application context, not an activity, starts
        // this; the whole map, not only the checked keys, is sent.
        Intent intent = new Intent(AppHelper.appContext, HollyPhoneInitActivity.class)
                .putExtra("type", 1)
                .putExtra("params", new JSONObject(extraData).toString())
                .putExtra("serviceIcon", serviceIcon)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppHelper.appContext.startActivity(intent);
    }

    /**
     * 创建通话服务
     */
    public static void startCall(Map<String, String> extraData) throws Exception {
        // Passes -1 as serviceIcon.
        startService(extraData, -1);
    }

    /**
     * 创建通话服务&&登录
     */
    public static void startLogin(Map<String, String> extraData) throws Exception {
        if (!PhoneSdk.hasPermissions()) {
            throw new Exception("请检查当前权限");
        }

        String loginName = extraData.get("loginName");
        String password = extraData.get("password");
        String phoneNum = extraData.get("phoneNum");
        String noticeTitle = extraData.get("noticeTitle");
        String extraParams = extraData.get("extraParams");

        if (!TextUtils.isEmpty(noticeTitle)) {
            AppHelper.setAppName(noticeTitle);
        }

        if (TextUtils.isEmpty(loginName)) {
            throw new Exception("loginName 是空");
        } else if (TextUtils.isEmpty(password)) {
            throw new Exception("password 是空");
        } else if (TextUtils.isEmpty(phoneNum)) {
            throw new Exception("phoneNum 是空");
        } else if (AppHelper.getContext() == null) {
            throw new Exception("当前Context 为null");
        }

        if (!RtcManager.getInstance().initEngine(AppHelper.appContext)) {
            throw new Exception("HollyPhoneLibrary 初始化失败");
        }

        // account is the text between the first and second @, so agent@7001 gives 7001; with no @,
        // or a name ending in @, it is empty because the -1 limit keeps empty parts.
        String account = "";
        if (loginName.contains("@")) {
            account = loginName.split("@", -1)[1];
        }

        // The caller's map is changed in place, so an unmodifiable map makes this put throw.
        extraData.put("account", account);

        Intent intent = new Intent(AppHelper.appContext, HollyPhoneInitActivity.class)
                .putExtra("type", 0)
                .putExtra("params", new JSONObject(extraData).toString())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppHelper.appContext.startActivity(intent);
    }

    /**
     * 添加监听器
     */
    public static void addListener(StateListener listener) {
        if (listeners != null) {
            listeners.addListener(listener);
        }
    }

    /**
     * 移除监听器
     */
    public static void removeListener(StateListener listener) {
        if (listeners != null) {
            listeners.removeListener(listener);
        }
    }

    /**
     * 清空监听器
     */
    public static void clearListeners() {
        if (listeners != null) {
            listeners.clearListeners();
        }
    }

    /**
     * 发布SDK日志
     */
    public static void sendLogFile() {
        // Without a context set by init nothing is sent; on success the toast is posted to the
        // main thread, which toasts require.
        if (AppHelper.getContext() != null) {
            CallApi.getInstance().sendFileToWechat(AppHelper.getLogFilePath(AppHelper.appContext), "log.txt", new Callback2() {
                @Override
                public void onSuccess(Object data) {
                    onUploaded((String) data);
                }

                public void onUploaded(String data) {
                    AppHelper.runOnMainThread(() -> AppHelper.showToastIfAttached(AppHelper.getContext(), "发送成功"));
                }

                @Override
                public void onError(String errorMessage) {

                }

            });
        }
    }
}
