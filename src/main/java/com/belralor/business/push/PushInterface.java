/*
 * Marker interface with no methods, implemented by HWPushHelper and MiPushHelper.
 */
package com.belralor.business.push;

public interface PushInterface {
}
