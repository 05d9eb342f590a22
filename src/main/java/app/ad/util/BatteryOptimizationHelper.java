package app.ad.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Locale;

/**
 * Battery optimisation of the app, and which ROM family decides whether the app may start pages
 * from the background (see {@link BackgroundPermissionUtils}).
 */
public final class BatteryOptimizationHelper {

    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /** ROMs that offer no way to read this permission (Huawei, Honor). */
    public static boolean isRestrictedRom() {
        String m = manufacturer();
        return m.contains("huawei") || m.contains("honor");
    }

    /** MIUI keeps it as an app op. */
    public static boolean usesAppOpsCheck() {
        return manufacturer().contains("xiaomi");
    }

    public static boolean isVivo() {
        return manufacturer().contains("vivo");
    }

    /** ROMs whose battery page asks for the "no restrictions" choice by name (MIUI); the app says it aloud first. */
    public static boolean shouldSpeakBatteryHint() {
        return usesAppOpsCheck();
    }

    /** Other ROMs follow the system rule (overlay permission on Android 10 and later). */
    public static boolean usesSettingsCheck() {
        return !isRestrictedRom() && !usesAppOpsCheck() && !isVivo();
    }

    /** Whether the app is exempt from battery optimisation; always true before Android 6. */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        PowerManager pm = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isIgnoringBatteryOptimization(Context context) {
        return isIgnoringBatteryOptimizations(context);
    }

    /** Asks the system to exempt the app from battery optimisation. */
    public static void requestIgnoreBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName()));
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }
}
