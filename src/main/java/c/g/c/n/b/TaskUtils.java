package c.g.c.n.b;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks on the shared thread pool, so one task does not wait for another.
 */
public final class TaskUtils {

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
