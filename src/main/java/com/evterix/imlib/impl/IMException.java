/*
 * A checked exception that carries an int code, its own message field, optional stack-trace text,
 * a retry flag and a timestamp, each set through the constructor chosen or a setter. Callers
 * compare the code against the numeric constants, and `StatusCode` groups a second set of status
 * values.
 */
package com.evterix.imlib.impl;

import android.text.TextUtils;

public class IMException extends Exception {
    public static final int ERROR_MINUS_1 = -1;
    public static final int ERROR_MINUS_2 = -2;
    public static final int ERROR_MINUS_3 = -3;
    public static final int ERROR_MINUS_4 = -4;
    public static final int ERROR_MINUS_5 = -5;
    public static final int ERROR_MINUS_6 = -6;
    public static final int ERROR_MINUS_7 = -7;
    public static final int ERROR_MINUS_8 = -8;
    public static final int ERROR_MINUS_9 = -9;
    public static final int ERROR_MINUS_10 = -10;
    public static final int ERROR_MINUS_100 = -100;
    public static final int ERROR_MINUS_101 = -101;
    public static final int ERROR_MINUS_1001 = -1001;
    public static final int ERROR_MINUS_1002 = -1002;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    /**
     * Stays 0 when the exception is built with the message-only constructor.
     */
    public int code;
    /**
     * Only the constructor that takes a boolean sets this; every other constructor leaves it
     * false.
     */
    public boolean retryable;
    public String message;
    public String stackTrace;
    public long timestamp;

    public IMException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRetryable() {
        return retryable;
    }

    @Override
    public String getMessage() {
        // No constructor passes the message to `Exception`, so this override is what makes
        // `getMessage` return the text at all.
        return message;
    }

    @Override
    public String toString() {
        // With code -1 and message "x", the result is "code =-1,message = x". The stack-trace part
        // is appended only when `stackTrace` is neither null nor empty.
        String string = "code =" + code + ",message = " + message;
        if (!TextUtils.isEmpty(stackTrace)) {
            string = string + ",stackTrace = " + stackTrace;
        }
        return string;
    }

    public IMException(String message) {
        this.message = message;
    }

    public IMException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public IMException(int code, String message, String stackTrace) {
        this.code = code;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    public IMException(int code, String message, boolean retryable) {
        this.code = code;
        this.message = message;
        this.retryable = retryable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class StatusCode{
        public static final int SUCCESS = 0;
        public static final int ERROR_MINUS_100 = -100;

        public static final int CODE_102 = 102;
        public static final int CODE_201 = 201;
        public static final int CODE_205 = 205;
    }
}
