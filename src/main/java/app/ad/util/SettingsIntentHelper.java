package app.ad.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "display over other apps" (float window) permission and the settings pages where the user
 * grants it or other app permissions.
 */
public final class SettingsIntentHelper {

    /** Whether the app may draw over other apps; always true before Android 6. */
    public static boolean hasOverlayPermission(Context context, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return context != null && Settings.canDrawOverlays(context);
    }

    public static boolean isFloatWindowPermitted(Context context, String packageName) {
        return hasOverlayPermission(context, packageName);
    }

    public static boolean hasFloatWindowPermission(Context context, String packageName) {
        return hasOverlayPermission(context, packageName);
    }

    /**
     * The page to grant the overlay permission: the system's overlay page for this app, or with
     * {@code fallback} the app's details page.
     */
    public static Intent buildOverlaySettingsIntent(Context context, String packageName, boolean fallback) {
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent;
        if (!fallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        } else {
            intent = buildAppDetailsIntent(packageName);
        }
        IntentFlags.addNewTaskFlag(intent, context);
        return intent;
    }

    public static Intent buildIntent(Context context, String packageName, boolean fallback) {
        return buildOverlaySettingsIntent(context, packageName, fallback);
    }

    public static Intent getFloatWindowIntent(Context context, String packageName, boolean fallback) {
        return buildOverlaySettingsIntent(context, packageName, fallback);
    }

    public static Intent buildAppDetailsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
    }

    /** Whether the app's details page can be opened on this device. */
    public static boolean isAppSettingsResolvable(Context context, String packageName) {
        return IntentResolver.canResolve(buildAppDetailsIntent(packageName), context);
    }

    /**
     * Whether the app may start pages from the background where the system decides it by the
     * overlay permission (Android 10 and later let apps that may draw over others do so).
     */
    public static boolean checkBackgroundStart(Context context, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;
        return hasOverlayPermission(context, packageName);
    }
}
