// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.sip;

import android.content.Context;
import android.content.SharedPreferences;

import lib.sip.core.call.PJSipManager;

import sdk.pjsip.core.util.AMUtils;

import java.util.Map;
import java.util.UUID;

/** The SDK's account and call entry, over the library's manager (one current account). */
public class SipManager {
    private static final SipManager instance = new SipManager();

    public static SipManager getInstance() {
        return instance;
    }

    /** An id of this app install, kept in the SDK's preferences. */
    public String getAppUnique() {
        SharedPreferences sp = AMUtils.getContext().getSharedPreferences("pjsip_sdk", Context.MODE_PRIVATE);
        String id = sp.getString("appUnique", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("appUnique", id).apply();
        }
        return id;
    }

    public SipAccount getAccount() {
        return SipSession.getInstance().getCurrentAccount();
    }

    public SipAccount createAccount(String number, String password, String serverAddress) {
        return new SipAccount(number, password, serverAddress);
    }

    /** Makes the account current and registers it. */
    public void addAccount(SipAccount account) {
        PJSipManager.getInstance().addAccount(account);
        account.register();
    }

    public void removeAccount(lib.sip.core.call.PJSipAccount account) {
        PJSipManager.getInstance().removeAccount(account);
    }

    /** Calls a phone through a service number's server; false when the server cannot be used. */
    public boolean startCall(String serviceNumber, String phone, String serverUrl, Map<String, String> headers) {
        if (!AMUtils.isValidAddress(serverUrl)) {
            return false;
        }
        SipAccount account = createAccount(serviceNumber, "", serverUrl);
        addAccount(account);
        return account.makeCall(phone, headers) != null;
    }
}
