// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

/** The far side of a call. */
public class Contact {
    private final String phone;
    private final String name;

    public Contact(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
