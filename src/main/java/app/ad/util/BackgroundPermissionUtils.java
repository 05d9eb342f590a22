/*
 * Decides whether the app may start screens from the background by running one check per device
 * type reported by BatteryOptimizationHelper, in a fixed order: restricted ROM, AppOps check, vivo
 * provider query, then SettingsIntentHelper. The first matching branch returns, and a device that
 * matches none is treated as not allowed. Errors end differently by path: the AppOps path gives
 * false, while the vivo query gives "allowed".
 */
package app.ad.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.ad.util.SettingsIntentHelper;
import app.util3.AndroidVersionUtils;

import java.lang.reflect.Method;

/**
 * 后台启动权限检测工具。
 * <p>
 * 提供检测当前设备是否允许应用后台启动界面的统一接口。
 */
public final class BackgroundPermissionUtils {

    /**
     * 检测当前设备是否允许应用后台启动界面。
     *
     * @param ctx 应用上下文
     * @return true - 允许后台启动；false - 不允许（需要用户手动开启权限）
     */
    public static boolean isBackgroundAllowed(@NonNull Context ctx) {
        // Checked first, so a restricted ROM returns false even when it would also match a later
        // branch.
        if (BatteryOptimizationHelper.isRestrictedRom()) {
            return isNotSupported();
        }
        if (BatteryOptimizationHelper.usesAppOpsCheck()) {
            if (!AndroidVersionUtils.isAtLeastKitKat()) {
                // 系统版本不支持该检测时视为允许
                return true;
            }
            return checkAppOp(ctx);
        }
        if (BatteryOptimizationHelper.isVivo()) {
            return isVivoBgAllowed(ctx);
        }
        if (BatteryOptimizationHelper.usesSettingsCheck()) {
            return SettingsIntentHelper.checkBackgroundStart(ctx, ctx.getPackageName());
        }
        return false;
    }

    public static boolean isNotSupported() {
        return false;
    }

    /**
     * vivo 根据 start_bg_activity 字段之判断是否允许后台启动。
     * state == 0 时允许。
     */
    public static boolean isVivoBgAllowed(@NonNull Context ctx) {
        return getVivoBgStartState(ctx) == 0;
    }

    /**
     * Reads currentstate from the first row that vivo's permission provider returns for this
     * package. A null cursor, an empty result or any thrown error all give 0, which
     * isVivoBgAllowed reads as allowed.
     */
    public static int getVivoBgStartState(@NonNull Context ctx) {
        String packageName = ctx.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = {packageName};
        try {
            Cursor cursor = ctx.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                int state = 0;
                if (cursor.moveToFirst()) {
                    state = cursor.getInt(cursor.getColumnIndex("currentstate"));
                }
                cursor.close();
                return state;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("PrivateApi")
    public static boolean checkAppOp(@NonNull Context ctx) {
        // 通过反射判断操作权限是否打开
        AppOpsManager ops = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        boolean permission = false;
        try {
            Class clazz = ops.getClass();
            int op = 10021;
            // checkOpNoThrow is looked up by reflection with an (int, int, String) signature so a
            // raw op code can be passed. The result counts as allowed only when it equals
            // MODE_ALLOWED, and any reflection or invocation error leaves false.
            Method method = clazz.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            permission = ((Integer) method.invoke(ops, op, android.os.Process.myUid(), ctx.getPackageName()) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return permission;
    }
}
