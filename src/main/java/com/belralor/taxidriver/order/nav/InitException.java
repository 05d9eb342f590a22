/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.belralor.taxidriver.order.nav;

public class InitException extends RuntimeException {
	public InitException(String detailMessage) {
		super(detailMessage);
	}

}
