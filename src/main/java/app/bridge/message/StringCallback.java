/*
 * Delivers a string result; JsApiRegistry forwards page replies to it.
 */
package app.bridge.message;

public interface StringCallback {
    void onResult(String result);
}
