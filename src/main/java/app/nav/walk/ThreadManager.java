/*
 * Runs background tasks on one shared, lazily built pool: getInstance creates a single ThreadPool
 * with one core and one maximum thread, and executeTask builds its executor on first use, then
 * queues each task in turn.
 */
package app.nav.walk;

import app.booster.ThreadPools;
import app.booster.BoostThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    public static volatile ThreadPool instance;

    public static ThreadPool getInstance() {

        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // pool, and the inner check stops two racing callers from each creating one.
        if (instance == null) {

            synchronized (ThreadManager.class) {
                if (instance == null) {

                    //获取cpu的个数
                    Runtime.getRuntime().availableProcessors();

                    instance = new ThreadPool(1, 1, 1L);
                }
            }
        }
        return instance;
    }

    public static class ThreadPool {

        public int corePoolSize;//核心池的大小
        public int maxPoolSize;//最大线程池的大小
        public long keepAliveSeconds;//保持时间

        public ThreadPoolExecutor executor = null;

        public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveSeconds) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveSeconds = keepAliveSeconds;
        }

        //执行任务
        public synchronized void executeTask(Runnable task) {
            // Synchronized, so concurrent first calls build one executor; with one thread and a
            // queue given no bound, tasks run one at a time in submission order.
            if (executor == null) {

                executor = new BoostThreadPoolExecutor(
                        corePoolSize,//核心池的大小
                        maxPoolSize,//最大线程池的大小
                        keepAliveSeconds,//保持时间
                        TimeUnit.SECONDS,//保持时间对应的单位
                        new LinkedBlockingQueue<Runnable>(),//线程池里面的任务队列
                        ThreadPools.newThreadFactory("\u200bcom.evterix.dordetec.util.ThreadManager$ThreadPool"),// 线程工厂
                        new ThreadPoolExecutor.AbortPolicy(),//拒绝策略
                        "\u200bcom.evterix.dordetec.util.ThreadManager$ThreadPool", true);
            }
            //将任务交给线程池中
            executor.execute(task);
        }

        //取消任务
        public void removeTask(Runnable task) {

            // Only a task still waiting in the queue can be withdrawn; one the thread has already
            // taken keeps running.
            if (executor != null) {
                executor.getQueue().remove(task);
            }
        }
    }
}
