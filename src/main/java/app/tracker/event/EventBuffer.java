/*
 * Holds events in a static list and writes them to the tracker database in batches.
 */
package app.tracker.event;

import android.content.Context;

import app.tracker.db.TrackerDatabase;
import app.tracker.event2.EventInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件缓冲,批量入库.
 */
public class EventBuffer {
    public static List<EventInfo> pendingEvents = new ArrayList<>();
    public static long lastFlushTime;

    public static void enqueue(Context context, EventInfo ei) {
        if (ei != null) {
            pendingEvents.add(ei);
        }

        // Until enqueue first flushes, the fifth queued event triggers a flush. After that, the
        // twentieth does, or any enqueue more than ten seconds after the last flush. A null event
        // still runs this check.
        boolean bufferBecomeFull = pendingEvents.size() > (lastFlushTime == 0 ? 4 : 19);
        boolean bufferNeedFlush = lastFlushTime != 0 && System.currentTimeMillis() - lastFlushTime > 10000;
        if (bufferNeedFlush || bufferBecomeFull) {
            lastFlushTime = System.currentTimeMillis();
            flush(context);
        }
    }

    public static void flush(Context context) {
        // The list is cleared only when insertEvents reports success, so a failed batch stays for
        // the next attempt.
        if (TrackerDatabase.getInstance(context).insertEvents(pendingEvents)) {
            clear();
        }
    }

    public static void clear() {
        pendingEvents.clear();
    }

    public static void flushIfPending(Context context) {
        if (pendingEvents.size() > 0) {
            flush(context);
        }
    }
}
