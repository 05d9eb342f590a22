/*
 * Answers questions about the device's network, addresses, region and current process. The
 * connectivity checks and getNetworkType share activeInfo, which reads the active network from
 * ConnectivityManager. The address helpers walk every network interface and return the first
 * address that matches, or "" on any error. The process checks compare the current process name,
 * or the package name when it can't be found, with the package name plus a suffix.
 */
package app.util3;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belralor.library.base.android.LiteApplication;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Network state, the current process and the region the device is in. */
public class NetworkUtils {

    /** Process name suffixes of the IM and push processes (android:process in the manifest). */
    public static final String IM_PROCESS_SUFFIX = ":im";
    public static final String PUSH_PROCESS_SUFFIX = ":push";

    /**
     * A null context or a missing connectivity service gives null, which the callers treat as
     * having no network.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // isAvailable only says a connection is possible; isNetworkConnected below also needs the
        // network to be connected.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile", or "none" when not connected. */
    public static String getNetworkType() {
        // Uses the application context from LiteApplication, so no caller context is needed.
        NetworkInfo info = activeInfo(LiteApplication.getContext());
        if (info == null || !info.isConnected()) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        // Any connected type other than Wi-Fi or mobile, such as Ethernet, also reports "mobile".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return "mobile";
        // Only the listed subtypes are mapped; every other one, such as HSPA+, UMTS or a subtype
        // added later, falls to the default and counts as "3g".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "mobile";
            default:
                return "3g";
        }
    }

    /** The first global IPv6 address of this device, or "" when it has none. */
    public static String getIpv6(Context context) {
        try {
            // getNetworkInterfaces can return null, and Collections.list then throws, which the
            // catch turns into "". "First" follows the order in which the interfaces are
            // enumerated.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (addr instanceof Inet6Address && !addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                        String host = addr.getHostAddress();
                        // IPv6 text can end with a scope id after '%': "2001:db8::1%wlan0" becomes
                        // "2001:db8::1".
                        int scope = host.indexOf('%');
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The device's first non-loopback IPv4 address as text, or "" when it has none. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    // Private addresses count too, so on Wi-Fi this is usually the LAN address
                    // rather than a public one.
                    if (addr instanceof java.net.Inet4Address && !addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** Whether the device is in mainland China, by the SIM's or network's country, else the locale. */
    public static boolean isInMainland(Context context) {
        String country = null;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The SIM country comes first, then the network country, then the locale. With no
                // SIM but network country "cn", the result is true. equalsIgnoreCase matches the
                // upper-case "CN" that the locale gives as well as the lower-case codes from
                // TelephonyManager.
                country = tm.getSimCountryIso();
                if (TextUtils.isEmpty(country)) country = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) country = Locale.getDefault().getCountry();
        return "cn".equalsIgnoreCase(country);
    }

    public static String getProcessName() {
        // From API 28 the platform reports the process name directly; older versions search the
        // running processes for this process's pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        Context context = LiteApplication.getContext();
        if (context == null) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and then the name stays unknown (null).
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) return info.processName;
            }
        }
        return null;
    }

    private static String processName(Context context) {
        String name = getProcessName();
        // When the name is unknown, the package name stands in, so isMainProcess gives true and
        // the IM and push checks give false.
        return name != null ? name : (context == null ? null : context.getPackageName());
    }

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(processName(context));
    }

    public static boolean isImProcess(Context context) {
        // For package "com.example.app", only the process "com.example.app:im" matches here.
        return context != null && (context.getPackageName() + IM_PROCESS_SUFFIX).equals(processName(context));
    }

    public static boolean isPushProcess(Context context) {
        return context != null && (context.getPackageName() + PUSH_PROCESS_SUFFIX).equals(processName(context));
    }
}
