/*
 * Reads the installed package's version code and compares the fixed app version "4.19.0" with
 * another dotted version string.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 描述：应用版本号Util类
 */
public class AppVersionUtil {

    /**
     * Returns -1 when the package lookup throws NameNotFoundException or yields null.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pInfo;
        int versionCode = -1;
        try {
            PackageManager packageManager = context.getPackageManager();
            pInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                versionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 比较2个版本号的大小
     *
     * @param compareVersion 要比较的版本号
     * @return int 1 本地版本号大于传入版本号，0 相等，-1 本地版本号小于传入版本号
     */
    public static int compareVersion(String compareVersion) {
        String version = "4.19.0";
        // A leading 'V' or 'v' is stripped from both sides, so "v4.2" is read as "4.2".
        version = version.replace("V", "").replace("v", "");
        if (compareVersion == null) {
            // A null argument counts as equal.
            return 0;
        }
        compareVersion = compareVersion.replace("V", "").replace("v", "");
        String[] versionArr = version.split("\\.");
        String[] compareVersionArr = compareVersion.split("\\.");
        int len = Math.max(versionArr.length, compareVersionArr.length);
        // 以较长版本号的长度为标准，较短的一方缺少的部分按0处理
        if (versionArr.length > compareVersionArr.length) {
            String[] temp = new String[len];
            for (int i = 0; i < len; i++) {
                if (i < compareVersionArr.length) {
                    temp[i] = compareVersionArr[i];
                } else {
                    temp[i] = "0";
                }
            }
            compareVersionArr = temp;
        }
        try {
            for (int i = 0; i < len; i++) {
                // 转Integer防止出现不同长度出现bug 如 “013” “13”
                int a = i < versionArr.length ? Integer.valueOf(versionArr[i]) : 0;
                int b = Integer.valueOf(compareVersionArr[i]);
                if (a < b) {
                    return -1;
                } else if (a > b) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
