/*
 * Checked exception that carries an integer code and a message, plus a timestamp set separately.
 * Zero and negative constants name the codes, and a nested class groups status values.
 */
package com.belralor.library.im.internal;

/**
 * IM异常类
 */
public class IMException extends Exception {
    public static final int success = 0;
    public static final int unknownError = -1;
    public static final int timeout = -2;
    public static final int connectionError = -3;
    public static final int notLoggedIn = -4;
    public static final int sendFailed = -5;


    private int code;
    private String message;
    private long timeStamp;

    public IMException(int code) {
        this.code = code;
    }

    /**
     * Leaves code at 0, the same value as success.
     */
    public IMException(String message) {
        this.message = message;
    }

    public IMException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns this class's own field, not Exception's, so it is null when only a code was given.
     */
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * With a code-only instance such as timeout this yields "code=-2, cause is null".
     */
    public String toString() {
        return "code=" + this.code + ", cause is " + this.message;
    }

    /**
     * Stays 0 until setTimeStamp is called; no constructor sets it.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class StatusCode {
        public static final int statusOk = 0;
        public static final int statusCreated = 201;
        public static final int statusResetContent = 205;
        public static final int statusProcessing = 102;
    }
}
