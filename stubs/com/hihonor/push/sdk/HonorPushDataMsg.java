// Stand-in for the Honor push SDK (com.hihonor.push.sdk, a remote push service not served by a registry): called members only.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private final String data;

    public HonorPushDataMsg(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
