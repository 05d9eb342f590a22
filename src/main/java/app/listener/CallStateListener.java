package app.listener;

/**
 * Call events of RtcManager: onStart when the call is idle again (after leaving the channel),
 * onStop when a remote user joins or leaves, onIntEvent with the call state (2 talking, 0 ended),
 * onBooleanEvent with whether the speakerphone is the audio route.
 */
public interface CallStateListener {

    void onStart();

    void onStop();

    void onIntEvent(int state);

    void onBooleanEvent(boolean speakerOn);
}
