// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Shared state of the library (e.g. the network state the keep-alive found). */
public class StateStore {
    public static final String KEY_NETWORK_STATE = "network_state";
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        values.put(key, value);
    }

    public static String get(String key) {
        return values.get(key);
    }
}
