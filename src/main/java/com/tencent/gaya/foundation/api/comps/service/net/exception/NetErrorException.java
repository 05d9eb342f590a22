/*
 * Carries a failed network request as a checked exception, holding an integer code and, depending
 * on the constructor, a response body stream, a message or a cause. toString builds a readable
 * summary and, to include the body, reads the stream and swaps in an in-memory copy.
 */
package com.tencent.gaya.foundation.api.comps.service.net.exception;

import com.tencent.gaya.framework.tools.Streams;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class NetErrorException extends Exception {
    public static final String MSG_REQUEST_CANCELED = "current request has been canceled!";
    public int errorCode = 0;
    /**
     * Stays null unless a stream-taking constructor supplied it; toString may replace it.
     */
    public InputStream errorStream = null;

    public NetErrorException(int code) {
        errorCode = code;
    }

    public NetErrorException(int code, final InputStream stream) {
        errorStream = stream;
        errorCode = code;
    }

    public NetErrorException(int code, final InputStream stream, Throwable e) {
        super(e);
        errorStream = stream;
        errorCode = code;
    }

    public NetErrorException(int code, String msg) {
        super(msg);
        errorCode = code;
    }

    public NetErrorException(int code, Throwable e) {
        super(e);
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public InputStream getErrorStream() {
        return errorStream;
    }

    /**
     * Returns the same value as getErrorCode.
     */
    public int getStatusCode() {
        return getErrorCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("[error code]");
        s.append(errorCode);
        s.append("-");
        if (errorStream != null) {
            // Converting the stream to bytes reads it, so it is replaced with an in-memory copy
            // for a second toString() or a later reader of getErrorStream().
            final byte[] data = Streams.toBytes(errorStream);
            // If toBytes yields null, the original stream is kept and no data section is added.
            if (data != null) {
                errorStream = new ByteArrayInputStream(data);
                s.append("[error data]");
                // Decodes with the platform default charset.
                s.append(new String(data));
                s.append("-");
            }
        }
        s.append("[throwable]");
        // Example: code 404, body "nf", no message gives "[error code]404-[error
        // data]nf-[throwable]" followed by the class name.
        s.append(super.toString());
        return s.toString();
    }
}
