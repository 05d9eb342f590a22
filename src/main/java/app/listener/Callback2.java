/*
 * Generic async result callback: onSuccess carries a typed value, and onError carries a message
 * string.
 */
package app.listener;

public interface Callback2<T> {
    void onSuccess(T data);
    void onError(String error);
}
