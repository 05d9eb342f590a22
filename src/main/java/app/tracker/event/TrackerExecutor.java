/*
 * Holds the tracker's worker pools and routes each kind of work to a task on one of them. Start,
 * end, init, event and key-value tasks go to a single-thread executor, so they run one at a time
 * in submission order. Parameter uploads go to a six-thread pool and may run concurrently and out
 * of order.
 */
package app.tracker.event;

import android.content.Context;
import android.text.TextUtils;

import app.booster.NamedThread;
import app.booster.ThreadPools;
import app.task.ClearCacheTask;
import app.task.InitTask;
import app.task.ProcessRecordTask;
import app.task.PurgeOldTask;
import app.task.UploadRecordsTask;
import app.task.UploadTask;
import app.tracker.event2.EventInfo;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 事件记录, 单例持有者获取实例不需要再加synchronized
 */
public class TrackerExecutor {

    public static ExecutorService serialExecutor = ThreadPools.newSingleThreadExecutor("\u200bcom.evterix.tracker.core.TrackerService");

    public static ExecutorService multiExecutor = ThreadPools.newFixedThreadPool(6,
            "\u200bcom.evterix.tracker.core.TrackerService");

    public static ExecutorService paramExecutor = ThreadPools.newFixedThreadPool(12,
            new ParamThreadFactory(),
            "\u200bcom.evterix.tracker.core.TrackerService");

    public static TrackerExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder-class idiom: INSTANCE is created when the holder class is first initialized, which
     * the JVM does once and thread-safely, so getInstance needs no lock.
     */
    public static final class SingletonHolder {
        public static final TrackerExecutor INSTANCE = new TrackerExecutor();

        public static TrackerExecutor getInstance() {
            return INSTANCE;
        }
    }

    public void submitStart(Context context) {
        serialExecutor.submit(new ClearCacheTask(context));
    }

    public void submitEnd(Context context) {
        serialExecutor.submit(new InitTask(context));
    }

    public void submitEvent(Context context, EventInfo ei) {
        serialExecutor.submit(new ProcessRecordTask(context, ei));
    }

    /**
     * Null or empty content is dropped without queuing anything.
     */
    public void submitKeyValue(Context context, String eventId, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        serialExecutor.submit(new UploadRecordsTask(context, eventId, content));
    }

    /**
     * A null or empty eventId is dropped; accepted uploads run on the multi-thread pool.
     */
    public void submitParams(final Context context, final String eventId,
                             final Map<String, String> params, final String baseInfoString) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        multiExecutor.submit(new UploadTask(context, eventId, params, baseInfoString));
    }

    public void submitInit(Context context) {
        serialExecutor.submit(new PurgeOldTask(context));
    }

    /**
     * Creates named threads in the security manager's thread group if one exists, otherwise in the
     * creating thread's group.
     */
    public static class ParamThreadFactory implements ThreadFactory {

        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public final static AtomicInteger poolNumber = new AtomicInteger(1);

        public ParamThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // Each factory takes the next pool number, so the first factory names its threads
            // tracker-param-pool-1-thread-1, -thread-2 and so on.
            namePrefix = "tracker-param-pool-" + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new NamedThread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0L, "\u200bcom.evterix.tracker.core.TrackerService$ParamBuildThreadFactory"
            );

            // Reset so that every pool thread is non-daemon at normal priority, whatever it
            // inherited from the thread that created it.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
