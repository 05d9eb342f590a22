/*
 * Marker interface that the IM callback interfaces in this package extend.
 */
package im.callback;

public interface CallbackBase {
}
