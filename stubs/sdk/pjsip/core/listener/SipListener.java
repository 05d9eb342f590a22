// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.listener;

import sdk.pjsip.core.sip.SipEvent;

/** Registration states of an account: 0 none, 1 registering, 2 registered, 3 failed. */
public interface SipListener {
    void onEvent(SipEvent event);

    void onStateChanged(int state, String errorMessage);
}
