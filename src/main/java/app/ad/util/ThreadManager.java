/*
 * Keeps one lazily created thread pool for background tasks. getInstance builds it once with
 * double-checked locking on the volatile field, and the pool builds its executor only on the first
 * execute. With one core thread and an unbounded queue, tasks run one at a time in submission
 * order. A task still waiting in the queue can be withdrawn with remove.
 */
package app.ad.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.booster.BoostThreadPoolExecutor;
import app.booster.ThreadPools;

/**
 * 线程管理
 */

public class ThreadManager {

    public static class ThreadPool {
        /**
         * 线程池参数
         */
        public int corePoolSize;
        public int maximumPoolSize;
        public long keepAliveSeconds;

        /**
         * Stays null until the first execute, and is assigned only while holding this pool's lock.
         */
        public ThreadPoolExecutor executor;

        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveSeconds = keepAliveTime;
        }

        /**
         * 执行任务
         * @param r 要执行的任务
         */
        public synchronized void execute(Runnable r) {
            // Creation happens under the method lock, so two concurrent first calls still share
            // one executor.
            if (executor == null) {
                // The queue is unbounded, so the pool never grows past corePoolSize and waiting
                // tasks pile up in the queue instead of being rejected.
                executor = new BoostThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                        new LinkedBlockingQueue(),
                        ThreadPools.newThreadFactory("\u200bcom.belralor.taxidriver.utils.ThreadManager$ThreadPool"),
                        new ThreadPoolExecutor.AbortPolicy(),
                        "\u200bcom.belralor.taxidriver.utils.ThreadManager$ThreadPool", true);
            }
            executor.execute(r);
        }

        /**
         * 取消任务
         * @param r 要从队列移除的任务
         */
        public void remove(Runnable r) {
            if (executor != null) {
                // Only tasks still waiting in the queue are removed; a running task keeps running.
                // The match uses equals, so the caller must pass the same Runnable it gave to
                // execute.
                executor.getQueue().remove(r);
            }
        }
    }

    /**
     * 单例模式
     */
    public volatile static ThreadPool instance;

    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                // Checked again under the lock, because another thread may have created the pool
                // after the first unlocked check.
                if (instance == null) {
                    int cpuNum = Runtime.getRuntime().availableProcessors();
                    // One core thread, one maximum thread and a one-second keep-alive.
                    instance = new ThreadPool(1, 1, 1);
                }
            }
        }
        return instance;
    }
}
