// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

import android.os.SystemClock;

import lib.sip.core.listener.CallStateObserver;
import lib.sip.core.listener.OnCallStateChangedListener;
import lib.sip.core.util.AppUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One call and its states: 0 idle, 1 calling, 2 incoming, 3 connected, 4 ended. No media: the far
 * side is driven on request (remoteAnswer, remoteHangup); mute and speaker go to the device audio.
 */
public class PJSipCall extends org.pjsip.pjsua2.Call {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_INCOMING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_ENDED = 4;

    private final Contact contact;
    private final List<CallStateObserver> observers = new CopyOnWriteArrayList<>();
    private final StringBuilder dtmf = new StringBuilder();
    private volatile int state = STATE_IDLE;
    private long connectedAt;
    private long endedAt;
    private boolean mute;

    public PJSipCall(Contact contact, int initialState) {
        this.contact = contact;
        this.state = initialState;
    }

    public Contact getContact() {
        return contact;
    }

    public int getState() {
        return state;
    }

    public int getCallState() {
        return state;
    }

    /** Seconds since the call was connected (0 before). */
    public long getDuration() {
        if (connectedAt == 0) {
            return 0;
        }
        long end = endedAt != 0 ? endedAt : SystemClock.elapsedRealtime();
        return (end - connectedAt) / 1000;
    }

    public long getCallDuration() {
        return getDuration();
    }

    public boolean isInCall() {
        return state == STATE_CALLING || state == STATE_INCOMING || state == STATE_CONNECTED;
    }

    public boolean isActive() {
        return state == STATE_CONNECTED;
    }

    public void addCallStateObserver(CallStateObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeCallStateObserver(CallStateObserver observer) {
        observers.remove(observer);
    }

    public void addCallStateListener(OnCallStateChangedListener listener) {
        addCallStateObserver(listener);
    }

    public void removeCallStateListener(OnCallStateChangedListener listener) {
        removeCallStateObserver(listener);
    }

    protected void setState(int newState) {
        if (state == newState || state == STATE_ENDED) {
            return;
        }
        state = newState;
        if (newState == STATE_CONNECTED) {
            connectedAt = SystemClock.elapsedRealtime();
        } else if (newState == STATE_ENDED) {
            endedAt = SystemClock.elapsedRealtime();
        }
        // Observers see the call still current; an ended call is dropped from its account after.
        for (CallStateObserver o : observers) {
            o.onCallStateChanged(newState);
        }
        if (newState == STATE_ENDED) {
            PJSipManager.onCallEnded(this);
        }
    }

    /** Answers an incoming call. */
    public void answer() {
        if (state == STATE_INCOMING) setState(STATE_CONNECTED);
    }

    public void hangup() {
        setState(STATE_ENDED);
    }

    /** The far side picks up an outgoing call. */
    public void remoteAnswer() {
        if (state == STATE_CALLING) setState(STATE_CONNECTED);
    }

    /** The far side hangs up. */
    public void remoteHangup() {
        setState(STATE_ENDED);
    }

    public void sendDtmf(String digits) {
        if (isActive()) dtmf.append(digits);
    }

    public String getSentDtmf() {
        return dtmf.toString();
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        AudioHelper.getInstance(AppUtils.getContext()).setMicrophoneMute(mute);
    }

    public boolean isSpeakerOn() {
        return AudioHelper.getInstance(AppUtils.getContext()).isSpeakerphoneOn();
    }

    public void setSpeakerOn(boolean on) {
        AudioHelper.getInstance(AppUtils.getContext()).setSpeakerphoneOn(on);
    }

    public void setSpeakerphoneOn(boolean on) {
        setSpeakerOn(on);
    }
}
