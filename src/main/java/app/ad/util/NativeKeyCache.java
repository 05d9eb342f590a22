/*
 * Caches two strings from DidaLib in static fields and fetches both again only when nothing has
 * loaded yet or 24 hours of System.nanoTime have passed.
 */
package app.ad.util;

import com.belralor.booking.nativelib.DidaLib;

/**
 * 缓存 native 密钥获取结果，避免重复调用 DidaLib。
 */
public class NativeKeyCache {
    /**
     * 86,400 seconds times 1,000,000,000 nanoseconds, which is 24 hours.
     */
    public static final long CACHE_TTL_NANOS = 24 * 60 * 60 * 1000_000_000L;

    // native key 缓存，过期后重新从 DidaLib 获取
    public static String firstValue = "";
    public static String secondValue = "";
    public static long cacheTime = 0;
    public static boolean cached = false;

    public static String getFirst() {
        refreshIfExpired();
        return firstValue;
    }

    public static String getSecond() {
        refreshIfExpired();
        return secondValue;
    }

    public static void refreshIfExpired() {
        if (cacheTime != 0 && System.nanoTime() - cacheTime >= CACHE_TTL_NANOS) {
            cached = false;
        }
        if (!cached) {
            try {
                firstValue = DidaLib.getAliTan1X1B();
                secondValue = DidaLib.getAliTan1X1U();
            } catch (Throwable t) {
                // native 方法失败时保留原值
            }
            // The cache is marked as loaded even when the native calls throw, so a failure keeps
            // the old values and is not retried until the TTL expires.
            cacheTime = System.nanoTime();
            cached = true;
        }
    }
}
