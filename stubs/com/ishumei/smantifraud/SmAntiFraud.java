// Stand-in for the Shumei anti-fraud SDK (a remote device-fingerprint service that no registry
// serves): it keeps the options it is created with and hands out one device id per install.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {

    public static class SmOption {
        public String organization;
        public String appId;
        public String ainfoKey;
        public String publicKey;
        public Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAinfoKey(String ainfoKey) {
            this.ainfoKey = ainfoKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    private static SmOption option;
    private static String deviceId = "";

    public static synchronized void create(Context context, SmOption smOption) {
        option = smOption;
        SharedPreferences prefs = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", deviceId).apply();
        }
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }
}
