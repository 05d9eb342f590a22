/*
 * Builds named executors over the JDK's Executors and BoostThreadPoolExecutor, and keeps one
 * lazily created shared pool for callers without their own.
 */
package app.booster;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Executors whose threads are named with the prefix of the class that made them. */
public class ThreadPools {

    /**
     * volatile so the double-checked locking in getExecutor publishes a fully built pool to other
     * threads.
     */
    private static volatile ExecutorService shared;

    public static ThreadFactory newThreadFactory(String prefix) {
        return NamedThreadFactory.create(prefix);
    }

    public static ExecutorService newFixedThreadPool(int threads, String prefix) {
        return Executors.newFixedThreadPool(threads, newThreadFactory(prefix));
    }

    public static ExecutorService newFixedThreadPool(int threads, ThreadFactory factory, String prefix) {
        return Executors.newFixedThreadPool(threads, NamedThreadFactory.wrap(factory, prefix));
    }

    public static ExecutorService newSingleThreadExecutor(String prefix) {
        return Executors.newSingleThreadExecutor(newThreadFactory(prefix));
    }

    /** Up to {@code threads} threads that end after 60 s idle. */
    public static ExecutorService newThreadPool(int threads, String prefix) {
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // threads and extra tasks wait in the queue; threads below 1 makes the constructor throw
        // IllegalArgumentException.
        return new BoostThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), newThreadFactory(prefix),
                new java.util.concurrent.ThreadPoolExecutor.AbortPolicy(), prefix, true);
    }

    public static ExecutorService createPool(int threads, String prefix) {
        return newThreadPool(threads, prefix);
    }

    /** The one pool shared by callers that bring none of their own. */
    public static ExecutorService getExecutor() {
        // The first check skips the lock once the pool exists; the second, under the lock, stops
        // two threads from both creating one.
        if (shared == null) {
            synchronized (ThreadPools.class) {
                if (shared == null) {
                    // At least two threads: one CPU gives 2, eight CPUs give 8.
                    shared = newThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                            "\u200bapp.booster.ThreadPools");
                }
            }
        }
        return shared;
    }
}
