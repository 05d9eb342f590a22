// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.sip;

import lib.sip.core.call.PjsipCall;

import sdk.pjsip.core.listener.SipListener;
import sdk.pjsip.core.util.AMUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A SIP account of the SDK (the library's account): registration states go to its listeners on
 * the main thread; makeCall starts a call once registered.
 */
public class SipAccount extends lib.sip.core.call.SipAccount {
    public static final int STATE_NONE = 0;
    public static final int STATE_REGISTERING = 1;
    public static final int STATE_REGISTERED = 2;
    public static final int STATE_FAILED = 3;

    private final List<SipListener> listeners = new CopyOnWriteArrayList<>();
    private int registrationState = STATE_NONE;
    public final Map<String, String> callHeaders = new HashMap<>();

    public SipAccount(String number, String password, String serverDomain) {
        super(number, password, serverDomain);
    }

    public void addListener(SipListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(SipListener listener) {
        listeners.remove(listener);
    }

    public int getRegistrationState() {
        return registrationState;
    }

    /** Registers with the server: succeeds when the account has a number and a valid server address. */
    void register() {
        setRegistrationState(STATE_REGISTERING, "");
        boolean ok = number != null && !number.isEmpty() && AMUtils.isValidAddress(serverDomain);
        if (ok) {
            registrarUri = "sip:" + serverDomain;
        }
        setRegistrationState(ok ? STATE_REGISTERED : STATE_FAILED, ok ? "" : "register failed");
    }

    private void setRegistrationState(final int state, final String error) {
        registrationState = state;
        AMUtils.runOnUiThread(() -> {
            for (SipListener l : listeners) l.onStateChanged(state, error);
        });
    }

    public PjsipCall makeCall(String phone, Map<String, String> headers) {
        if (registrationState != STATE_REGISTERED) {
            return null;
        }
        PjsipCall call = dial(phone);
        if (call != null && headers != null) {
            callHeaders.putAll(headers);
        }
        return call;
    }
}
