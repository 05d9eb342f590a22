// Stand-in for the Umeng/TalkingData analytics back end (no registry serves these SDKs): keeps the
// events that the app reports in memory, in order, instead of sending them.
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsLog {

    /** One reported event: its id and its parameters (label under key "label"). */
    public static final class Event {
        public final String sdk;
        public final String id;
        public final Map<String, Object> params;

        Event(String sdk, String id, Map<String, ?> params) {
            this.sdk = sdk;
            this.id = id;
            this.params = params == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(params));
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static final List<String> PAGES = new ArrayList<>();

    public static synchronized void add(String sdk, String id, Map<String, ?> params) {
        EVENTS.add(new Event(sdk, id, params));
    }

    public static synchronized void page(String what) {
        PAGES.add(what);
    }

    public static synchronized List<Event> events() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized List<String> pages() {
        return new ArrayList<>(PAGES);
    }

    public static synchronized void clear() {
        EVENTS.clear();
        PAGES.clear();
    }
}
