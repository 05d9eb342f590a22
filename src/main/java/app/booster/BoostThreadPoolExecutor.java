package app.booster;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPoolExecutor whose threads carry the given prefix; with allowCoreTimeOut idle core
 * threads end after keepAliveTime too.
 */
public class BoostThreadPoolExecutor extends ThreadPoolExecutor {

    public BoostThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                                   RejectedExecutionHandler handler, String prefix, boolean allowCoreTimeOut) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                NamedThreadFactory.wrap(threadFactory, prefix), handler);
        if (allowCoreTimeOut && keepAliveTime > 0) {
            allowCoreThreadTimeOut(true);
        }
    }

    public BoostThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, String prefix) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, NamedThreadFactory.create(prefix));
    }

    public BoostThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, String prefix,
                                   boolean allowCoreTimeOut) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, new AbortPolicy(), prefix, allowCoreTimeOut);
    }

    public BoostThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, String prefix, boolean allowCoreTimeOut) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, null, new AbortPolicy(), prefix, allowCoreTimeOut);
    }
}
