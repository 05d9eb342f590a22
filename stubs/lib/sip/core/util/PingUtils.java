// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.util;

import java.net.InetAddress;

/** Reachability of the SIP server: "normal" when it answers within the time, "bad" otherwise. */
public class PingUtils {
    public static String ping(String host, int count, int timeoutSeconds, int deadlineSeconds) {
        long deadline = System.currentTimeMillis() + deadlineSeconds * 1000L;
        for (int i = 0; i < count && System.currentTimeMillis() < deadline; i++) {
            try {
                if (InetAddress.getByName(host).isReachable(timeoutSeconds * 1000)) {
                    return "normal";
                }
            } catch (Exception e) {
                return "bad";
            }
        }
        return "bad";
    }
}
