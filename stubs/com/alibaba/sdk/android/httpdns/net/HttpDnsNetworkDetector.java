// Stand-in for the Alibaba Cloud HTTPDNS SDK's network detector (not served by any registry):
// reads the device's own interfaces through the system.
package com.alibaba.sdk.android.httpdns.net;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.NetType;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class HttpDnsNetworkDetector {
    private static final HttpDnsNetworkDetector INSTANCE = new HttpDnsNetworkDetector();

    public static HttpDnsNetworkDetector getInstance() {
        return INSTANCE;
    }

    /** Which stacks the up, non-loopback interfaces carry (global addresses only for IPv6). */
    public NetType getNetType(Context context) {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        v4 = true;
                    } else if (address instanceof Inet6Address && !address.isLinkLocalAddress()) {
                        v6 = true;
                    }
                }
            }
        } catch (Exception e) {
            return NetType.none;
        }
        return v4 && v6 ? NetType.both : v6 ? NetType.v6 : v4 ? NetType.v4 : NetType.none;
    }
}
