/*
 * Bugly crash callbacks are routed into this monitor's crash dispatch without replacing Bugly's
 * own handling. Reflection finds a CrashReport.CrashHandleCallback two field levels inside the
 * NativeCrashHandler singleton and swaps in a WrappedCallback. That wrapper turns each supported
 * crash into a BuglyCrashInfo, dispatches it, then forwards to the callback it replaced. The
 * constructor tries the hook once, and scheduleRetry posts up to two more tries on the main looper
 * through HookBuglyJob. retryCount and hookSucceeded are the shared state that ends the chain.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.internal.RetryDelayConfig;
import com.tencent.gaya.foundation.internal.BaseCrashMonitor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * bugly-qq adapter by hooking the callback that bugly gives to NativeCrashHandler.
 */
public final class BuglyQQMonitor extends BaseCrashMonitor {

    /**
     * The hook runs before scheduleRetry because scheduleRetry reads hookSucceeded to decide
     * whether another attempt is needed.
     */
    public BuglyQQMonitor() {
        hookCrashHandler();
        scheduleRetry();
    }

    @Override
    public final void addFilterRules(List<String> rules) {
        // UNSUPPORTED.
    }

    @Override
    public final void log(String tag, String msg) {
        // UNSUPPORTED.
    }

    @Override
    public final void reportCrash(CrashInfo crashInfo) {
        // Crashes supplied by the caller go through the same dispatchCrash path as captured ones,
        // with the label "reported" instead of "buglyqq".
        super.dispatchCrash(crashInfo, "reported");
    }

    @Override
    public final void registerCrashHandler(CrashHandler handler) {
        // UNSUPPORTED.
    }

    @Override
    public final void unregisterCrashHandler(CrashHandler handler) {
        // UNSUPPORTED
    }

    /**
     * The replacement callback keeps the callback it displaced in theOld, which is null if that
     * field was empty. It forwards every call to theOld, so the earlier callback still runs.
     */
    public class WrappedCallback extends CrashReport.CrashHandleCallback {

        public CrashReport.CrashHandleCallback theOld;

        public WrappedCallback(CrashReport.CrashHandleCallback theOld) {
            this.theOld = theOld;
        }

        /**
         * Both overrides are synchronized on this wrapper, so concurrent crash notifications
         * passing through it run one at a time.
         */
        @Override
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            trace();
            trace();
            trace();
            trace();
            trace();
            trace();

            // native crash (2), ANR (4), caught java exception (1), java crash (0)
            if (crashType == 2 ||
                    crashType == 4 ||
                    crashType == 1 ||
                    crashType == 0) {
                // Only types 0, 1, 2 and 4 are converted and dispatched. Any other type, such as
                // 3, is only forwarded to theOld.
                BuglyCrashInfo crash = new BuglyCrashInfo(crashType, errorType, errorMessage, errorStack);
                BuglyQQMonitor.this.dispatchCrash(crash, "buglyqq");
            }

            // The old callback's map is returned unchanged. With no old callback the result is
            // null, so the wrapper adds no data of its own.
            if (this.theOld != null) {
                return this.theOld.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
            return null;
        }

        /**
         * Extra data is not captured here; the call is a plain pass-through.
         */
        @Override
        public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            if (this.theOld != null) {
                return this.theOld.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMessage, errorStack);
            }

