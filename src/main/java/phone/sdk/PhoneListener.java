package phone.sdk;

/**
 * Receives call-quality state from RtcManager: onStateChanged from the local audio statistics,
 * notifyStateChanged from the network quality (passed on to each StateListener).
 */
public interface PhoneListener {

    void onStateChanged(boolean loginState, boolean inConference);

    void notifyStateChanged(boolean loginState, boolean inConference);
}
