/*
 * Creates fork-join worker threads and renames each one with the prefix through
 * NamedThread.withPrefix, starting from the thread's existing name. The thread comes from the
 * delegate when one is given, otherwise it is built directly.
 */
package app.booster;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinWorkerThread;

public class NamedForkJoinThreadFactory implements ForkJoinPool.ForkJoinWorkerThreadFactory {
    public final ForkJoinPool.ForkJoinWorkerThreadFactory delegate;
    public final String prefix;

    public NamedForkJoinThreadFactory(String prefix) {
        this(null, prefix);
    }

    public NamedForkJoinThreadFactory(ForkJoinPool.ForkJoinWorkerThreadFactory delegate, String prefix) {
        this.delegate = delegate;
        this.prefix = prefix;
    }

    @Override
    public ForkJoinWorkerThread newThread(ForkJoinPool pool) {
        ForkJoinWorkerThread thread;

        if (delegate != null) {
            thread = delegate.newThread(pool);
        } else {
            // An anonymous subclass is needed here because ForkJoinWorkerThread's constructor is
            // protected.
            thread = new ForkJoinWorkerThread(pool) {
            };
        }

        thread.setName(NamedThread.withPrefix(thread.getName(), prefix));

        return thread;
    }
}
