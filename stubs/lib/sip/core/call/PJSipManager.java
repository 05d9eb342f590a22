// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

import org.pjsip.pjsua2.Endpoint;

/**
 * The SIP library: one endpoint, one current account. An account whose call has ended keeps no
 * call; release/removeAccount hang up and drop the account.
 */
public class PJSipManager {
    private static PJSipManager instance;
    private static volatile boolean initialized;
    private static final Endpoint endpoint = new Endpoint();
    private static SipAccount currentAccount;

    protected PJSipManager() {
    }

    public static synchronized PJSipManager getInstance() {
        if (instance == null) instance = new PJSipManager();
        initialized = true;
        return instance;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public SipAccount getCurrentAccount() {
        synchronized (PJSipManager.class) {
            return currentAccount;
        }
    }

    public void addAccount(SipAccount account) {
        synchronized (PJSipManager.class) {
            if (currentAccount != null && currentAccount != account) {
                removeAccount(currentAccount);
            }
            currentAccount = account;
        }
    }

    public void removeAccount(PJSipAccount account) {
        if (account == null) {
            return;
        }
        PJSipCall call = account.getCurrentCall();
        if (call != null) {
            call.hangup();
        }
        synchronized (PJSipManager.class) {
            if (currentAccount == account) {
                currentAccount = null;
            }
        }
    }

    public void release(PJSipAccount account) {
        removeAccount(account);
    }

    static void onCallEnded(PJSipCall call) {
        SipAccount account;
        synchronized (PJSipManager.class) {
            account = currentAccount;
        }
        if (account != null) {
            account.clearCall(call);
        }
    }
}
