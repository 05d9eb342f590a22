// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.listener;

/** Told each change of a call's state (1 calling, 2 incoming, 3 connected, 4 ended). */
public interface CallStateObserver {
    void onCallStateChanged(int state);
}
