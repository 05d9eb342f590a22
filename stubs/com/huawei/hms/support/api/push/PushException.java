// Stand-in for the Huawei mobile services client API (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.support.api.push;

public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
