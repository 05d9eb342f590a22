// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.sip;

/** An event of an account (its name and a detail). */
public class SipEvent {
    public final String name;
    public final String detail;

    public SipEvent(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }
}
