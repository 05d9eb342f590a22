// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.sip;

import lib.sip.core.call.PJSipManager;

/** The session of the SDK: its current account. */
public class SipSession {
    private static final SipSession instance = new SipSession();

    public static SipSession getInstance() {
        return instance;
    }

    public SipAccount getCurrentAccount() {
        lib.sip.core.call.SipAccount account = PJSipManager.getInstance().getCurrentAccount();
        return account instanceof SipAccount ? (SipAccount) account : null;
    }
}
