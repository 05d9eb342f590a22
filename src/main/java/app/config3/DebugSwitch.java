package app.config3;

/** The app-wide debug switch (debug logs and tools); off in release. */
public final class DebugSwitch {

    private static volatile boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
