/*
 * Marker interface with no methods, extended by the position and order listeners.
 */
package com.belralor.taxidriver.im.listener;

public interface BaseListener {
}
