// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** The library manager under the name the call page uses (see PJSipManager). */
public class CallManager extends PJSipManager {
    private static CallManager instance;

    public static synchronized CallManager getInstance() {
        PJSipManager.getInstance();
        if (instance == null) instance = new CallManager();
        return instance;
    }
}
