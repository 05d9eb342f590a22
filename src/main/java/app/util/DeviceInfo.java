package app.util;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.deviceinfo.DeviceUtils;

public class DeviceInfo {

    public static String macAddress;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                String mac = res1.toString().toLowerCase();
                macAddress = mac;
                return macAddress;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "mac";
    }


    public static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    //是否被root
    public static boolean isRooted() {
        try {
            String[] paths = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                    "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/",
                    "/system/sbin/", "/usr/bin/", "/vendor/bin/"};
            for (String path : paths) {
                File su = new File(path + "su");
                if (su.exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    public static String getMacAddress(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getWlanMacAddress();
        }
        return getWifiMacAddress(context);
    }

    public static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                macAddress = info.getMacAddress();
                return macAddress;
            }
        }
        return "mac";
    }

    public static String getImei(Context context) {
        String imei = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                imei = DeviceUtils.getImei(context);
            }
        }else{
            imei = DeviceUtils.getImei(context);
        }
        return DeviceIdSanitizer.sanitize(imei);
    }

    public static String getImsi(Context context) {
        String imsi = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                imsi = DeviceUtils.getImsi(context);
            }
        }else{
            imsi = DeviceUtils.getImsi(context);
        }
        return DeviceIdSanitizer.sanitize(imsi);
    }

    public static String getAndroidId(Context context) {
        String id = DeviceUtils.getAndroidId(context);
        return DeviceIdSanitizer.sanitize(id);
    }

    public static String getBlankMac(Context ctx) {
        return "";
    }

}
