package app.ad.util;

import android.os.Bundle;

import com.uc.crashsdk.export.CrashApi;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import app.common2.UserSession;

/**
 * 崩溃上报管理工具类。
 * 封装 UC 崩溃 SDK（native 异常处理）和 U-Meng Crash SDK 的初始化逻辑。
 */
public final class CrashReporter {

    /**
     * 设置 mCallNativeDefaultHandler 为 {@code true}，
     * 让 UC 崩溃 SDK 调用系统默认的异常处理器
     */
    public static void setNativeDefaultHandler() {
        Bundle customInfo = new Bundle();
        customInfo.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(customInfo);
    }

    /**
     * 初始化异常处理逻辑。
     */
    public static void initCrashReporting() {
        // The UC custom info is updated before the U-Meng crash callback is registered.
        setNativeDefaultHandler();
        registerUserInfoCallback();
    }

    /**
     * 注册崩溃回调，崩溃时附加当前用户信息
     */
    public static void registerUserInfoCallback() {
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Evaluated at crash time, so the cid current at that moment is reported, not the
                // cid at registration.
                return "userCid: " + UserSession.getInstance().getCid();
            }
        });
    }
}
