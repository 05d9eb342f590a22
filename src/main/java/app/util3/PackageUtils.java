package app.util3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Installed packages: their info and version, and the app market page of a package.
 */
public class PackageUtils {

    /**
     * The package's info, or null when it is not installed.
     */
    public static PackageInfo getPackageInfoIfInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The package's version code as text, or "" when it is not installed.
     */
    public static String getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfoIfInstalled(context, packageName);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * Opens the package's page in an app market; does nothing when no market is installed.
     */
    public static void openMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no market on this device
        }
    }
}
