package app.qoe.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name, reported with each crash.
 */
public class BuildInfoProvider {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
