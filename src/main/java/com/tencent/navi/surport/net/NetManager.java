/*
 * Runs GET and POST requests on a thread pool and hands each result to a callback on the main
 * thread, keyed by a caller-chosen request id. get and post first cancel any entry under the id,
 * then record the callback and a new NetTask in two maps and queue the task. A task retries while
 * its builder's retry count lasts. It delivers only if it is still the task recorded for its id,
 * and removes both entries after the callback runs. Cancelling only forgets the entries; the
 * network call keeps running.
 */
package com.tencent.navi.surport.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.navi.surport.logutil.TLog;

import app.booster.BoostThreadPoolExecutor;
import app.booster.NamedThread;
import app.booster.ThreadPools;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetManager {

    /**
     * Created lazily by getInstance with an HttpConnectionPoxy; the public constructor allows
     * other instances with their own pool and maps.
     */
    public static NetManager instance = null;
    /**
     * Bound to the main looper, so every callback runs on the main thread whichever worker
     * finished the request.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read by workers and written by callers and the main thread; every access in this class is
     * inside synchronized (callbackHashMap).
     */
    public HashMap<Integer, NetManager.OnNetCallback> callbackHashMap = new HashMap<>();
    // The task last issued under each id, guarded by callbackHashMap.
    public HashMap<Integer, NetTask> taskHashMap = new HashMap<>();
    public INet net;
    public static final String NET_GET = "GET";
    public static final String NET_POST = "POST";

    /**
     * Whether a task may deliver depends on this instance being the one recorded for its id, not
     * on the id alone.
     */
    public class NetTask implements Runnable {

        public int requestId;
        public NetBuilder netBuilder;
        /**
         * Set by get and read later by its main-thread Runnable; post keeps its result in a local
         * instead.
         */
        public NetResult netResult;
        public String method;

        public NetTask(int id, NetBuilder netBuilder, String method) {
            requestId = id;
            this.netBuilder = netBuilder;
            this.method = method;
        }

        private void get() {
            if (this.netBuilder == null) {
                return;
            }
            netResult = net.get(netBuilder.url, netBuilder.header, netBuilder.timeout, netBuilder.contentType);

            // Retries by recursion, decrementing the count first: with a retry time of 2 there are
            // at most three requests, and only the innermost call reaches delivery because each
            // outer call returns after it.
            if (!netResult.success()) {
                int time = netBuilder.getRetryTime();
                if (time > 0) {
                    netBuilder.setRetryTime(time - 1);
                    get();
                    return;
                }
            }

            // Looked up only after the request ends, so a cancel or a newer request under the same
            // id before this point drops the result.
            final NetManager.OnNetCallback onNetCallback;
            synchronized (callbackHashMap) {
                onNetCallback = taskHashMap.get(requestId) == this ? callbackHashMap.get(requestId) : null;
            }
            if (onNetCallback == null) {
                return;
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onNetCallback.onNetResult(requestId, netResult);
                    // Removed after delivery, so one registration gets one result. A newer request
                    // under the same id keeps its callback.
                    synchronized (callbackHashMap) {
                        if (taskHashMap.get(requestId) == NetTask.this) {
                            callbackHashMap.remove(requestId);
                            taskHashMap.remove(requestId);
                        }
                    }
                }
            });
        }

        private void post() {
            if (this.netBuilder == null) {
                return;
            }
            // A final local that shadows the field so the Runnable below can capture it; the field
            // stays null for POST tasks.
            final NetResult netResult = net.post(netBuilder.url, netBuilder.bytes, netBuilder.header, netBuilder.timeout, netBuilder.contentType);
            if (!netResult.success()) {
                TLog.e("NetManager", 1, "NetManager post err");
                int time = netBuilder.getRetryTime();
                if (time > 0) {
                    netBuilder.setRetryTime(time - 1);
                    // The retry log line prints only after the nested attempt has finished,
                    // including its lookup and any posting.
                    post();
                    TLog.e("NetManager", 1, "NetManager post retry");
                    return;
                }
            }

            final NetManager.OnNetCallback onNetCallback;
            synchronized (callbackHashMap) {
                // A task replaced or cancelled under its id gets null here and exits without
                // posting.
                onNetCallback = taskHashMap.get(requestId) == this ? callbackHashMap.get(requestId) : null;
            }
            if (onNetCallback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(!netResult.success())
                        TLog.d("NetManager", 1, "NetManager code : " + netResult.getCode() + ",msg : " + netResult.getErrMessage());
                    else
                        TLog.d("NetManager", 1, "NetManager suc");

                    onNetCallback.onNetResult(requestId, netResult);
                    synchronized (callbackHashMap) {
                        if (taskHashMap.get(requestId) == NetTask.this) {
                            callbackHashMap.remove(requestId);
                            taskHashMap.remove(requestId);
                        }
                    }
                }
            });
        }

        @Override
        public void run() {
            // Tasks built by this class's get and post always carry one of these two constants;
            // any other method does nothing.
            if (method.equals(NET_GET)) {
                get();
            } else if (method.equals(NET_POST)) {
                post();
            }
        }
    }

    public final ThreadFactory sThreadFactory = new ThreadFactory() {
        // Atomic so threads created concurrently never share a number.
        public final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new NamedThread(r, "AsyncTask #" + mCount.getAndIncrement(), "\u200bcom.tencent.navi.surport.net.NetManager$1");
        }
    };

    public ThreadPoolExecutor threadPoolExecutor = null;

    /**
     * 回调接口
     */
    public interface OnNetCallback {
        void onNetResult(int requestId, NetResult netResult);
    }

    public NetManager(INet net) {
        this.net = net;
        BlockingQueue<Runnable> workQueue;
        workQueue = new LinkedBlockingDeque();
        // Core 5, max 10, 30 s keep-alive; the deque is given no capacity, so tasks beyond the
        // busy core threads wait in the queue.
        threadPoolExecutor = new BoostThreadPoolExecutor(5, 10, 30, TimeUnit.SECONDS, workQueue,
                sThreadFactory, "\u200bcom.tencent.navi.surport.net.NetManager",
                true);
        // Lets even core threads end after 30 s idle, so an idle manager can hold no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Rejected tasks go to a single-thread executor instead of throwing to the caller.
        threadPoolExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
                // A new single-thread executor is created for each rejected task.
                ThreadPools.newSingleThreadExecutor("\u200bcom.tencent.navi.surport.net.NetManager$2").execute(r);
            }
        });
    }

    /**
     * 获取管理工具
     *
     * @return NetManager
     */
    public static synchronized NetManager getInstance() {
        // The synchronized static method makes concurrent first calls share one instance.
        if (instance == null) {
            instance = new NetManager(new HttpConnectionPoxy());
        }
        return instance;
    }

    /**
     * 取消请求
     *
     * @param requestId int
     */
    public void cancle(int requestId) {
        // Only drops the callback and the task record. The task still runs and its result is discarded.
        synchronized (callbackHashMap) {
            callbackHashMap.remove(requestId);
            taskHashMap.remove(requestId);
        }
    }

    /**
     * 取消所有请求
     */
    public void cancleAll() {
        // Running tasks then find no record and drop their results, but callbacks already posted
        // to the main thread still run.
        synchronized (callbackHashMap) {
            callbackHashMap.clear();
            taskHashMap.clear();
        }
    }

    /**
     * 发起get请求
     *
     * @param id             int
     * @param netBuilder NetBuilder
     */
    public void get(final int id, NetBuilder netBuilder, final OnNetCallback callback) {
        // A null builder registers nothing and no callback ever arrives; a null callback lets the
        // task run but drop its result.
        if (netBuilder == null) {
            return;
        }

        // A pending request with the same id loses its callback, and its result is dropped.
        cancle(id);

        NetTask task = new NetTask(id, netBuilder, NET_GET);
        synchronized (callbackHashMap) {
            // Recorded before execute, so the task cannot finish before its own record exists.
            callbackHashMap.put(id, callback);
            taskHashMap.put(id, task);
        }
        threadPoolExecutor.execute(task);

    }

    /**
     * 发起post请求
     *
     * @param id             int
     * @param netBuilder NetBuilder
     */
    public void post(final int id, NetBuilder netBuilder, final OnNetCallback callback) {
        if (netBuilder == null) {
            return;
        }

        TLog.d("NetManager", 4, "NetManager post");
        // Ids are shared with get, so a later post under the same id supersedes a pending get as
        // well as a post.
        cancle(id);

        NetTask task = new NetTask(id, netBuilder, NET_POST);
        synchronized (callbackHashMap) {
            callbackHashMap.put(id, callback);
            taskHashMap.put(id, task);
        }
        threadPoolExecutor.execute(task);

    }
}
