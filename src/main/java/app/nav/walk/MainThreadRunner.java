package app.nav.walk;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread, posted to the main looper. */
public final class MainThreadRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
