// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** The call under the name the call page uses (see PJSipCall). */
public class PjsipCall extends PJSipCall {
    public PjsipCall(Contact contact, int initialState) {
        super(contact, initialState);
    }
}
