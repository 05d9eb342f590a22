package app.booster;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Short names of {@link ThreadPools}: a = thread factory, b = pool. */
public final class i_2 extends ThreadPools {

    public static ThreadFactory a(String prefix) {
        return newThreadFactory(prefix);
    }

    public static ExecutorService b(int threads, String prefix) {
        return newThreadPool(threads, prefix);
    }
}
