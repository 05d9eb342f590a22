package app.startup;

import android.app.Application;
import android.os.SystemClock;

/** Marks when the main process began its start, so the time the start took can be read later. */
public final class StartupHelper {

    private static long startUptime;
    private static long startWallTime;

    public static void init(Application application) {
        if (startUptime == 0) {
            startUptime = SystemClock.elapsedRealtime();
            startWallTime = System.currentTimeMillis();
        }
    }

    /** ms since init ran, or 0 before it did. */
    public static long getElapsedSinceStart() {
        return startUptime == 0 ? 0 : SystemClock.elapsedRealtime() - startUptime;
    }

    public static long getStartWallTime() {
        return startWallTime;
    }
}
