// Stand-in for the Tencent SDK framework's KVMap: named key/value bundles.
package com.tencent.gaya.framework.tools;

import java.util.HashMap;
import java.util.Map;

public final class KVMap {

    private static final Map<String, KeyValues> NAMED = new HashMap<>();

    private KVMap() {
    }

    /** The shared bundle of that name, made on first use. */
    public static synchronized KeyValues get(String name) {
        KeyValues kv = NAMED.get(name);
        if (kv == null) {
            kv = new KeyValues();
            NAMED.put(name, kv);
        }
        return kv;
    }

    /** A key of a bundle. */
    public interface KVAttributes {
        String keyName();
    }

    public static class KeyValues {
        private final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T get(String key, T def) {
            Object v = values.get(key);
            return v == null ? def : (T) v;
        }

        public <T> T get(KVAttributes key, T def) {
            return get(key.keyName(), def);
        }

        public synchronized Object getObj(String key) {
            return values.get(key);
        }

        public synchronized KeyValues set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public KeyValues setObj(String key, Object value) {
            return set(key, value);
        }

        public synchronized boolean has(String key) {
            return values.containsKey(key);
        }

        public synchronized Map<String, Object> toMap() {
            return new HashMap<>(values);
        }
    }
}
