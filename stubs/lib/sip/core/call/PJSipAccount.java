// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** A SIP account (number, password, server domain) and its current call. */
public class PJSipAccount {
    protected final String number;
    protected final String password;
    protected final String serverDomain;
    protected String registrarUri;
    protected PjsipCall currentCall;

    public PJSipAccount(String number, String password, String serverDomain) {
        this.number = number;
        this.password = password;
        this.serverDomain = serverDomain;
    }

    public String getNumber() {
        return number;
    }

    public String getSipServeDomain() {
        return serverDomain;
    }

    /** Empty while the account is not registered with a registrar. */
    public String getRegistrarUri() {
        return registrarUri;
    }

    public PJSipCall getCurrentCall() {
        return currentCall;
    }

    /** Starts an outgoing call to the number (state calling); null while a call is going on. */
    public PjsipCall dial(String phone) {
        if (currentCall != null || phone == null || phone.isEmpty()) {
            return null;
        }
        currentCall = new PjsipCall(new Contact(phone, null), PJSipCall.STATE_CALLING);
        return currentCall;
    }

    /** A call from the far side arrives (state incoming); null while a call is going on. */
    public PjsipCall receiveCall(String from) {
        if (currentCall != null) {
            return null;
        }
        currentCall = new PjsipCall(new Contact(from, null), PJSipCall.STATE_INCOMING);
        return currentCall;
    }

    void clearCall(PJSipCall call) {
        if (currentCall == call) {
            currentCall = null;
        }
    }
}
