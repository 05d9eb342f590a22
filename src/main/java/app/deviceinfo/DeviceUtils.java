/*
 * Reads device identifiers and display and model properties from Android system services. The
 * identifier getters (Android ID, IMEI, IMSI, MAC) share one pattern. Each checks the matching
 * flag on the UdidClient singleton, then returns a non-empty value from a public static cache.
 * Failing that, it queries the system and stores the result in that cache. Because only non-empty
 * values count as cached, an empty or null result is looked up again on every call. On API levels
 * above 28 the IMEI getter falls back to the Android ID, and the IMSI getter yields an empty
 * string.
 */
package app.deviceinfo;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.udid.UdidClient;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Process-wide caches filled by the matching getters; setting one to null or "" makes the next
     * call query the system again.
     */
    public static String imeiCache;
    public static String imsiCache;
    public static String androidIdCache;
    public static String macCache;

    /**
     * 获取ANDROID ID
     *
     * @param context Context
     * @return ANDROID ID
     */
    public static String getAndroidId(Context context) {
        // The flag is checked before the cache, so turning it off hides an already cached value.
        if (!UdidClient.getInstance().getFlags().isAndroidIdEnabled()) {
            UdidClient.getInstance().log("配置不能获取 Android ID");
            return "";
        }

        if (!TextUtils.isEmpty(DeviceUtils.androidIdCache)) {
            UdidClient.getInstance().log("Android id 已经缓存:" + DeviceUtils.androidIdCache);
            return DeviceUtils.androidIdCache;
        }

        try {
            // Any exception is caught and stored as "", which the next call treats as not cached.
            DeviceUtils.androidIdCache = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.androidIdCache = "";
        }

        return DeviceUtils.androidIdCache;
    }


    /**
     * 从 wlan0 网卡读取 mac地址
     *
     * @return wlan0 的 MacAddress；没有硬件地址时返回空串，找不到 wlan0 或出错时返回 null
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getWlanMacAddress() {
        try {
            // Walks every interface and stops at the first one named wlan0, in any letter case;
            // with no such interface the loop ends and null is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {

                    // Each byte becomes two uppercase hex digits plus a colon. For example, bytes
                    // 0x0A,0x1B give "0A:1B:", the trailing colon is then dropped and the result
                    // lowercased to "0a:1b".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString().toLowerCase();
            }
        } catch (Exception ex) {
        }
        // Also reached when an exception is swallowed by the empty catch.
        return null;
    }

    /**
     * 获取 IMEI（Android 10 及以上返回的是 Android ID）
     *
     * @param context Context
     * @return IMEI
     */
    public static String getImei(Context context) {
        if (!UdidClient.getInstance().getFlags().isImeiEnabled()) {
            UdidClient.getInstance().log("配置不能获取 imei");
            return "";
        }
        if (!TextUtils.isEmpty(DeviceUtils.imeiCache)) {
            // 如果 imei已经缓存，那么直接返回
            UdidClient.getInstance().log("imei 已经缓存，不为空," + DeviceUtils.imeiCache);
            return DeviceUtils.imeiCache;
        }

        try {
            // Up to API 28 the telephony device ID is read directly. Above that the Android ID is
            // used, which depends on the Android ID flag as well, so with that flag off this
            // returns "" even when IMEI is enabled.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Android 28 (9.0)
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    DeviceUtils.imeiCache = tm.getDeviceId();
                } else {
                    DeviceUtils.imeiCache = "";
                }
            } else {
                // Android 10 及以上改用 Android ID
                imeiCache = getAndroidId(context);
            }

        } catch (SecurityException ignore) {
            // Only SecurityException is caught here; other runtime exceptions reach the caller.
            ignore.printStackTrace();
            DeviceUtils.imeiCache = "";
        }

        return DeviceUtils.imeiCache;
    }

    /**
     * @param context Context
     * @return Imsi
     */
    public static String getImsi(Context context) {
        if (!UdidClient.getInstance().getFlags().isImsiEnabled()) {
            UdidClient.getInstance().log("配置不能获取 Imsi");
            return "";
        }

        if (!TextUtils.isEmpty(DeviceUtils.imsiCache)) {
            // 如果 imsi 已经缓存
            UdidClient.getInstance().log("已经缓存了 imsi:" + DeviceUtils.imsiCache);
            return DeviceUtils.imsiCache;
        }

        try {
            // Above API 28 the subscriber ID is not queried at all, so the cache stays empty and
            // every later call repeats this branch.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if (tm != null) {
                    DeviceUtils.imsiCache = tm.getSubscriberId();
                } else {
                    DeviceUtils.imsiCache = "";
                }

            } else {
                // Android 10 及以上不再获取
                DeviceUtils.imsiCache = "";
            }
        } catch (SecurityException ignore) {
            ignore.printStackTrace();
            DeviceUtils.imsiCache = "";
        }

        return DeviceUtils.imsiCache;
    }

    /**
     * 获取 MAC地址
     *
     * @param context Context
     * @return MAC地址
     */
    public static String getMacAddress(Context context) {
        if (!UdidClient.getInstance().getFlags().isMacEnabled()) {
            UdidClient.getInstance().log("配置不能获取 mac .");
            return "";
        }

        if (!TextUtils.isEmpty(DeviceUtils.macCache)) {
            UdidClient.getInstance().log("已经缓存了 mac:" + DeviceUtils.macCache);
            return DeviceUtils.macCache;
        }

        // Above API 22 the MAC comes from the wlan0 interface, otherwise from WifiInfo. Either
        // source may give null, which is stored but treated as not cached on the next call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) { // 6.0 及以上从 wlan0 网卡读取
            DeviceUtils.macCache = getWlanMacAddress();
        } else {
            DeviceUtils.macCache = getWifiMacAddress(context);
        }

        return DeviceUtils.macCache;

    }

    /**
     * 通过 Wifi 来获取 mac地址，
     *
     * @param context Context
     * @return mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // Unlike the getters above, this checks no flag and uses no cache; null comes back when
        // the Wi-Fi service or its connection info is missing.
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiMan != null) {
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();

            if (wifiInfo != null) {
                return wifiInfo.getMacAddress();
            }
        }

        return null;
    }

    /**
     * 获取分辨率信息
     *
     * @param context Context
     * @return 分辨率信息
     */
    public static String getScreenInfo(Context context) {
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(outMetrics);
        String density = String.valueOf(outMetrics.density);
        // Height comes first: a 1080x1920 portrait screen at density 3.0 gives "1920*1080_3.0".
        String szie = outMetrics.heightPixels + "*" + outMetrics.widthPixels;
        return szie + "_" + density;
    }


    /**
     * 返回 keyguard是否锁定状态
     *
     * @param context Context
     * @return 是否是锁屏状态
     */
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager kgMgr = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return kgMgr.inKeyguardRestrictedInputMode();
    }

    /**
     * 是否是小米手机
     *
     * @return true or false
     */
    public static boolean isXiaomi() {
        // Case-insensitive exact match on the manufacturer; a null MANUFACTURER gives false.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }

        return false;
    }


    /**
     * 特殊手机
     *
     * @return true or false
     */
    public static boolean isSpecialModel() {
        // Substring match, so longer model names containing either string also count.
        return (!TextUtils.isEmpty(Build.MODEL)
                && (Build.MODEL.contains("OPPO R9")
                || Build.MODEL.contains("vivo Y66")));
    }

    /**
     * 是否是三星并且 大于等于 O
     */
    public static boolean isSamsungAboveO() {
        // Goes through getManufacturer so a null manufacturer becomes "" instead of throwing; the
        // match is by substring after lowercasing.
        return getManufacturer().toLowerCase().contains("samsung")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Random version-4 UUID in the 36-character hyphenated form.
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取手机制造商
     *
     * @return 手机制造商 string
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        return manufacturer.trim();
    }

    /**
     * Unlike getScreenInfo, x is width and y is height, read from the resources' metrics rather
     * than the default display.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        Point point = new Point();
        point.x = dm.widthPixels;
        point.y = dm.heightPixels;

        return point;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
