// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.api;

/** The token of the SDK's API session. */
public class ApiSession {
    public static String token;
}
