/*
 * Event codes, preference keys and the SDK version that QoEHelper reports with.
 */
package app.qoe;

public interface QoEConstants {
    boolean ENABLE_DEBUG = false;
    String EVENT_SEND_EVENT = "T_qoe_send_event";
    String EVENT_SEND_NODE = "T_qoe_send_node";
    String EVENT_START_UNIT = "T_qoe_start_unit";
    String EVENT_STOP_UNIT = "T_qoe_stop_unit";
    String KEY_TOLERANCE_INFO = "tolerance_info";
    String KEY_TOLERANCE_TIME = "key_tolerance_time";
    String SDK_VERSION = "1.0.3";
    /**
     * 12 hours in milliseconds; restoreTolerance ignores saved counts older than this.
     */
    Long TOLERANCE_WINDOW = 43200000L;
}
