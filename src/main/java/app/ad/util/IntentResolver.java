package app.ad.util;

import android.content.Context;
import android.content.Intent;

/** Whether an intent has an activity to open it. */
public final class IntentResolver {

    public static boolean canResolve(Intent intent, Context context) {
        return intent != null && context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isResolvable(Intent intent, Context context) {
        return canResolve(intent, context);
    }
}
