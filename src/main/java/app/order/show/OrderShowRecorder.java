package app.order.show;

/**
 * Counts the dispatched orders put in front of the driver and keeps the time of the last one.
 */
public final class OrderShowRecorder {
    private static int shownCount;
    private static long lastShownAt;

    private OrderShowRecorder() {
    }

    public static synchronized void onOrderShown() {
        shownCount++;
        lastShownAt = System.currentTimeMillis();
    }
}
