// Stand-in for the Huawei mobile services client API (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.support.api.client;

/** Outcome code and message of a call. */
public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
