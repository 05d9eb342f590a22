// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.listener;

/** The library's other name of CallStateObserver. */
public interface OnCallStateChangedListener extends CallStateObserver {
}
