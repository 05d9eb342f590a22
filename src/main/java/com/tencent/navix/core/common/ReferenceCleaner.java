/*
 * Runs a cleanup callback once a registered object becomes phantom-reachable. register wraps the
 * object in a CleanableReference tied to the shared referenceQueue and adds it to registrations. A
 * daemon thread started in the static initializer blocks on that queue and calls clean on each
 * reference the garbage collector enqueues.
 */
package com.tencent.navix.core.common;

import app.booster.NamedThread;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReferenceCleaner {

    /**
     * Holds every pending reference strongly, because a phantom reference that is itself
     * unreachable may be collected without ever being enqueued, and then its callback would never
     * run.
     */
    public static final Set<CleanableReference> registrations = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public static final class CleanableReference extends PhantomReference<Object> implements Cleanable {

        public final WeakReference<Runnable> callback;

        private final Runnable strongCallback;

        @Override
        public void clean() {
            // remove succeeds only once, so the callback runs at most once even if clean is called
            // both directly and by the cleaner thread.
            if (ReferenceCleaner.getRegistrations().remove(this)) {
                super.clear();
                Runnable runnable = callback.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }

        public CleanableReference(Object referent, Runnable callback) {
            super(referent, ReferenceCleaner.getReferenceQueue());
            // The callback is also held strongly, so it stays alive until cleanup runs.
            this.callback = new WeakReference<Runnable>(callback);
            this.strongCallback = callback;
        }
    }

    public interface Cleanable {
        void clean();
    }

    public static class CleanerThread extends Thread {
        public CleanerThread(String name) {
            super(NamedThread.withPrefix(name, "\u200bcom.tencent.navix.core.common.a$a"));
        }

        @Override
        public void run() {
            super.run();
            ReferenceCleaner.cleanUp();
        }
    }

    static {
        Thread thread = new CleanerThread("navix-cleaner");
        // Daemon, so the blocked cleaner never keeps the JVM from exiting.
        thread.setDaemon(true);
        NamedThread.withPrefix(thread, "\u200bcom.tencent.navix.core.common.a").start();
    }

    public static ReferenceQueue getReferenceQueue() {
        return referenceQueue;
    }

    public static Set getRegistrations() {
        return registrations;
    }

    public static void cleanUp() {
        processReferenceQueue();
    }

    public static void processReferenceQueue() {
        try {
            CleanableReference cleanable;
            // remove blocks until a reference is enqueued and does not return null, so this loop
            // runs until the thread is interrupted, after which this thread processes no more
            // references.
            while ((cleanable = (CleanableReference) referenceQueue.remove()) != null) {
                cleanable.clean();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static Cleanable register(Object object, Runnable runnable) {
        // A null object or callback throws NullPointerException before anything is registered.
        CleanableReference cleanableReference = new CleanableReference(Objects.requireNonNull(object),
                Objects.requireNonNull(runnable));
        registrations.add(cleanableReference);
        return cleanableReference;
    }

}
