/*
 * Keeps long timestamps in a shared concurrent map under composite keys of prefix, type and key,
 * so lookups by type and key work across threads; absent entries read as 0 and are stored on first
 * read.
 */
package app.im.async;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TimestampStore {
  public String prefix;
  public ConcurrentMap<String, Long> values = new ConcurrentHashMap<>();

  public TimestampStore(String prefix) {
    this.prefix = prefix;
  }

  private String key(int type, String key) {
    return prefix + type + key;
  }

  public void put(int type, String key, long timestamp) {
    values.put(key(type, key), timestamp);
  }

  public long get(int type, String key) {
    Long value = values.get(key(type, key));
    if (value == null) {
      value = 0L;
      // putIfAbsent makes racing readers agree: if another thread stored a value after the failed
      // get, that value is returned instead of 0.
      Long existing = values.putIfAbsent(key(type, key), value);
      if (existing != null) {
        value = existing;
      }
    }
    return value;
  }

  public void remove(int type, String key) {
    String key2 = key(type, key);
    Long value = values.get(key2);
    if (value != null) {
      values.remove(key2);
    }
  }

  public void removeByKeyPart(String key) {
    Set<String> keys = values.keySet();
    for (String itemKey : keys) {
      // Only the first matching key, in the map's iteration order, is removed before the loop
      // stops.
      if (itemKey.contains(key)) {
        values.remove(itemKey);
        break;
      }
    }
  }

  /**
   * Keys are built at call time, so entries stored under the old prefix stop being reachable
   * through get, put and remove.
   */
  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public String getPrefix() {
    return prefix;
  }
}