            return null;
        }
    }

    /**
     * Holds the callback's four arguments, mapped to category and type strings. Most other
     * accessors return fixed values.
     */
    public final class BuglyCrashInfo implements CrashInfo {

        public String category = "";
        public String type = "";
        public String subType = "";
        public String message = "";
        public String stack = "";

        public BuglyCrashInfo(int crashType, String crashAddress, String crashMessage, String crashStack) {
            // For example, crashType 4 gives category "anr" and type "java", and 2 gives "crash"
            // and "native". The default case leaves both empty, but onCrashHandleStart filters
            // those types out before constructing.
            switch (crashType) {
                case 2: {
                    this.category = "crash";
                    this.type = "native";
                    break;
                }
                case 4: {
                    this.category = "anr";
                    this.type = "java";
                    break;
                }
                case 1: {
                    this.category = "caught_exception";
                    this.type = "java";
                    break;
                }
                case 0: {
                    this.category = "crash";
                    this.type = "java";
                    break;
                }
                default:
                    break;
            }

            // The second argument, which the wrapper fills with errorType, becomes subType, while
            // crashAddress() returns an empty string.
            this.subType = crashAddress;
            this.message = crashMessage;
            this.stack = crashStack;
        }

        @Override
        public final String crashUUID() {
            // A new random UUID is made on each call, so two calls on the same object return
            // different ids.
            return UUID.randomUUID().toString();
        }

        @Override
        public final String crashCategory() {
            return this.category;
        }

        @Override
        public final String crashType() {
            return this.type;
        }

        @Override
        public final String crashSubType() {
            return this.subType;
        }

        @Override
        public final String message() {
            return this.message;
        }

        @Override
        public final String extraMessage() {
            return "";
        }

        @Override
        public final String crashStack() {
            return this.stack;
        }

        @Override
        public final String crashAddress() {
            return "";
        }

        @Override
        public final long crashTime() {
            // This is the time of each call, not a time captured when the object was built.
            return System.currentTimeMillis();
        }

        @Override
        public final String processName() {
            return "";
        }

        @Override
        public final String threadName() {
            return "";
        }

        @Override
        public final int nativeSignalCode() {
            return 0;
        }

        @Override
        public final String deviceId() {
            // Read from the enclosing monitor at call time rather than copied at construction;
            // userId below works the same way.
            return BuglyQQMonitor.this.deviceId;
        }

        @Override
        public final String userId() {
            return BuglyQQMonitor.this.userId;
        }

        @Override
        public final boolean isNativeCrash() {
            // True only for crashType 2, the only case that sets type to "native".
            return this.type.equalsIgnoreCase("native");
        }
    }

    /**
     * Posted by scheduleRetry. Each run repeats the hook and then calls scheduleRetry again,
     * forming a chain that retryCount bounds.
     */
    private class HookBuglyJob implements Runnable {

        HookBuglyJob() {
        }

        @Override
        public void run() {
            new StringBuilder("hookBuglyQQ retry hookBuglyQQ ").append(retryCount).append(" times.");
            trace();
            hookCrashHandler();

            scheduleRetry();
        }
    }

    /**
     * Scans only the fields declared on obj's own class and wraps the first whose type can hold a
     * CrashHandleCallback. Returns true on that swap. A null obj throws NullPointerException
     * inside the try, which yields false.
     */
    private boolean wrapCrashCallback(Object obj) {
        try {
            Field[] fields = obj.getClass().getDeclaredFields();

            for (Field field : fields) {

                // Skipping primitives and types whose names contain "java" or "android" also drops
                // Object-typed fields, which would otherwise pass the isAssignableFrom test below.
                if (field.getType().isPrimitive() ||
                        field.getType().getName().contains("java") ||
                        field.getType().getName().contains("android")) {
                    continue;
                }
                new StringBuilder("hookBuglyQQ ------ inner fieldName: ").append(field.getName())
                        .append(" | type: ").append(field.getType().getName()).append(" @ ")
                        .append(obj.getClass().getName());

                // True when the declared type is CrashHandleCallback itself or one of its
                // supertypes.
                if (field.getType().isAssignableFrom(CrashReport.CrashHandleCallback.class)) {
                    field.setAccessible(true);

                    CrashReport.CrashHandleCallback crashHandleCallback =
                            (CrashReport.CrashHandleCallback) field.get(obj);
                    WrappedCallback crashCallback = new WrappedCallback(crashHandleCallback);
                    // The current value becomes theOld before the wrapper is written back. The
                    // immediate return means at most one field per object is wrapped.
                    field.set(obj, crashCallback);

                    field.setAccessible(false);
                    new StringBuilder("hookBuglyQQ replace callback old:").append(crashHandleCallback)
                            .append(" -> new:").append(crashCallback);
                    return true;
                }
            }

        } catch (Exception e) {
            // Reflection failures such as IllegalAccessException end the scan here and fall
            // through to false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * retryCount counts the retries scheduled so far. hookSucceeded is set only by
     * hookCrashHandler and is never reset here.
     */
    public int retryCount = 0;
    public boolean hookSucceeded = false;

    /**
     * The delay in milliseconds is INCREMENT × retryCount + INITIAL. From the constructor,
     * retryCount is 0, so the delay is INITIAL and retryCount becomes 1. The first job then waits
     * INCREMENT + INITIAL and sets it to 2. The second job finds 2 not below 2 and stops, so there
     * are at most three attempts.
     */
    private void scheduleRetry() {
        new StringBuilder("hookBuglyQQ successful? ").append(hookSucceeded).append(" @ ").append(retryCount);

        if (!hookSucceeded && retryCount < 2) {
            // A Handler on the main looper runs the job on the main thread whatever thread built
            // the monitor. postDelayed takes milliseconds, which matches the division by 1000L in
            // the text below.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new HookBuglyJob(),
                    RetryDelayConfig.RETRY_DELAY_INCREMENT * retryCount + RetryDelayConfig.RETRY_DELAY_INITIAL);
            new StringBuilder("hookBuglyQQ failed, schedule hookBuglyQQ in ")
                    .append((RetryDelayConfig.RETRY_DELAY_INCREMENT * retryCount + RetryDelayConfig.RETRY_DELAY_INITIAL) / 1000L)
                    .append(" S.");

            ++retryCount;
        }
    }

    private void hookCrashHandler() {
        try {
            // Each non-platform field of the NativeCrashHandler singleton is read and passed to
            // wrapCrashCallback. A null singleton returns without setting hookSucceeded, which
            // leaves retrying to scheduleRetry.
            NativeCrashHandler nativeCrashHandler = NativeCrashHandler.getInstance();

            if (nativeCrashHandler == null) return;

            Field[] fields = nativeCrashHandler.getClass().getDeclaredFields();

            for (Field field : fields) {

                if (field.getType().isPrimitive() ||
                        field.getType().getName().contains("java") ||
                        field.getType().getName().contains("android")) {
                    continue;
                }

                new StringBuilder("hookBuglyQQ outter fieldName: ").append(field.getName()).append(" | type: ")
                        .append(field.getType().getName()).append(" @ nativeCrashHandler");
                field.setAccessible(true);

                if (wrapCrashCallback(field.get(nativeCrashHandler)))
                    hookSucceeded = true;

                field.setAccessible(false);
                // Stops at the first object that held a callback, so one successful run wraps
                // exactly one field.
                if (hookSucceeded) break;
            }
        } catch (Exception ee) {
            // Exceptions in the outer scan, such as from getInstance or field.get, end this
            // attempt and leave hookSucceeded unchanged.
            ee.printStackTrace();
            new StringBuilder("hookBuglyQQ exception ").append(ee.toString());
        }
    }

    @Override
    public final void reportCaughtException(Thread t, Throwable e, String message, byte[] extraInfo, boolean attachInfo){

    }
}
