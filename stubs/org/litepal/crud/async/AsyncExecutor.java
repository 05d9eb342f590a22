// Stand-in for LitePal (org.litepal, not served by Maven Central here): async call runner.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the database work when listen is called and hands the result to the callback on the main
 * thread. A null callback only runs the work.
 */
public abstract class AsyncExecutor<R, C> {
    private static Handler handler;
    private final Callable<R> work;

    protected AsyncExecutor(Callable<R> work) {
        this.work = work;
    }

    protected abstract void deliver(C callback, R result);

    public void listen(final C callback) {
        final R result;
        try {
            result = work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(callback, result);
            return;
        }
        synchronized (AsyncExecutor.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(() -> deliver(callback, result));
    }
}
