// Stand-in for the Huawei mobile services client API (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.client.Status;

/** Answer to a token request: the token itself is sent to the app's PushReceiver.onToken. */
public class TokenResult {
    public static class TokenResp {
        private final int retCode;

        public TokenResp(int retCode) {
            this.retCode = retCode;
        }

        public int getRetCode() {
            return retCode;
        }
    }

    private final TokenResp tokenRes;
    private final Status status;

    public TokenResult(int code, String message) {
        this.tokenRes = new TokenResp(code);
        this.status = new Status(code, message);
    }

    public TokenResp getTokenRes() {
        return tokenRes;
    }

    public Status getStatus() {
        return status;
    }
}
