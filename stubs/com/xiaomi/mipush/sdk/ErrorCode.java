// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, a remote push service not served by a registry): called members only.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0;
    public static final long ERROR_SERVICE_UNAVAILABLE = 70000001;
}
