package app.ad.util;

import android.content.Context;
import android.content.Intent;

/** The permission to open pages while the app is in the background ("后台弹出界面"). */
public final class BackgroundPopPermissionHelper {

    public static boolean isGranted(Context context) {
        return context != null && BackgroundPermissionUtils.isBackgroundAllowed(context);
    }

    public static boolean isBackgroundPopAvailable(Context context) {
        return isGranted(context);
    }

    /** The app's details page, where the vendor ROMs put this permission. */
    public static Intent buildSettingsIntent(Context context) {
        Intent intent = SettingsIntentHelper.buildAppDetailsIntent(context.getPackageName());
        IntentFlags.addNewTaskFlag(intent, context);
        return intent;
    }
}
