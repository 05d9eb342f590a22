// Stand-in for the Huawei push kit (com.huawei.hms, a remote push service not served by a registry): called members only.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
