// Stand-in for the PJSIP pjsua2 binding (org.pjsip.pjsua2, a native SIP stack, not served by a registry): called members only.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

/** A SIP call; requests sent in its dialog are kept (no network). */
public class Call {
    public final List<String> sentRequests = new ArrayList<>();

    public void sendRequest(CallSendRequestParam param) throws Exception {
        sentRequests.add(param.getMethod());
    }
}
