/*
 * Receives QoE log lines, and events with their parameter maps, from the reporting code.
 */
package app.qoe.listener;

import java.util.Map;

/**
 * qoe上报接口
 */
public interface QoeEventListener {
    void onLog(String tag, String msg);

    void onEvent(String event, Map<String, Object> params);
}
