/*
 * Keeps the last sync key seen for each conversation in a thread-safe map, keyed by the
 * conversation type's decimal digits followed by the target; for example, type 1 and target "abc"
 * give "1abc".
 */
package com.belralor.library.im.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SyncKeyStore {
    private ConcurrentMap<String, Long> syncKeyMap = new ConcurrentHashMap<>();

    public void updateSyncKey(int conversationType, String target, long syncKey) {
        syncKeyMap.put(conversationType + target, syncKey);
    }

    public long getSyncKey(int conversationType, String target) {
        String conversationStr = conversationType + target;
        Long syncKey = syncKeyMap.get(conversationType + target);
        // An unknown conversation starts at 0 and that 0 is stored, so any server key above 0
        // counts as new.
        if (syncKey == null) {
            syncKey = new Long(0);
            syncKeyMap.put(conversationStr, syncKey);
        }
        return syncKey;
    }

    /**
     * Removes every entry whose key is a type's digits followed by target.
     */
    public void cleanSyncKey(String target) {
        // Removing entries while iterating is allowed here because the ConcurrentHashMap key set
        // iterator does not throw on concurrent changes.
        for (String key : syncKeyMap.keySet()) {
            if (key.endsWith(target) && key.substring(0, key.length() - target.length()).matches("-?\\d+")) {
                syncKeyMap.remove(key);
            }
        }
    }
}
