package app.helper;

import android.content.Context;

import java.io.File;

/**
 * One-time set-up of the phone SDK at PhoneSdk.init: makes the SDK's log directory and writes the
 * first log line.
 */
public final class LibraryInitializer {

    private static boolean initialized;

    private LibraryInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        File log = new File(AppHelper.getLogFilePath(context));
        File dir = log.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        LogWriter.getInstance().log("PhoneSdk init");
    }
}
