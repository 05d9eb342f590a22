// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** The accounts of the library; the default one is the current account. */
public class PJSipAccountManager {
    private static final PJSipAccountManager instance = new PJSipAccountManager();

    public static PJSipAccountManager getInstance() {
        return instance;
    }

    public PJSipAccount getDefaultPJSipAccount() {
        return PJSipManager.isInitialized() ? PJSipManager.getInstance().getCurrentAccount() : null;
    }
}
