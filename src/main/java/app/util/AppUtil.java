package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evterix.dordetec.entity.LatLng;

import app.deviceinfo.Md5Utils;

import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {


    public static String cachedUniqueId;
    public static final String storageRoot = "sdcard/Android";
    public static final String uniqueIdFileName = ".android.device.unique.identification";

    public static String primaryTag;
    public static String secondaryTag;

    public static String generateDeviceId(Context context) {
        StringBuilder buf = new StringBuilder();
        String imei = DeviceInfo.getImei(context);
        String imsi = DeviceInfo.getImsi(context);
        String macAddress = DeviceInfo.getBlankMac(context);
        String androidId = DeviceInfo.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId) || !TextUtils.isEmpty(macAddress) || !TextUtils.isEmpty(imei) || !TextUtils.isEmpty(imsi)) {
            buf.append(imei);
            buf.append(imsi);
            buf.append(macAddress);
            buf.append(androidId);
            buf.append(System.currentTimeMillis());
            buf.append(new Random().nextInt());
            String hash = buf.toString().toLowerCase();
            return Md5Utils.md5String(hash);
        } else {
            return randomUuid();
        }
    }

    public static String getOrCreateUniqueId(Context context) {
        if (!TextUtils.isEmpty(cachedUniqueId)) {
            return cachedUniqueId;
        }

        cachedUniqueId = FileUtil.read(storageRoot, uniqueIdFileName);
        if (TextUtils.isEmpty(cachedUniqueId)) {
            cachedUniqueId = generateDeviceId(context);
            FileUtil.write(storageRoot, uniqueIdFileName, cachedUniqueId);
        }

        return cachedUniqueId;
    }


    public static String randomUuid() {
        return UUID.randomUUID().toString().toLowerCase();
    }

    public static String getAppVersion(Context context, String appVersion) {
        if (!TextUtils.isEmpty(appVersion)) {
            return appVersion;
        }

        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String buildUserAgent(Context context, String url, String appVersion) {
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("ExampleRide/");
        userAgent.append(appVersion);
        LatLng current = LocationUtil.getLastLatLng();
        if (current != null) {
            if (!TextUtils.isEmpty(url) && (url.contains("carpool.example") || url.contains("rides.example"))) {

                JSONObject locJson = new JSONObject();
                try {
                    locJson.put("lat", current.getBD().lat);
                    locJson.put("lon", current.getBD().lng);
                } catch (JSONException e) {
                }

                String locEncoded = EncodeUtil.encodeBase64(locJson.toString().getBytes());
                userAgent.append("dc(");
                userAgent.append(locEncoded);
                userAgent.append(") ");
            }
        }
        userAgent.append("(Linux;");
        userAgent.append(DeviceInfo.getOsVersion());
        userAgent.append(";");
        userAgent.append(DeviceInfo.getModel());
        userAgent.append(")");
        // replace control and non-ASCII characters, which are not allowed in a header value
        for(int i=0;i<userAgent.length();i++){
            char c = userAgent.charAt(i);
            if(c <= 0x1f || c >= 0x7f){
                userAgent.setCharAt(i,' ');
            }
        }
        return userAgent.toString();
    }

}
