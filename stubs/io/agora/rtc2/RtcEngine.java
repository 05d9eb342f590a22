// Stand-in for the Agora RTC SDK's RtcEngine. No media: one engine per process that keeps the channel
// and audio settings it is given and reports joins, leaves and route changes to its event handler on
// the main thread. The far side of a call is driven on request with remoteUserJoined/remoteUserOffline.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the SDK, a join succeeds at once, with no server or token check, and the audio setters
 * only record flags without starting or stopping any audio device.
 */
public class RtcEngine {

    private static RtcEngine current;

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || TextUtils.isEmpty(config.mAppId)) {
            throw new Exception("invalid RtcEngineConfig");
        }
        if (current == null) {
            current = new RtcEngine(config.mEventHandler);
        }
        return current;
    }

    /**
     * Only drops the engine, while the SDK's destroy also frees the engine's native resources.
     */
    public static synchronized void destroy() {
        current = null;
    }

    /** The engine made by create, or null. */
    public static synchronized RtcEngine getCurrent() {
        return current;
    }

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Integer> remoteUsers = new LinkedHashSet<>();
    private String channel;
    private String token;
    private int localUid;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localMuted;
    private boolean remoteMuted;
    private boolean speakerphone;
    private boolean defaultSpeaker;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    private void post(Runnable r) {
        if (handler != null) {
            main.post(r);
        }
    }

    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (TextUtils.isEmpty(channelId) || uid < 0) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        this.channel = channelId;
        this.token = token;
        this.localUid = uid == 0 ? 1000 + (int) (Math.random() * 100000) : uid;
        final int assigned = localUid;
        post(() -> handler.onJoinChannelSuccess(channelId, assigned, 0));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        remoteUsers.clear();
        // Reports an all-zero RtcStats, where the SDK reports the statistics of the call just
        // left.
        post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public synchronized String getChannel() {
        return channel;
    }

    public synchronized String getToken() {
        return token;
    }

    /** The far side joins the channel (stands for the network). */
    public synchronized void remoteUserJoined(int uid) {
        if (channel != null && remoteUsers.add(uid)) {
            post(() -> handler.onUserJoined(uid, 0));
        }
    }

    /** The far side leaves (reason 0: on purpose). */
    public synchronized void remoteUserOffline(int uid, int reason) {
        if (remoteUsers.remove(uid)) {
            post(() -> handler.onUserOffline(uid, reason));
        }
    }

    public synchronized int renewToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return -2;
        }
        this.token = token;
        return 0;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone != enabled) {
            speakerphone = enabled;
            // 3: speakerphone, 1: earpiece
            post(() -> handler.onAudioRouteChanged(enabled ? 3 : 1));
        }
        return 0;
    }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultSpeaker = defaultToSpeaker;
        if (channel == null) {
            speakerphone = defaultToSpeaker;
        }
        return 0;
    }

    public synchronized int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public synchronized int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean mute) {
        localMuted = mute;
        return 0;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localMuted;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean mute) {
        remoteMuted = mute;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean mute) {
        return remoteUsers.contains(uid) ? 0 : -2;
    }

    public synchronized int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return remoteUsers.contains(uid) && volume >= 0 && volume <= 100 ? 0 : -2;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        return profile < 0 || scenario < 0 ? -2 : 0;
    }
}
