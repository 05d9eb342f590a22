/*
 * Mutable request description: URL, headers, timeout in milliseconds, content type, body bytes and
 * remaining retry count. Every setter except setRetryTime returns this for chaining. NetManager's
 * tasks read these fields and decrement retryTime after each failed attempt, so a reused instance
 * no longer holds its original retry count.
 */
package com.tencent.navi.surport.net;

import java.util.HashMap;

public class NetBuilder {
    public String url;
    public HashMap<String, String> header;
    public int timeout;
    public String contentType;
    public byte[] bytes;
    /**
     * The default of 0 means a single attempt with no retries.
     */
    public int retryTime = 0;

    public int getRetryTime() {
        return retryTime;
    }

    public NetBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public NetBuilder setHeader(HashMap<String, String> header) {
        this.header = header;
        return this;
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    public NetBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public NetBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetBuilder setbytes(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }
}
