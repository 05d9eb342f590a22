/*
 * Reads device identifiers and display facts through the application context: model and OS
 * strings, IMEI and IMSI behind a runtime phone-state permission check, screen metrics, and the
 * Wi-Fi MAC address. The MAC is cached in the static MAC field after the first successful read,
 * and the lookup uses network interfaces on API 23 and later and WifiManager on older releases.
 * Failed MAC lookups return placeholder strings such as "" or "mac", while the telephony getters
 * return whatever TelephonyManager yields when permission is present.
 */
package com.belralor.library.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.base.android.PermissionChecker;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtil {
    public static String IMEI = "imei";
    public static String MAC;
    public static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getIMEI() {
        // Runtime permissions exist from API 23, so only there is the phone-state permission
        // checked first; without it an empty string is returned instead of calling
        // TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = PermissionChecker.hasPermission(BaseApplication.getContext(),
                    PermissionChecker.phoneStatePermission);
            if (hasPermission) {
                TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                return tm.getDeviceId();
            } else {
                return "";
            }
        } else {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
    }

    public static String getMAC() {
        // Only successful reads set MAC, so after a failure each call repeats the lookup.
        if (MAC != null) {
            return MAC;
        }
        return getMACFromDevice();
    }

    private static String getMACFromDevice() {
        // Greater than LOLLIPOP_MR1 means API 23 and up.
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getMarshmallowMac();
        } else {
            return getOriginMac();
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMarshmallowMac() {
        try {
            String interfaceName = "wlan0";
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0, compared case-insensitively, is considered.
                if (!intf.getName().equalsIgnoreCase(interfaceName)) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    // A present wlan0 without a hardware address yields "" and is not cached.
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // Formatter prints negative bytes as unsigned, so bytes 0x0A and -1 give
                    // "0A:FF:"; the trailing colon is then removed and the result lowercased to
                    // "0a:ff".
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                MAC = buf.toString().toLowerCase();
                return MAC;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when no wlan0 interface exists or an exception occurred.
        return "mac";
    }

    private static String getOriginMac() {
        WifiManager wm = (WifiManager) BaseApplication.getContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            WifiInfo info = wm.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                MAC = info.getMacAddress();
                return MAC;
            }
        }
        return "mac";
    }

    public static String getIMSI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = PermissionChecker.hasPermission(BaseApplication.getContext(),
                    PermissionChecker.phoneStatePermission);
            if (hasPermission) {
                TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                return tm.getSubscriberId();
            } else {
                return "";
            }
        } else {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        }
    }

    public static String getScreenInfo() {
        WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        String densityScale = String.valueOf(dm.density);
        // Height comes first, so a 1080-wide, 1920-tall screen at density 3.0 gives
        // "1920*1080_3.0".
        String resolution = String.valueOf(dm.heightPixels) + "*" + String.valueOf(dm.widthPixels);
        return resolution + "_" + densityScale;
    }

    public static boolean isOppoR9OrVivoY66() {
        if (TextUtils.isEmpty(Build.MODEL)) {
            return false;
        }
        // A substring match, so any model name that contains either string, with extra prefixes or
        // suffixes, also matches.
        return Build.MODEL.contains("OPPO R9") || Build.MODEL.contains("vivo Y66");
    }
	
	//获取设备的屏幕尺寸，用像素表示
    public static Point getDeviceSize(Context context) {
        // Uses the metrics from the given context's resources; x is width and y is height in
        // pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Point p = new Point();
        p.x = dm.widthPixels;
        p.y = dm.heightPixels;
        return p;
    }
}
