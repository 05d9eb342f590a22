/*
 * Delivers a reply string; JsApiRegistry passes Gson-serialized JSON through it.
 */
package app.bridge.message;

public interface ResponseCallback {
    void onResponse(String data);
}
