/*
 * Runs background tasks on a shared five-thread pool from ThreadPools, rebuilding the pool on the
 * next submit after shutdown has discarded it.
 */
package app.common2;

import app.booster.ThreadPools;

import java.util.concurrent.ExecutorService;

public class ExecutorHelper {
    public static volatile ExecutorService executor = ThreadPools.newThreadPool(5, "\u200bcom.belralor.library.manager.ThreadManager");

    public static void execute(Runnable runnable) {
        submit(runnable);
    }

    /**
     * Synchronized with shutdown, so a null pool is recreated before use; any submit error is
     * printed and the task is dropped.
     */
    public static synchronized void submit(Runnable runnable) {
        try {
            if (executor == null) {
                executor = ThreadPools.newThreadPool(5, "\u200bcom.belralor.library.manager.ThreadManager");
            }
            executor.submit(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
