/*
 * Bridge action contract: the returned map becomes the reply, and null sends none.
 */
package app.bridge.message;

import java.util.Map;

public interface ApiHandler {
    Map<String, Object> invoke(String path, ResponseCallback callback);
}
