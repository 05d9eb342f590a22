package app.booster;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Proxy thread factory with custom name
 */
public class NamedThreadFactory implements ThreadFactory {
    public final ThreadGroup group;
    /**
     * Starts at 1 and is atomic, so concurrent newThread calls get distinct numbers; it is used
     * only without a delegate.
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadFactory delegate;
    public final String prefix;

    public NamedThreadFactory(String prefix) {
        this(null, prefix);
    }

    /**
     * Create a new NamedThreadFactory with custom prefix.
     * Thread name pattern: prefix#1, prefix#2, ...
     *
     * @param delegate thread factory
     * @param prefix   thread name prefix
     */
    public NamedThreadFactory(ThreadFactory delegate, String prefix) {
        this.delegate = delegate;
        this.prefix = prefix;

        // Group of the thread that builds the factory, not of later callers.
        group = Thread.currentThread().getThreadGroup();
    }

    /**
     * Get a proxy for a ThreadFactory with name
     *
     * @param prefix thread name prefix
     * @return NamedThreadFactory with custom prefix.
     * Thread name pattern: prefix#1, prefix#2, ...
     */
    public static ThreadFactory create(String prefix) {
        return new NamedThreadFactory(prefix);
    }

    /**
     * Add a name prefix for a thread produced by a factory
     *
     * @param delegate thread factory
     * @param prefix   thread name prefix
     * @return factory which makes threads with prefix
     */
    public static ThreadFactory wrap(ThreadFactory delegate, String prefix) {
        return new NamedThreadFactory(delegate, prefix);
    }

    @Override
    public Thread newThread(Runnable r) {
        if (delegate == null) {
            // Stack size 0 leaves the platform default.
            Thread thread = new Thread(group, r, prefix + "#" + threadNumber.getAndIncrement(), 0);

            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to non-daemon and normal priority.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }

            return thread;
        } else {
            // The delegate path does no numbering; the delegate's thread goes through
            // NamedThread.withPrefix.
            return NamedThread.withPrefix(delegate.newThread(r), prefix);
        }
    }
}
