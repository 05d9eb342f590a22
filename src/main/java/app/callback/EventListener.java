/*
 * Callback contract for reporting map events by id with attribute map.
 */
package app.callback;

import java.util.Map;

/**
 * 监听地图事件
 */
public interface EventListener {
  
  void onEvent(String eventId, Map<String, Object> attributes);
}
