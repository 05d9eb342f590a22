/*
 * Checked exception pairing a message with a numeric code in a public field.
 */
package com.evterix.lib.push.base;

public class PushException extends Exception {
    public int code;

    public PushException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }
}
