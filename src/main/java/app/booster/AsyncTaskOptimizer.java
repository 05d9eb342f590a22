/*
 * Lets idle core threads of the shared AsyncTask pool time out and exit; if the cast or the call
 * fails, the error is logged instead of thrown.
 */
package app.booster;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 为 AsyncTask.THREAD_POOL_EXECUTOR 添加 core worker 线程的超时机制
 */

public class AsyncTaskOptimizer {
    public static void allowCoreTimeout() {
        try {
            ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            Log.e(BoosterConfig.TAG, "Optimize AsyncTask executor error: allowCoreThreadTimeOut = true", e);
        }
    }
}
