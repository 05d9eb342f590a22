// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** The account under the name the call page uses; getCall() is its current call. */
public class SipAccount extends PJSipAccount {
    public SipAccount(String number, String password, String serverDomain) {
        super(number, password, serverDomain);
    }

    public PjsipCall getCall() {
        return currentCall;
    }
}
