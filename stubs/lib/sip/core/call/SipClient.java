// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** The library manager under another name (see PJSipManager). */
public class SipClient extends PJSipManager {
    private static SipClient instance;

    public static synchronized SipClient getInstance() {
        PJSipManager.getInstance();
        if (instance == null) instance = new SipClient();
        return instance;
    }
}
