/*
 * Single-method callback reporting whether an operation succeeded, with a text description.
 */
package chat.listener;

/**
 * 结果回调
 *
 */
public interface ResultCallback {

    void onResult(boolean isSuccess, String desc);
}
