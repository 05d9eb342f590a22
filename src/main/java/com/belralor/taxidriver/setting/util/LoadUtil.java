/*
 * Two static version helpers that share no state and need no call order. One compares a dotted
 * version string with a fixed current version. The other reads the installed package's version
 * code from the package manager.
 */
package com.belralor.taxidriver.setting.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class LoadUtil {

    // Compares the current version with the given one: -1 if older, 1 if newer, 0 if equal or unparsable
    public static int versionCmp(String version) {
        // The same V/v stripping is applied to both sides, so a target of "v1.2" is compared as
        // "1.2".
        String currentVersion = "1.0.0".replace("V", "").replace("v", "");
        if (version == null) {
            return 0;
        }
        String targetVersion = version.replace("V", "").replace("v", "");
        try {

            String[] currArr = currentVersion.split("\\.");
            String[] targetArr = targetVersion.split("\\.");
            int len = currArr.length;
            if (currArr.length > targetArr.length) {
                String[] tArr = new String[len];
                for (int i = 0; i < len; i++) {
                    if (i < targetArr.length) {
                        tArr[i] = targetArr[i];
                    } else {
                        tArr[i] = "0";
                    }
                }
                targetArr = tArr;
            }
            for (int i = 0; i < len; i++) {
                // A non-numeric part such as "beta" throws NumberFormatException, which is caught
                // below and gives 0. A difference found in an earlier part is returned first: for
                // "2.x", 1 < 2 returns -1 before "x" is parsed.
                int cur = Integer.valueOf(currArr[i]);
                int target = Integer.valueOf(targetArr[i]);
                // Example: target "1.2" is padded to "1.2.0". The first parts are equal (1 = 1),
                // then 0 < 2, so the result is -1 and the current version is older.
                if (cur < target) {
                    return -1;
                } else if (cur > target) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        // Stays -1 when the package lookup throws or returns no info.
        int versionCode = -1;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 1);
            if (packInfo != null) {
                versionCode = packInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

}
