/*
 * Sink for free-form log text and for keyed tracking events.
 */
package com.belralor.taxidriver.voice.entity;

import java.util.Map;

public interface Logger {
    void log(String info);
    void track(String eventId, Map<String, Object> kv);
}
