package app.util;

/** The server's clock: local time corrected by the offset the time-sync interceptor measured. */
public final class ClockManager {

    private static final ClockManager INSTANCE = new ClockManager();

    /** Server time minus local time, in ms. */
    public volatile long timeDiff;

    public static ClockManager getInstance() {
        return INSTANCE;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis() + timeDiff;
    }
}
