// Stand-in for the PJSIP pjsua2 binding (org.pjsip.pjsua2, a native SIP stack, not served by a registry): called members only.
package org.pjsip.pjsua2;

/** A request sent inside a call's dialog (e.g. OPTIONS as a keep-alive). */
public class CallSendRequestParam {
    private String method;

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
