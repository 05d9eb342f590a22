// Stand-in for the Huawei mobile services client API (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

/** The push API of HuaweiApiClient: token requests and the two receive switches. */
public class HuaweiPush {
    public static final Object PUSH_API = new Object();
    public static final PushApi HuaweiPushApi = new PushApi();

    public static class PushApi {
        public boolean notifyMsgEnabled = true;
        public boolean normalMsgEnabled = true;

        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return client.isConnected()
                    ? new PendingResult<>(new TokenResult(0, "success"))
                    : new PendingResult<>(new TokenResult(907122030, "client not connected"));
        }

        public void deleteToken(HuaweiApiClient client, String token) throws PushException {
            if (!client.isConnected()) {
                throw new PushException("client not connected");
            }
        }

        public void enableReceiveNotifyMsg(HuaweiApiClient client, boolean enable) {
            notifyMsgEnabled = enable;
        }

        public void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
            normalMsgEnabled = enable;
        }
    }
}
