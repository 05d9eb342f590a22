/*
 * Callback that delivers a string result together with a success flag.
 */
package app.callback.result;

public interface OnResultListener {
    /**
     * 结果回调
     */
    void onResult(String data, boolean success);
}
