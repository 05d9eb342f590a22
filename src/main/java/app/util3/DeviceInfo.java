/*
 * Reports device and ROM details: manufacturer and model, Android release, screen metrics, a root
 * check based on the presence of an su binary, and whether the ROM looks like MIUI, EMUI or Flyme.
 * The three ROM checks go through getSystemProperty, which reads Android system properties by
 * reflection and falls back to the caller's default on any failure. getDeviceId, getSerialNumber
 * and getMacAddress return empty strings.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.belralor.library.base.android.LiteApplication;

import java.io.File;
import java.lang.reflect.Method;

public class DeviceInfo {

    public static final String miuiVersionProp = "ro.miui.ui.version.name";
    public static final String displayIdProp = "ro.build.display.id";
    public static final String emuiVersionProp = "ro.build.version.emui";

    /**
     * Returns "" when the MIUI property is empty; otherwise the property is read a second time and
     * returned.
     */
    public static String getMiuiVersion() {
        return isMiui() ? getSystemProperty(miuiVersionProp, null) : "";
    }

    public static String getDisplayId() {
        return getSystemProperty(displayIdProp, "");
    }


    //******************* 通用信息 **********************

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    // Not collected; always empty.
    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        return "";
    }

    public static String getSerialNumber() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }
    /**
     * Returns true as soon as a file named su exists in any listed directory. Any exception raised
     * while checking yields false.
     */
    public static boolean isRooted() {
        try {
            String su = "su";
            String[] locations = {"/system/bin/", "/system/xbin/", "/sbin/",
                    "/system/sd/xbin/", "/system/bin/failsafe/",
                    "/data/local/xbin/", "/data/local/bin/", "/data/local/",
                    "/system/sbin/", "/usr/bin/", "/vendor/bin/"};
            for (String location : locations) {
                if (new File(location + su).exists()) return true;
            }
            return false;

        } catch (Exception ex) {
            return false;
        }
    }
    public static String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The result has the form height*width_density, for example "1920*1080_3.0", and uses the
     * application context from LiteApplication.
     */
    public static String getScreenInfo() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) LiteApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        final String density = String.valueOf(displayMetrics.density);
        final String screen = String.valueOf(displayMetrics.heightPixels) + "*" + String.valueOf(displayMetrics.widthPixels);
        return screen + "_" + density;
    }


    public static boolean isEmui() {
        String emuiVersion = getSystemProperty(emuiVersionProp, null);
        // Only the exact value EmotionUI_3.1 counts; other EMUI versions and a missing property
        // return false.
        return "EmotionUI_3.1".equals(emuiVersion);
    }

    public static boolean isFlyme() {
        // Does a case-insensitive substring match on the build display id, which is "" when
        // unreadable.
        return getDisplayId().toLowerCase().contains("flyme");
    }

    public static boolean isMiui() {
        String miuiVersion = getSystemProperty(miuiVersionProp, null);
        return !TextUtils.isEmpty(miuiVersion);
    }

    /**
     * get is a static method, so the receiver passed to invoke is ignored. Any reflection failure
     * prints a stack trace and returns defaultValue, which may be null.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, property, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Point point = new Point();
        // Width goes in x and height in y, the reverse of the height-first order in
        // getScreenInfo's string.
        point.x = displayMetrics.widthPixels;
        point.y = displayMetrics.heightPixels;
        return point;
    }
}
